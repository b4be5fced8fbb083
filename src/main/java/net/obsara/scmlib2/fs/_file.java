/*
 * Builds a file datum from exactly one string argument. The string becomes the path of a new file
 * object, and nothing here checks that anything exists at that path.
 */
package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class _file extends proc {
	
	_file() {
		super( "file" );
	}

	public datum apply( datum expr, final environ env, thread th ) throws sc_exception {
		scm_assert( pair.p( expr ), "too few arguments." );
		
		pair pa = ( pair )expr;
		
		expr = pa.car();
		scm_assert( string.p( expr ), "string required." );

		string val = ( string )expr;
		
		// The argument list must end right after the path, so a second argument fails here.
		scm_assert( pa.cdr() == null, "too many arguments." );
		
		return new file( val.getval() );
	}
}
