/*
 * Implements open-output-file. It takes exactly one string filename and returns a text output port
 * that truncates the file; unlike open-input-file, a failed open propagates as sc_exception.
 */
package net.obsara.scmlib2;

class open_output_file extends proc {
    open_output_file () {
	super("open-output-file");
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
	    return new output_port(filename, false);
	}
}
