/*
 * Returns the final name component of a file datum's path as a new string; the file's contents are
 * never read.
 */
package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class file2string extends proc {
	
	file2string() {
		super( "file->string" );
	}

	public datum apply( datum expr, final environ env, thread th ) throws sc_exception {
		scm_assert( pair.p( expr ), "too few arguments." );
		
		pair pa = ( pair )expr;
		
		expr = pa.car();
		scm_assert( file.p( expr ), "; file required." );

		file val = ( file )expr;
		
		scm_assert( pa.cdr() == null, "too many arguments." );
		
		// For a path such as a/b/c.txt the result is c.txt.
		return new string( val.getName() );
	}
}
