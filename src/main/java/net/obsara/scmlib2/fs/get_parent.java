/*
 * Returns the parent path of a file datum as a new string, or null when the path has no parent
 * component.
 */
package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class get_parent extends proc {
	get_parent() {
		super( "get-parent" );
	}

	public datum apply( datum expr, final environ env, thread th ) throws sc_exception {
		scm_assert( pair.p( expr ), "too few arguments." );
	
		pair pa = ( pair )expr;
	
		expr = pa.car();
		scm_assert( file.p( expr ), "; file required." );
	
		scm_assert( pa.cdr() == null, "too many arguments." );
	
		file f = ( file )expr;
		// getParent works on the path text only; a bare name such as notes.txt gives null, and a/b
		// gives a.
		String path = f.val.getParent();
		if( path == null )
			return null;
		else
			return new string( path );
	}
}
