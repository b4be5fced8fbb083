/*
 * Implements load: force opens a file path or an http: URL, reads it as UTF-8, evaluates each
 * datum in turn in the given environment and returns the last value. The relative-path base cwd is
 * shared by all instances and is updated by the chdir listener that each load object registers
 * when built.
 */
package net.obsara.scmlib2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;

//
//
public class load extends proc implements chdirListener
{
	/**
	 * Base for relative paths; starts as the current directory and is replaced on each chdir
	 * notification.
	 */
	static String cwd = "." + File.separatorChar;

	load() { super("load"); chdir.addListener(this); }

	public void chdir(String dir) { cwd = dir; }

	public static datum force(String fname, environ env, thread th) throws sc_exception
	{
		try {
			InputStream source;
			if (fname.startsWith("http:"))
			{
				URL url = new URL(fname);
				source = url.openStream();
			}
			else
			{
				// A leading separator, or a letter then a colon as in "C:", counts as absolute and
				// is opened as given; "lib.scm" with the default cwd opens "./lib.scm".
				if ((fname.length() > 0 && fname.charAt(0) == File.separatorChar)
				|| (fname.length() > 1 && fname.charAt(1) == ':' && (Character.isLowerCase(fname.charAt(0)) || Character.isUpperCase(fname.charAt(0)))))
				{
					// starts with "/" (Unix) or "<drive-letter>:" (Win32)
					source = new FileInputStream(new File(fname));
				}
				else
				{
					source = new FileInputStream(new File(cwd, fname));
				}
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(source, "UTF-8"));
			reader rd = new reader(in);
			datum dt = undefined.ref;
			datum last = undefined.ref;
			try {
				// The loop ends only by exception; EOFException is the normal end of the file.
				for (;;)
				{
					dt = rd.read();
					dt = env.eval(dt, th);
					last = dt;
				}
			}
			catch (sc_exception e)
			{
				// An sc_exception with code 0 stops loading quietly and keeps the last value; any
				// other code is printed and the result becomes undefined.
				if (e.get_code() != 0)
				{
					output_port.stderr.printStackTrace(e);
					last = undefined.ref;
				}
			}
			catch (EOFException e)
			{
			}
			catch (Exception e)
			{
				output_port.stderr.printStackTrace(e);
				last = undefined.ref;
			}
			in.close();
			return last;
		}
		catch (FileNotFoundException e)
		{
			// Errors while opening reach the caller as sc_exception, while errors during
			// evaluation are printed and not passed on.
			throw new sc_exception("file not found");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new sc_exception("UTF-8 is not supported");
		}
		catch (IOException e)
		{
			throw new sc_exception("I/O Error");
		}
	}

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		// (load <fname>)
		scm_assert(expr instanceof pair, "too few arguments.");
		scm_assert(((pair) expr).cdr == null, "too many arguments.");
		datum dt = ((pair) expr).car;
		scm_assert(dt instanceof string, "string required.");
		String fname = ((string) dt).getval();
		return force(fname, env, th);
	}

}
