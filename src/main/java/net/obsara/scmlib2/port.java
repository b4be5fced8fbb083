/*
 * Base type for ports. Every port prints as *port* followed by a newline and compares by identity,
 * and each subclass supplies close. install registers close-port and open-file.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public abstract class
port extends datum {
    static boolean p (datum dt) { return (dt instanceof port); }

    public void write (PrintWriter w) { w.println("*port*"); }
    public void print (PrintWriter w) { w.println("*port*"); }
    public boolean eq (datum dt) { return dt==this; }

    public abstract void close () throws sc_exception;

    public static void install (environ env)
	throws sc_exception
	{
	    env.install(new close_port());
	    env.install(new open_file());
	}
}
