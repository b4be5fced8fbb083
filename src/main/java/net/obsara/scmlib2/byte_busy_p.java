/*
 * Binds byte-busy?, which reports port.busy() as #t or #f for the given input port, or for the
 * thread's own input when called with no argument.
 */
package net.obsara.scmlib2;

class byte_busy_p extends proc{
	byte_busy_p(){
		super("byte-busy?");
	}

	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		input_port port=exth.in;
		if(dt!=null){
			scm_assert(pair.p(dt),"invalid argument.");
			pair a = (pair)dt;
			datum t = a.car;
			scm_assert(input_port.p(t),"input port required.");
			port = (input_port)t;
			scm_assert(a.cdr == null,"too many arguments.");
		}

		return port.busy()?bool._true:bool._false;
	}
}
