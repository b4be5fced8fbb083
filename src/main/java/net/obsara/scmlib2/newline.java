/*
 * Implements newline: writes a line break to the port given as the only argument, or to the
 * thread's output port if there is none, then flushes it.
 */
package net.obsara.scmlib2;

//
// (newline [<output-port>])
//
class newline extends proc
{
	newline() { super("newline"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		output_port port = th.out;
		if (expr != null)
		{
			scm_assert(expr instanceof pair, "invalid argument list.");
			pair pa = (pair) expr;
			datum t = pa.car;
			scm_assert(t instanceof output_port, "output port required.");
			port = (output_port) t;
			scm_assert(pa.cdr == null, "too many arguments.");
		}
		port.newline();
		port.flush();
		return undefined.ref;
	}

}
