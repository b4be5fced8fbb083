/*
 * Implements inet-address: it checks for a single host-name string, resolves it with
 * InetAddress.getByName and wraps the result in an inet_addr.
 */
package net.obsara.scmlib2.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class inet_address extends proc {
  inet_address() {
    super("inet-address");
  }


  /**
   * Takes a host name string; an unknown host gives #f.
   */
  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(string.p(pa.car()), "string required.");
    // The type is checked before the arity, so a non-string first argument reports "string
    // required." even when extra arguments follow.
    String host = ((string)pa.car()).getval();

    scm_assert(pa.cdr() == null, "too many arguments.");

    try {
      return new inet_addr(InetAddress.getByName(host));
    } catch(UnknownHostException e) {
      // A failed lookup is returned as a value, not raised as an error, so callers must test the
      // result for #f.
      return bool._false;
    }
  }
}
