/*
 * Defines the binbuf datum, a byte array whose size is set when it is created, and installs the
 * procedures that create, read, write and measure it.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

/**
 * Byte buffer datum that binary-read fills and binary-write empties.
 */
public class binbuf extends datum{
	public byte[] val;

	static boolean p(datum dt){
		return dt instanceof binbuf;
	}

	public binbuf(int n){
		val = new byte[n];
	}

	/**
	 * The printed form never shows the bytes.
	 */
	public void write(PrintWriter out) { 
		out.print("*binbuf*");
	}

	public void print(PrintWriter out)  { 
		out.print("*binbuf*");
	}

	/**
	 * Two buffers holding the same bytes are still not eq.
	 */
	public boolean eq(datum dt){
		return dt == this;
	}

	public static void install(environ ev) throws sc_exception{
		ev.install(new binbuf_create());
		ev.install(new binbuf_ref());
		ev.install(new binbuf_set());
		ev.install(new binbuf_length());
	}
}
