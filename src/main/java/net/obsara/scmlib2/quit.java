/*
 * Implements quit. It prints ;EXIT to the calling thread's output port and flushes it so the line
 * is not lost, then ends the JVM with status 0.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

class quit extends proc {
    quit () { super("quit"); }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    PrintWriter stdout=th.out.getval();
	    stdout.println(";EXIT");
	    stdout.flush();
	    System.exit(0);

	    return undefined.ref; // Never reached!
	}
}
