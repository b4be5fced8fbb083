/*
 * Sets one request header on a url-connection from a key string and a value string and takes
 * exactly three arguments. The call only works before the connection is opened. A rejected call is
 * reported on stderr and returns false; otherwise the result is true.
 */
package net.obsara.scmlib2.net;

import java.net.URLConnection;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.output_port;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class urlconn_setproperty extends proc {
  urlconn_setproperty() {
    super("url-connection-set-property");
  }


  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(urlconn.p(pa.car()), "url-connection required.");
    URLConnection uc = ((urlconn)pa.car).val;

    scm_assert(pa.cdr != null, "too few arguments.");
    pa = (pair)pa.cdr;
    scm_assert(string.p(pa.car), "string required.");
    String key = ((string)pa.car).val;

    scm_assert(pa.cdr != null, "too few arguments.");
    pa = (pair)pa.cdr;
    scm_assert(string.p(pa.car), "string required.");
    String value = ((string)pa.car).val;

    scm_assert(pa.cdr == null, "too many arguments.");

    try {
      // Replaces any earlier value for the same key, so setting "Accept" twice keeps only the
      // second value. URLConnection throws IllegalStateException once connected and
      // NullPointerException for a null key, and both map to false.
      uc.setRequestProperty(key, value);
    } catch(IllegalStateException | NullPointerException e) {
      StringBuffer b = new StringBuffer();
      b.append("; url-connection-set-property: ");
      b.append(e.getMessage());
      output_port.stderr.println(b.toString());
      return bool._false;
    }

    return bool._true;
  }
}
