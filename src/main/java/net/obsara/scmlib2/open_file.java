/*
 * Implements open-file, which takes a filename and a mode string and maps the mode to a port type.
 * Mode r gives text input and rb binary input. Mode w gives text output that truncates, while w+
 * and a give text output that appends. Mode wb gives binary output that truncates, and w+b binary
 * output that appends.
 */
package net.obsara.scmlib2;

class open_file extends proc {
    open_file () { super("open-file"); }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(expr), "too few arguments.");
	    pair pa=(pair)expr;
	    
	    scm_assert(string.p(pa.car), "string required.");
	    String fname=((string)pa.car).getval();

	    scm_assert(pair.p(pa.cdr), "too few arguments.");
	    pa=(pair)pa.cdr;

	    scm_assert(string.p(pa.car), "string required.");
	    scm_assert(pa.cdr==null, "too many arguments.");
	    String mode=((string)pa.car).getval();
	    try {
		if (mode.equals("r")) return new input_port(fname);
		else if (mode.equals("rb")) return new biport(fname);
		else if (mode.equals("w")) return
					       new output_port(fname, false);
		else if (mode.equals("w+")) return
						new output_port(fname, true);
		else if (mode.equals("wb")) return
						new boport(fname, false);
		else if (mode.equals("w+b")) return
						 new boport(fname, true);
		else if (mode.equals("a")) return
					       new output_port(fname, true);
		// An unrecognised mode returns null, which prints as (). The catch below does the same
		// when a port constructor throws sc_exception, so failures do not raise an error.
		return null;
	    } catch (sc_exception e) { return null; }
	}
}
