/*
 * Looks up one response header of an HTTP url-connection and returns its value as a Scheme string,
 * or false when the header is absent. The arguments form a pair chain ending in a null cdr, and
 * each position is checked in turn before the lookup.
 */
package net.obsara.scmlib2.net;

import java.net.HttpURLConnection;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class urlconn_get_header_field extends proc {
  urlconn_get_header_field() {
    super("url-connection-get-header-field");
  }


  @Override
  public datum apply(datum argl, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(argl), "too few arguments.");
    pair p = (pair)argl;

    scm_assert(urlconn.p(p.car), "url-connection required.");
    urlconn uc = (urlconn)p.car;
    // Connections to non-HTTP URLs fail this check even though they are url-connections.
    scm_assert(uc.val instanceof HttpURLConnection, "HTTP url-connection required.");
    HttpURLConnection h = (HttpURLConnection)uc.val;

    scm_assert(p.cdr != null, "too few arguments.");
    scm_assert(pair.p(p.cdr), "invalid argument list.");
    p = (pair)p.cdr;

    scm_assert(string.p(p.car), "string required.");
    string s = (string)p.car;
    scm_assert(p.cdr == null, "too many arguments.");

    String res = h.getHeaderField(s.val);
    // A missing header gives null, which becomes false, so an absent header can be told apart from
    // an empty value.
    if(res == null) return bool._false;
    return new string(res);
  }
}
