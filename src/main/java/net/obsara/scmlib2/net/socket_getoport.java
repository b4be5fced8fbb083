/*
 * Implements the Scheme procedure that takes exactly one socket and gives an output port over that
 * socket's Java output stream.
 */
package net.obsara.scmlib2.net;

import java.io.IOException;
import java.io.OutputStream;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.output_port;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

class socket_getoport extends proc {
  socket_getoport() {
    super("socket-get-output-port");
  }


  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(socket.p(pa.car()), "socket required.");
    socket s = (socket)pa.car();

    // A null cdr means exactly one argument was passed; any extra argument stops the call here.
    scm_assert(pa.cdr() == null, "too many arguments.");

    try {
      // Each call builds a new output_port, so two calls give two distinct port objects.
      OutputStream os = s.val.getOutputStream();
      return new output_port(os);
    } catch(IOException e) {
      // An I/O failure returns null.
      return null;
    }
  }
}
