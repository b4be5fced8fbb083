/*
 * Implements (write-char ch [port]). It prints one character to the given port, or to the calling
 * thread's output when none is given.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

class write_char extends proc {
	
	write_char() {
		super("write-char");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		datum t = pa.car;
		scm_assert(character.p(t), "character required.");
		character ch = (character)t;
		output_port port = th.out;
		if (pa.cdr != null) {
			pa = (pair)pa.cdr;
			t = pa.car;
			scm_assert(output_port.p(t), "output port required.");
			port = (output_port)t;
			scm_assert(pa.cdr == null);
		}
		// The character goes out through print, not write, on the port's PrintWriter, which is
		// flushed right away.
		PrintWriter w = port.getval();
		ch.print(w);
		w.flush();
		return undefined.ref;
	}
}
