package net.obsara.scmlib2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;

public class input_port extends port {
    /**
     * Default encoding for the stream-only, file-name and tcp constructors.
     */
    private static final String encoding="UTF-8";

    private InputStream i_stream;
    private BufferedReader reader;
    private reader rd;

    public static input_port stdin;
    static {
	// Failure to wrap standard input ends the JVM with exit status 2.
	try {
	    stdin=new input_port(System.in, encoding);
	} catch (sc_exception e) {
	    System.err.println("; cannot obtain stdin.");
	    StringBuffer b=new StringBuffer();
	    b.append("; ");
	    b.append(e.getMessage());
	    System.err.println(b.toString());
	    System.exit(2);
	}
    }

    /**
     * Keeps the raw stream for read_byte and wraps it in a BufferedReader for text; an unknown
     * encoding becomes sc_exception.
     */
    private static void
    init (input_port iport, InputStream istrm, String enc)
	throws sc_exception
	{
	    iport.i_stream=istrm;
	    try {
		iport.reader=
		    new BufferedReader(
			new InputStreamReader(istrm, enc)
		    );
	    } catch (UnsupportedEncodingException e) {
		throw error(e);
	    }
	    iport.rd=new reader(iport.reader);
	}

    private static sc_exception error (Exception e) {
	StringBuffer b=new StringBuffer();
	b.append("; ");
	b.append(e.getMessage());
	return new sc_exception(b.toString());
    }

    public static boolean p (datum dt)
	{ return (dt instanceof input_port); }

    public input_port (InputStream istrm, String enc)
	throws sc_exception
	{
	    init(this, istrm, enc);
	}

    public input_port (String fname)
	throws sc_exception
	{
	    try {
		init(this, new FileInputStream(fname), encoding);
	    } catch (FileNotFoundException e) {
		throw error(e);
	    }
	}

    /**
     * Listens on the tcp port of this machine, accepts one connection and reads from it.
     */
    public input_port (int tcp_port)
	throws sc_exception
	{
	    try (ServerSocket server=new ServerSocket(tcp_port)) {
		init(this, server.accept().getInputStream(), encoding);
	    } catch (IOException e) {
		throw error(e);
	    }
	}

    protected void finalize () throws Throwable { close(); }

    /**
     * A null reader marks the port closed, so a second close or finalize after close does nothing.
     */
    public void close () throws sc_exception {
	if (reader==null) return;
	try {
	    reader.close();
	} catch (IOException e) {
	    throw error(e);
	}
	reader=null;
    }

    public BufferedReader getval () { return reader; }

    /**
     * Each read gives eof_object.ref at the end of input.
     */
    public datum read () throws sc_exception {
	try {
	    return rd.read();
	} catch (EOFException e) {
	    return eof_object.ref;
	} catch (IOException e) {
	    throw error(e);
	}
    }

    public datum read_char () throws sc_exception {
	try {
	    int c=reader.read();
	    return (c<0)? eof_object.ref : new character((char)c);
	} catch (IOException e) {
	    throw error(e);
	}
    }

    public datum read_line () throws sc_exception {
	try {
	    String s=reader.readLine();
	    return (s==null)? eof_object.ref : new string(s);
	} catch (IOException e) {
	    throw error(e);
	}
    }

    /**
     * Bytes come straight from the raw stream, past the reader's buffer.
     */
    public datum read_byte () throws sc_exception {
	try {
	    int c=i_stream.read();
	    return (c<0)? eof_object.ref : new integer(c);
	} catch (IOException e) {
	    throw error(e);
	}
    }

    public boolean ready () throws sc_exception {
	try {
	    return reader.ready();
	} catch (IOException e) {
	    throw error(e);
	}
    }

    public boolean busy () throws sc_exception {
	try {
	    return i_stream.available()>0;
	} catch (IOException e) {
	    throw error(e);
	}
    }

    public static void install (environ env) throws sc_exception {
	env.install(new read());
	env.install(new read_char());
	env.install(new read_line());
	env.install(new read_byte());
	env.install(new char_ready_p());
	env.install(new byte_busy_p());
	env.install(new open_input_file());
	env.install(new close_input_port());
	env.install(new cur_iport());
	env.install(new open_tcp_port());
	env.install(new eof_object_p());
    }
}
