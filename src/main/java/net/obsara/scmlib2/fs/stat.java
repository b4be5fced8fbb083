/*
 * Turns a path string into a file datum when something exists at that path, and returns #f
 * otherwise.
 */
package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class stat extends proc {
	stat() {
		super( "stat" );
	}

	public datum apply( datum argl, environ environ, thread thread ) throws sc_exception {
		scm_assert( pair.p( argl ), "too few arguments." );
		pair p = ( pair )argl;
		scm_assert( string.p( p.car ), "string required." );
		String pathname = ( ( string )p.car ).val;
		scm_assert( p.cdr == null, "too many arguments." );
		
		// The file datum is built first, so the existence test and the returned value use the same
		// path.
		file f = new file( pathname );
		if( ! f.val.exists() )
			return bool._false;
		
		return f;
	}
}
