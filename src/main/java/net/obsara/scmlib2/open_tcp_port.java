/*
 * Implements open-tcp-port. It takes exactly one integer argument, passes it to the int
 * constructor of input_port and returns the resulting port.
 */
package net.obsara.scmlib2;

class open_tcp_port extends proc {
    open_tcp_port () {
	super("open-tcp-port");
    }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(expr), "too few arguments.");
	    pair pa=(pair)expr;
	    
	    datum t=pa.car;
	    scm_assert(integer.p(t), "integer required.");
	    int tcp_port=((integer)t).getval();

	    scm_assert(pa.cdr==null, "too many arguments.");
	    return new input_port(tcp_port);
	}
}
