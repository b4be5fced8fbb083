/*
 * Wraps a buffered byte output stream as a Scheme binary output port; it can be opened on a file
 * path in append or truncate mode, and install registers the binary_write procedure.
 */
package net.obsara.scmlib2;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class boport extends port{
	public BufferedOutputStream val;

	static boolean p(datum dt){
		return dt instanceof boport;
	}

	public boport(BufferedOutputStream a){
		val = a;
	}

	/**
	 * File-open and permission failures from FileOutputStream surface as sc_exception carrying the
	 * Java message.
	 */
	public boport(String path, boolean append) throws sc_exception{
		try{
  			val = new BufferedOutputStream(
			  		new FileOutputStream(path,append)
				  );  		
		}catch(java.io.FileNotFoundException e){
			throw new sc_exception(e.getMessage());
		}catch(java.lang.SecurityException e){
			throw new sc_exception(e.getMessage());
		}
	}

	public void write(PrintWriter out) { 
		out.println("*binary-output-port*");
	}

	public void print(PrintWriter out)  { 
		out.println("*binary-output-port*");
	}

	/**
	 * A port is equal only to itself, by identity.
	 */
	public boolean eq(datum dt){
		return dt == this;
	}

	/**
	 * Errors raised while flushing or closing the stream become sc_exception with the original
	 * message.
	 */
	public void close() throws sc_exception{
		try{
			val.close();
		}catch(java.io.IOException e){
			throw new sc_exception(e.getMessage());
		}
	}

	public static void install(environ ev) throws sc_exception{
		ev.install(new binary_write());
	}
}
