/*
 * Starts a walk of a directory's entries and returns the first entry as a new file, or null when
 * the listing is empty or cannot be made.
 */
package net.obsara.scmlib2.fs;

import java.io.File;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class find_file extends proc {
	
	find_file() {
		super( "find-file" );
	}

	public datum apply( datum expr, final environ env, thread th ) throws sc_exception {
		scm_assert( pair.p( expr ), "too few arguments." );
		
		pair pa = ( pair )expr;
		
		expr = pa.car();
		scm_assert( file.p( expr ), "; file required." );

		file val = ( file )expr;
		
		scm_assert( pa.cdr() == null, "too many arguments." );
		
		// The listing and cursor live on the argument, so find-next on the same datum continues
		// from here.
		val.findfile();
		
		File fp = val.findnext();
		
		if( fp == null )
			return null;
		
		return new file( fp );
	}
}
