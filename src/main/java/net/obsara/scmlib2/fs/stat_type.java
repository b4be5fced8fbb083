/*
 * Classifies a file datum as the symbol regular, directory or unknown. It returns null when the
 * argument is null or nothing exists at its path.
 */
package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.symbol;
import net.obsara.scmlib2.thread;

class stat_type extends proc {
	stat_type() {
		super( "stat:type" );
	}

	public datum apply( datum argl, environ environ, thread thread ) throws sc_exception {
		scm_assert( pair.p( argl ), "too few arguments." );
		pair p = ( pair )argl;
		scm_assert( p.car == null || file.p( p.car ), "string required." );
		scm_assert( p.cdr == null, "too many arguments." );
		
		if( p.car == null )
			return null;
		
		java.io.File f = ((file) p.car).val;
		if( ! f.exists() )
			return null;
		
		// isFile is tested first; an existing path that is neither a file nor a directory falls
		// through to unknown.
		if( f.isFile() )
			return symbol.factory( "regular" );
		else if( f.isDirectory() )
			return symbol.factory( "directory" );
		else
			return symbol.factory( "unknown" );
	}
}
