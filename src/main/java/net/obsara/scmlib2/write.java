/*
 * Implements (write obj [port]). It writes obj in write form to port, or to the calling thread's
 * output when port is omitted, and returns undefined.
 */
package net.obsara.scmlib2;

class write extends proc {
	
	write() {
		super("write");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		datum t = pa.car;
		output_port port = th.out;
		if (pa.cdr != null) {
			scm_assert(pair.p(pa.cdr), "invalid argument list.");
			pa = (pair)pa.cdr;
			datum u = pa.car;
			scm_assert(output_port.p(u), "output port required.");
			port = (output_port)u;
			scm_assert(pa.cdr == null);
		}
		port.write(t);
		// Flushed on every call so the output shows at once.
		port.flush();
		return undefined.ref;
	}
}
