package net.obsara.scmlib2.fs;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.output_port;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class rename_file extends proc {
	rename_file() {
		super( "rename-file" );
	}

	public datum apply( datum argl, environ environ, thread thread ) throws sc_exception {
		scm_assert( pair.p( argl ), "too few arguments." );
		pair p = ( pair )argl;
		scm_assert( string.p( p.car ), "string required." );
		String source = ( ( string )p.car ).val;
		scm_assert( pair.p( p.cdr ), "too few arguments." );
		p = ( pair )p.cdr;
		scm_assert( string.p( p.car ), "string required." );
		String destin = ( ( string )p.car ).val;
		scm_assert( p.cdr == null, "too many arguments." );
		
		java.io.File s = new java.io.File( source );
		java.io.File d = new java.io.File( destin );
		
		try {
			if( ! s.exists() ) {
				return bool._false;
			}
			
			// An existing destination is replaced in the same step as the rename, so a rename that
			// fails, across file systems say, returns #f and leaves the destination as it was.
			java.nio.file.Files.move( s.toPath(), d.toPath(), java.nio.file.StandardCopyOption.ATOMIC_MOVE );
			return bool._true;
		}
		catch( java.io.IOException e ) {
			return bool._false;
		}
		catch( SecurityException e ) {
			output_port.stderr.printStackTrace( e );
			return bool._false;
		}
	}
}
