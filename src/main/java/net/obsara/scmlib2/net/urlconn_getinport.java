/*
 * Wraps a url-connection's response body in a Scheme input port. The optional second argument
 * names the charset and defaults to UTF-8. If the stream or the port cannot be obtained, a message
 * goes to stderr and null is returned instead of a Scheme error.
 */
package net.obsara.scmlib2.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.input_port;
import net.obsara.scmlib2.output_port;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class urlconn_getinport extends proc {
  urlconn_getinport() {
    super("url-connection-get-input-port");
  }


  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(urlconn.p(pa.car()), "url-connection required.");
    URLConnection uc = ((urlconn)pa.car()).getval();

    // Default used when only the connection is passed, so (url-connection-get-input-port c)
    // decodes as UTF-8.
    String enc = "UTF-8";

    if(pa.cdr() != null) {
      pa = (pair)pa.cdr();
      scm_assert(string.p(pa.car()), "string required.");
      enc = ((string)pa.car()).getval();
    }

    // pa now holds the last argument consumed, whether or not an encoding was given, so any
    // further argument is rejected.
    scm_assert(pa.cdr() == null, "too many arguments.");

    InputStream is = null;
    try {
      // This connects if still unconnected; an I/O failure, or a failure creating the port, is
      // reported on stderr and returns null to the caller.
      is = uc.getInputStream();
      return new input_port(is, enc);
    } catch(IOException e) {
      StringBuffer b = new StringBuffer();
      b.append("; ");
      b.append(e.getMessage());
      output_port.stderr.println(b.toString());
      return null;
    } catch(sc_exception e) {
      output_port.stderr.println(e.getMessage());
      // is cannot be null here because getInputStream has already returned. Closing it keeps the
      // stream from being left open when no port takes ownership of it.
      try { is.close(); } catch(IOException e2) {}
      return null;
    }
  }
}
