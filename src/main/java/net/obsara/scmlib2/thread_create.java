/*
 * Implements (thread-create in [out [err]]). It builds a scheme object from the caller's
 * environment and the given ports; a missing output or error port defaults to the calling thread's
 * own. Nothing is started here.
 */
package net.obsara.scmlib2;

class thread_create extends proc {
	
	thread_create() {
		super("thread-create");
	}
	
	public datum apply(datum argl, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(argl), "too few arguments.");
		pair pa = (pair)argl;
		argl = pa.car;
		scm_assert(input_port.p(argl), "input port required.");
		input_port in = (input_port)argl;
		output_port out = th.out;
		output_port err = th.err;
		if (pa.cdr != null) {
			scm_assert(pair.p(pa.cdr), "invalid argument list.");
			pa = (pair)pa.cdr;
			argl = pa.car;
			scm_assert(output_port.p(argl), "output port required.");
			out = (output_port)argl;
			if (pa.cdr != null) {
				scm_assert(pair.p(pa.cdr), "invalid argument list.");
				pa = (pair)pa.cdr;
				argl = pa.car;
				scm_assert(output_port.p(argl), "output port required.");
				err = (output_port)argl;
			}
			// Reached after two or three arguments; anything past err is rejected.
			scm_assert(pa.cdr == null, "too many arguments.");
		}
		return new scheme(env, in, out, err);
	}
}
