package net.obsara.scmlib2.net;

import java.io.IOException;
import java.net.URL;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class urlconn_create extends proc {
  urlconn_create() {
    super("url-connection-create");
  }


  /**
   * Takes a URL string and gives a url-connection that is not yet connected.
   */
  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(string.p(pa.car()), "string required.");
    String url = ((string)pa.car()).getval();

    scm_assert(pa.cdr() == null, "too many arguments.");

    try {
      return new urlconn(new URL(url).openConnection());
    } catch(IOException e) {
      // A malformed URL is an IOException too.
      throw new sc_exception("; " + e.getMessage());
    }
  }
}
