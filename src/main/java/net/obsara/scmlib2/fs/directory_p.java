/*
 * Tests whether a file datum names a directory and returns a new bool. The answer comes from
 * file.isDirectory, so a SecurityException surfaces as an sc_exception, not as false.
 */
package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class directory_p extends proc {
	
	directory_p() {
		super( "dir?" );
	}

	public datum apply( datum expr, final environ env, thread th ) throws sc_exception {
		scm_assert( pair.p( expr ), "too few arguments." );
		
		pair pa = ( pair )expr;
		
		expr = pa.car();
		scm_assert( file.p( expr ), "; file required." );

		file val = ( file )expr;
		
		scm_assert( pa.cdr() == null, "too many arguments." );
		
		return new bool( val.isDirectory() );
	}
}
