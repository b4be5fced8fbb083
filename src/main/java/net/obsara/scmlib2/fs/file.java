/*
 * Wraps a java.io.File as a datum and keeps a directory listing with a cursor, so find-file and
 * find-next can walk one directory's entries across separate calls. findfile fills the listing and
 * resets the cursor, and findnext then hands out one entry per call. install registers the
 * filesystem procedures into an environment. Equality is by identity.
 */
package net.obsara.scmlib2.fs;

import java.io.File;
import java.io.PrintWriter;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

public class file extends datum {
	
	public File val = null;
	
	/**
	 * Entries from the last findfile call, or null when none was made or the path could not be
	 * listed; order is the index of the next entry to return.
	 */
	File[] list = null;
	int order = 0;
	
	public file( String filename ) throws sc_exception {
		try {
			val = new File( filename );
		}
		catch( NullPointerException e ) {
			throw new sc_exception( e.getMessage() );
		}
	}

	public file( File val ) throws sc_exception {
		this.val = val;
	}
	
	public boolean findfile() throws sc_exception {
		try {
			order = 0;
			list = val.listFiles();
			
			if( list == null )
				return false;
			
			order = 0;
			
			return true;
		}
		catch( SecurityException e ) {
			throw new sc_exception( e.getMessage() );
		}
	}
	
	// Returns the next entry of the listing made by findfile, or null when exhausted.
	public File findnext() throws sc_exception {
		// Example: with three entries, successive calls return list[0], list[1] and list[2] as
		// order goes to 1, 2 and 3; the fourth call finds length <= order and returns null.
		if( list == null || list.length <= order )
			return null;
		
		order++;
		
		return list[order-1];
	}
	
	public boolean isDirectory() throws sc_exception {
		try {
			return val.isDirectory();
		}
		catch( SecurityException e ) {
			throw new sc_exception( e.getMessage() );
		}
	}
	
	public String getName() {
		return val.getName();
	}
	
	public static boolean p( datum dt ) {
		return dt instanceof file;
	}
    
    public void write( PrintWriter w ) {
        w.println( "*file*" );
    }

    public void print( PrintWriter w ) {
        w.println( "*file*" );
    }

    public boolean eq( datum dt ) {
        return dt == this;
    }

    public static void install( final environ environ ) throws sc_exception {
		environ.install( new _file() );
		environ.install( new find_file() );
		environ.install( new find_next() );
		environ.install( new directory_p() );
		environ.install( new file2string() );
		environ.install( new pwd() );
		environ.install( new delete_file() );
		environ.install( new get_parent() );
		environ.install( new rmdir() );
		environ.install( new mkdir() );
		environ.install( new stat() );
		environ.install( new stat_size() );
		environ.install( new stat_type() );
		environ.install( new rename_file() );
	}
    
}
