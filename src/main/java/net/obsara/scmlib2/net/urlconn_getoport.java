/*
 * Returns a Scheme output port over a url-connection's request body and takes exactly one
 * argument. If the stream cannot be obtained, the procedure returns null.
 */
package net.obsara.scmlib2.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.output_port;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class urlconn_getoport extends proc {
  urlconn_getoport() {
    super("url-connection-get-output-port");
  }


  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(urlconn.p(pa.car()), "url-connection required.");
    URLConnection uc = ((urlconn)pa.car()).getval();

    scm_assert(pa.cdr() == null, "too many arguments.");

    // URLConnection rejects this with an uncaught IllegalStateException once connected, so call it
    // before url-connection-open.
    uc.setDoOutput(true);

    try {
      OutputStream os = uc.getOutputStream();
      return new output_port(os);
    } catch(IOException e) {
      return null;
    }
  }
}
