package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

/**
 * Takes exactly one path string. Returns #f when nothing exists at the path, the delete fails or a
 * SecurityException is raised.
 */
class delete_file extends proc {
	delete_file() {
		super( "delete-file" );
	}

	/**
	 * Lets a subclass reuse this body under another procedure name.
	 */
	delete_file( String name ) {
		super( name );
	}
	
	public datum apply( datum argl, environ environ, thread thread ) throws sc_exception {
		scm_assert( pair.p( argl ), "too few arguments." );
		pair p = ( pair )argl;
		scm_assert( string.p( p.car ), "string required." );
		String pathname = ( ( string )p.car ).val;
		scm_assert( p.cdr == null, "too many arguments." );
		
		java.io.File f = new java.io.File( pathname );
		if( ! f.exists() )
			return bool._false;
		
		try {
			if( ! f.delete() )
				return bool._false;
		}
		catch( SecurityException e ) {
			return bool._false;
		}
		
		return bool._true;
	}
}
