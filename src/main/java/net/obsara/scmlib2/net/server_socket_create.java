/*
 * Implements server-socket-create: it checks for a single integer port, opens a ServerSocket bound
 * to that port, and wraps it as a server_socket datum.
 */
package net.obsara.scmlib2.net;

import java.io.IOException;
import java.net.ServerSocket;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class server_socket_create extends proc {
  server_socket_create() {
    super("server-socket-create");
  }


  /**
   * Takes a port integer and listens on that port of this machine.
   */
  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(integer.p(pa.car()), "integer required.");
    int port = ((integer)pa.car()).getval();

    scm_assert(pa.cdr() == null, "too many arguments.");

    try {
      // Port 0 lets the system pick a free port. A port already in use raises an IOException,
      // which the catch below turns into an sc_exception prefixed by "; ".
      return new server_socket(new ServerSocket(port));
    } catch(IOException e) {
      throw new sc_exception("; " + e.getMessage());
    }
  }
}
