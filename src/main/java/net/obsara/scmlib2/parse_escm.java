package net.obsara.scmlib2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;

public class
parse_escm extends proc
	   implements chdirListener {
    /**
     * Base for relative file names, replaced on each chdir notification.
     */
    static String cwd="." + File.separatorChar;

    public parse_escm () {
	super("parse-embeded-scheme");
	chdir.addListener(this);
    }

    public void chdir (String dir) { cwd=dir; }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(expr!=null, "too few arguments.");
	    pair pa=(pair)expr;
	    scm_assert(pa.cdr==null, "too many arguments.");
	    scm_assert(string.p(pa.car), "string required.");
	    String fname=((string)pa.car).getval();

	    PrintWriter out=null;
	    InputStream source=null;
	    try {
		output_port oport=th.out;
		scm_assert(oport!=null,
			   "output port is '()");
		out=oport.getval();
		// Names starting with http: or https: are fetched as URLs; absolute paths are used
		// directly, and other names are resolved against cwd.
		if (!fname.startsWith("http:") && !fname.startsWith("https:")) {
		    if (fname.startsWith(File.separator)) {
			source=new FileInputStream(new File(fname));
		    } else {
			source=new FileInputStream
			    (new File(cwd, fname));
		    }
		} else {
		    URL url=new URL(fname);
		    source=url.openStream();
		}
		BufferedReader in=
		    new BufferedReader(
			new InputStreamReader(source, "UTF-8"));
		reader rd=new reader(in);
		int c;
		while ((c=in.read())>=0) {
		    // A backslash or @ starts an embedded expression: the reader takes one datum,
		    // evaluates it and prints its value; other characters are copied to the output port.
		    if (c=='\\' || c=='@') {
			expr=rd.read();
			expr=env.eval(expr, th);
			if (!undefined.p(expr)) oport.print(expr);
		    } else out.write(c);
		}
		out.flush();
		in.close();
	    } catch (FileNotFoundException e) {
		out.flush();
		throw new sc_exception("; file not found (" + fname + ")");
	    } catch (UnsupportedEncodingException e) {
		out.flush();
		throw new sc_exception("; UTF-8 is not supported.");
	    } catch (EOFException e) {
	    } catch (IOException e) {
		out.flush();
		throw new sc_exception("; I/O Error.");
	    } finally {
		// Closed on every path: an evaluation error, an I/O error or end of file included.
		if (source!=null) try { source.close(); } catch (IOException e) {}
	    }

	    // Returns the last evaluated value, or the original argument list if the file held no
	    // embedded expression.
	    return expr;
	}

    public static void install (environ env) throws sc_exception {
	env.install(new parse_escm());
    }
}
