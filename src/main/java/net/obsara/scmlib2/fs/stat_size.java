/*
 * Gives the size in bytes of a file datum, or null when the argument is null or nothing exists at
 * its path.
 */
package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.real;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class stat_size extends proc {
	stat_size() {
		super( "stat:size" );
	}

	public datum apply( datum argl, environ environ, thread thread ) throws sc_exception {
		scm_assert( pair.p( argl ), "too few arguments." );
		pair p = ( pair )argl;
		scm_assert( p.car == null || file.p( p.car ), "string required." );
		scm_assert( p.cdr == null, "too many arguments." );
		
		if( p.car == null )
			return null;
		
		java.io.File f = ( (file)p.car ).val;
		if( ! f.exists() )
			return null;
		
		// A size beyond the integer range is given as a real.
		if( f.length() > Integer.MAX_VALUE )
			return new real( f.length() );
		// This line is reached only when the length fits in an int, so the cast keeps the value:
		// 1024 stays 1024, while 3000000000 took the real branch above.
		return new integer( (int)f.length() );
	}
}
