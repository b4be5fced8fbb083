/*
 * Provides text output ports over a Java OutputStream, written through a PrintWriter that uses
 * UTF-8 unless another encoding is given. It also provides the shared stdout and stderr ports,
 * which are created when the class loads. Each port keeps both the raw stream, used by write_byte,
 * and the writer, used by print, write, newline and println. Output to stderr is flushed after
 * each of those calls; other ports are flushed only by flush, close or printStackTrace. install
 * registers the Scheme output procedures in an environment.
 */
package net.obsara.scmlib2;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public class output_port extends port {
    private static final String encoding="UTF-8";

    /**
     * Bytes written here bypass the writer's buffer, so mixing write_byte with text output can
     * reorder data unless the writer is flushed first.
     */
    private OutputStream o_stream;
    private PrintWriter writer;

    public static output_port stdout;
    static {
	try {
	    stderr=new output_port(System.err);
	} catch (sc_exception e) {
	    System.err.println("; cannot obtain stderr.");
	    StringBuffer b=new StringBuffer();
	    b.append("; ");
	    b.append(e.getMessage());
	    System.err.println(b.toString());
	    System.exit(2);
	}

	try {
	    stdout=new output_port(System.out);
	} catch (sc_exception e) {
	    System.err.println("; cannot obtain stderr.");
	    StringBuffer b=new StringBuffer();
	    b.append("; ");
	    b.append(e.getMessage());
	    System.err.println(b.toString());
	    System.exit(2);
	}
    }

    /**
     * The static block above assigns this field. Because it has no initializer here, it keeps that
     * value; adding one would overwrite it after the block runs.
     */
    public static output_port stderr;

    /**
     * Every constructor goes through this method. It stores the stream and wraps it in a
     * PrintWriter over an OutputStreamWriter with the given encoding. An unknown encoding name
     * becomes an sc_exception whose message is prefixed with "; ".
     */
    private static void
    init (output_port oport, OutputStream ostrm, String enc)
	throws sc_exception
	{
	    oport.o_stream=ostrm;
	    try {
		oport.writer=
		    new PrintWriter(
			new OutputStreamWriter(ostrm, enc)
		    );
	    } catch (UnsupportedEncodingException e) {
		StringBuffer b=new StringBuffer();
		b.append("; ");
		b.append(e.getMessage());
		throw new sc_exception(b.toString());
	    }
	}

    public static boolean p (datum dt)
	{ return (dt instanceof output_port); }

    public output_port (OutputStream ostrm)
	throws sc_exception
	{
	    init(this, ostrm, encoding);
	}

    public output_port (OutputStream ostrm, String enc)
	throws sc_exception
	{
	    init(this, ostrm, enc);
	}

    /**
     * Opens the named file, appending when append is true and truncating otherwise. A path that
     * cannot be opened becomes an sc_exception.
     */
    public output_port (String fname, boolean append)
	throws sc_exception
	{
	    try {
		init(this, new FileOutputStream(fname, append), encoding);
	    } catch (FileNotFoundException e) {
		StringBuffer b=new StringBuffer();
		b.append("; ");
		b.append(e.getMessage());
		throw new sc_exception(b.toString());
	    }
	}

    protected void finalize () throws Throwable { close(); }

    /**
     * Setting writer to null makes later calls, including the one from finalize, return at once.
     */
    public void close () throws sc_exception {
	if (writer==null) return;
	writer.flush();
	writer.close();
	writer=null;
    }

    /**
     * Callers such as quit write to this writer directly, which bypasses the per-call stderr
     * flush.
     */
    public PrintWriter getval () { return writer; }

    public void print (datum d) {
	// The empty list is null, so it is printed here.
	if (d==null) writer.print("()"); else d.print(writer);
	if (this==stderr) writer.flush();
    }

    /**
     * Writes the low eight bits of the integer as one byte, following OutputStream.write(int). For
     * example, 321 is written as the byte 65.
     */
    public void write_byte (integer d) throws sc_exception {
	try {
	    o_stream.write(d.getval());
	    if (this==stderr) o_stream.flush();
	} catch (IOException e) {
	    StringBuffer b=new StringBuffer();
	    b.append("; ");
	    b.append(e.getMessage());
	    throw new sc_exception(b.toString());
	}
    }

    /**
     * Handles null the same way as print, but uses each datum's write form instead of its print
     * form.
     */
    public void write (datum d) { if (d==null) writer.print("()"); else d.write(writer);
				  if (this==stderr) writer.flush(); }
    public void newline () { writer.println(); if (this==stderr) writer.flush(); }
    public void println (String s) { writer.println(s);
				     if (this==stderr) writer.flush(); }

    /**
     * Flushes on every port, so the trace always leaves the buffer.
     */
    public void printStackTrace (Exception e)
	{
	    e.printStackTrace(writer);
	    writer.flush();
	}

    public void flush () { writer.flush(); }

    /**
     * Registers the output procedures under their Scheme names; they are built once per call.
     */
    public static void install (environ env) throws sc_exception {
	env.install(new write_byte());
	env.install(new write_char());
	env.install(new display());
	env.install(new write());
	env.install(new newline());
	env.install(new open_output_file());
	env.install(new close_output_port());
	env.install(new cur_oport());
	env.install(new cur_eport());
    }
}
