/*
 * Returns the next entry of a walk begun by find-file on the same file datum, as a new file. It
 * returns null once the entries run out or when no walk was started.
 */
package net.obsara.scmlib2.fs;

import java.io.File;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class find_next extends proc {
	
	find_next() {
		super( "find-next" );
	}

	public datum apply( datum expr, final environ env, thread th ) throws sc_exception {
		scm_assert( pair.p( expr ), "too few arguments." );
		
		pair pa = ( pair )expr;
		
		expr = pa.car();
		scm_assert( file.p( expr ), "; file required." );

		file val = ( file )expr;
		
		scm_assert( pa.cdr() == null, "too many arguments." );
		
		File fp = val.findnext();
		
		if( fp == null )
			return null;
		
		return new file( fp );
	}
}
