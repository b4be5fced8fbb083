/*
 * Abstract base for numeric data: subclasses supply printing, equality, a double view, arithmetic,
 * bitwise operations and comparisons, each taking another number. parse turns token text into an
 * integer or a real. install registers the numeric procedures in an environment, fresh instances
 * for most and the shared ref objects for the math functions.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

//
//  数値データ
//
public abstract class number extends datum
{
	public static boolean p(datum dt) { return dt instanceof number; }
	//
	public abstract void write(PrintWriter out);
	public abstract void print(PrintWriter out);
	public abstract boolean eq(datum other);
	public abstract double double_value();
	//
	public abstract number add(number other);
	public abstract number bits_or(number other) throws sc_exception;
	public abstract number bits_and(number other) throws sc_exception;
	public abstract number bits_xor(number other) throws sc_exception;
	public abstract number bits_not() throws sc_exception;
	public abstract number bits_sl(number other) throws sc_exception;
	public abstract number bits_sr(number other) throws sc_exception;
	public abstract number bits_sra(number other) throws sc_exception;
	public abstract boolean eqp(number other);
	public abstract number mul(number other);
	public abstract number sub(number other);
	public abstract number div(number other);
	public abstract boolean gtp(number other);
	public abstract boolean gep(number other);
	public abstract boolean ltp(number other);
	public abstract boolean lep(number other);
	//
	public abstract int comp(int a);
	public abstract string tostring();

	// static
	public static number parse(String s) throws sc_exception
	{
		try {
			// try integer
			int val = Integer.parseInt(s);
			return new integer(val);
		}
		catch (NumberFormatException e) {
			// try real
			try {
				double val = Double.parseDouble(s);
				return new real(val);
			}
			catch (NumberFormatException f) {
				throw new sc_exception("invalid number format");
			}
		}
	}

	public static void install(environ env) throws sc_exception
	{
		env.install(new numberp());
		env.install(new num_eq());
		env.install(new zerop());
		env.install(new lt());
		env.install(new le());
		env.install(new gt());
		env.install(new ge());
		env.install(new add());
		env.install(new sub());
		env.install(new mul());
		env.install(new div());
		env.install(new bits_or());
		env.install(new bits_and());
		env.install(new bits_xor());
		env.install(new bits_not());
		env.install(new bits_sl());
		env.install(new bits_sr());
		env.install(new bits_sra());
		env.install(new quotient());
		env.install(new remainder());
		env.install(new positivep());
		env.install(new negativep());
		env.install(new oddp());
		env.install(new evenp());
		//
		env.install(sqrt.ref);
		env.install(expt.ref);
		env.install(log.ref);
		env.install(exp.ref);
		env.install(sin.ref);
		env.install(cos.ref);
		env.install(tan.ref);
		env.install(atan.ref);
		env.install(floor.ref);
		env.install(ceiling.ref);
		env.install(round.ref);
		env.install(truncate.ref);
		env.install(abs.ref);
	}

}
