/*
 * Returns the HTTP status code of an HTTP url-connection as a Scheme integer. The request is sent
 * first if it has not been already.
 */
package net.obsara.scmlib2.net;

import java.io.IOException;
import java.net.HttpURLConnection;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class urlconn_getrescode extends proc {
  urlconn_getrescode() {
    super("url-connection-get-response-code");
  }


  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(urlconn.p(pa.car()), "url-connection required.");
    scm_assert(((urlconn)pa.car()).getval() instanceof HttpURLConnection,
               "HTTP url-connection required.");
    HttpURLConnection uc = (HttpURLConnection)((urlconn)pa.car()).getval();

    scm_assert(pa.cdr() == null, "too many arguments.");

    // Stays 0 when getResponseCode throws IOException, so an I/O failure reads as 0, while a reply
    // that is not valid HTTP gives -1 from the library.
    int ret = 0;
    try {
      ret = uc.getResponseCode();
    } catch(IOException e) {}
    return new integer(ret);
  }
}
