/*
 * Returns the working directory as an absolute path string and takes no arguments.
 */
package net.obsara.scmlib2.fs;

import java.io.File;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class pwd extends proc {
	
	pwd() {
		super( "pwd" );
	}

	public datum apply( datum expr, final environ env, thread th ) throws sc_exception {
		// A pair as the argument list means at least one argument was given, and that is rejected.
		scm_assert( pair.p( expr ) == false, "too many arguments." );
		
		return new string( new File( "" ).getAbsolutePath() );
	}
}
