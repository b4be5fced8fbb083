package net.obsara.scmlib2;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.PrintWriter;

public class biport extends port{
	public BufferedInputStream val;

	static boolean p(datum dt){
		return dt instanceof biport;
	}

	/**
	 * Opens the file at path; open and permission failures become sc_exception with the original
	 * message.
	 */
	public biport(String path) throws sc_exception{
		try{
			val = new BufferedInputStream(
					new FileInputStream(path)
				);
		}catch(java.io.FileNotFoundException e){
			throw new sc_exception(e.getMessage());
		}catch(java.lang.SecurityException e){
			throw new sc_exception(e.getMessage());
		}
	}

	public void write(PrintWriter out) { 
		out.println("*binary-input-port*");
	}

	public void print(PrintWriter out)  { 
		out.println("*binary-input-port*");
	}

	public boolean eq(datum dt){
		return dt == this;
	}

	/**
	 * Errors raised while closing the stream are discarded.
	 */
	public void close() throws sc_exception{
		try{
			val.close();
		}catch(java.io.IOException e){
		}
	}

	public static void install(environ ev) throws sc_exception{
		ev.install(new binary_read());
	}
}
