/*
 * Opens the underlying connection of the only argument and returns true. Any exception from
 * connect is printed to stderr, prefixed with the procedure name, and turned into false.
 */
package net.obsara.scmlib2.net;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.output_port;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class urlconn_open extends proc {
  urlconn_open() {
    super("url-connection-open");
  }


  @Override
  public datum apply(datum argl, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(argl), "too few arguments.");

    pair p = (pair)argl;
    scm_assert(urlconn.p(p.car), "url-connection required.");
    urlconn h = (urlconn)p.car;

    scm_assert(p.cdr == null, "too many arguments.");

    try {
      // After this succeeds, request properties and output mode can no longer be set.
      // url-connection-set-property and url-connection-get-output-port must therefore run first.
      // Calling connect again on an open connection is ignored.
      h.val.connect();
    } catch(Exception e) {
      StringBuffer b = new StringBuffer();
      b.append("; url-connection-open: ");
      b.append(e.getMessage());
      output_port.stderr.println(b.toString());
      return bool._false;
    }
    return bool._true;
  }
}
