/*
 * Implements xml->scheme, which parses an XML document with a SAX parser and returns the structure
 * sax_handler built, as a pair. The argument is either a location string, resolved against a
 * directory kept in step with chdir, or a urlconn whose stream is read. Both force methods report
 * parse errors on stderr and return null on any failure rather than throwing. main() runs the same
 * conversion on a file path and prints the result.
 */
package net.obsara.scmlib2;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.obsara.scmlib2.net.urlconn;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class xml2scheme extends proc implements chdirListener {
	
	/**
	 * Shared by all instances; it is updated through the chdir listener and used only to resolve
	 * relative locations.
	 */
	static String cwd = ".";
	
	xml2scheme() {
		super("xml->scheme");
		// Each instance registers itself, so constructing one is what subscribes it to directory
		// changes.
		chdir.addListener(this);
	}
	
	public void chdir(String dir) {
		cwd = dir;
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		String url;
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		expr = pa.car;
		scm_assert(string.p(expr) || urlconn.p(expr), "URL required.");
		scm_assert(pa.cdr == null, "too many arguments.");
		if (string.p(expr)) {
			url = ((string)expr).getval();

			// relative paths are resolved against the current directory
			if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith(File.separator)
			&& (url.indexOf(':') != 1 || (!Character.isLowerCase(url.charAt(0)) && !Character.isUpperCase(url.charAt(0)))))
				url = cwd + File.separatorChar + url;

			// FIXME check URL string.
			return force(url);
		}
		else if (urlconn.p(expr))
			return force(((urlconn)expr).getval());
		else return null;
	}
	
	/**
	 * Returns whatever the handler has built, or null when the parser cannot be created, an I/O
	 * error occurs or parsing fails.
	 */
	static pair force(String url) {
		XMLReader xml_reader;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// keep external entities from being resolved
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {}
		try {
			SAXParser parser = factory.newSAXParser();
			xml_reader = parser.getXMLReader();
		} catch (Exception e) {
			return null;
		}
		sax_handler handler = new sax_handler();
		xml_reader.setContentHandler(handler);
		xml_reader.setErrorHandler(handler);
		try {
			// The string is passed to the reader as a system identifier, so it is treated as a
			// URI.
			xml_reader.parse(url);
			return handler.pop();
		} catch (SAXException saxE) {
			output_port.stderr.println(saxE.getMessage());
		} catch (IOException e) {}
		return null;
	}
	
	/**
	 * Works like the string form but parses the connection's input stream, which this method
	 * opens.
	 */
	static pair force(URLConnection conn) {
		XMLReader xml_reader;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// keep external entities from being resolved
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {}
		try {
			SAXParser parser = factory.newSAXParser();
			xml_reader = parser.getXMLReader();
		} catch (Exception e) {
			return null;
		}
		sax_handler handler = new sax_handler();
		xml_reader.setContentHandler(handler);
		xml_reader.setErrorHandler(handler);
		try {
			InputSource input = new InputSource(conn.getInputStream());
			xml_reader.parse(input);
			return handler.pop();
		} catch (SAXException saxE) {
			output_port.stderr.println(saxE.getMessage());
		} catch (IOException e) {}
		return null;
	}
	
	public static void install(environ env) throws sc_exception {
		env.install(new xml2scheme());
	}
	
	/**
	 * Expects a file path as the first argument and turns it into an absolute file: URL. It prints
	 * () when the conversion yields null.
	 */
	public static void main(String[] args) {
		try {
			StringBuffer b = new StringBuffer();
			b.append("file:");
			b.append(new File(args[0]).getAbsolutePath());
			String url = b.toString();
			pair r = force(url);
			if (r == null)
				output_port.stdout.println("()");
			else
				output_port.stdout.write(r);
			output_port.stdout.flush();
		} catch (Exception e) {
			output_port.stderr.printStackTrace(e);
		}
	}
}
