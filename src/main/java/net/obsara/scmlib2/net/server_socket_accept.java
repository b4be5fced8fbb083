/*
 * Implements server-socket-accept: it checks for a single server-socket argument, waits in
 * ServerSocket.accept until a client connects, and wraps the connected Socket as a socket datum.
 */
package net.obsara.scmlib2.net;

import java.io.IOException;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class server_socket_accept extends proc {
  server_socket_accept() {
    super("server-socket-accept");
  }


  /**
   * Waits for a client to connect and gives its socket.
   */
  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(server_socket.p(pa.car()), "server-socket required.");
    server_socket s = (server_socket)pa.car();

    scm_assert(pa.cdr() == null, "too many arguments.");

    try {
      return new socket(s.val.accept());
    } catch(IOException e) {
      // Any I/O failure, including an accept on a server socket that is already closed, becomes an
      // sc_exception whose message is the Java message prefixed by "; ".
      throw new sc_exception("; " + e.getMessage());
    }
  }
}
