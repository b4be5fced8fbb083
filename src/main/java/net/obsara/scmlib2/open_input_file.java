/*
 * Implements open-input-file. It takes exactly one string filename and returns a text input port
 * for it, or null if the input_port constructor throws sc_exception.
 */
package net.obsara.scmlib2;

class open_input_file extends proc {
    open_input_file () {
	super("open-input-file");
    }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(expr), "too few arguments.");
	    pair pa=(pair)expr;
	    
	    datum t=pa.car;
	    scm_assert(string.p(t), "string required.");
	    String filename=((string)t).getval();

	    scm_assert(pa.cdr==null, "too many arguments.");
	    try {
		return new input_port(filename);
	    } catch (sc_exception e) { return null; }
	}
}
