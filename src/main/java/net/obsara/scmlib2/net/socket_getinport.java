/*
 * Implements the Scheme procedure socket-get-input-port. It takes a socket and an optional
 * encoding string, and wraps the socket's input stream in an input_port that decodes with that
 * encoding, or with UTF-8 if none is given.
 */
package net.obsara.scmlib2.net;

import java.io.IOException;
import java.io.InputStream;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.input_port;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class socket_getinport extends proc {
  socket_getinport() {
    super("socket-get-input-port");
  }


  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(socket.p(pa.car()), "socket required.");
    socket s = (socket)pa.car();

    String enc = "UTF-8";

    // Advancing pa to the encoding argument makes the check below test what follows it, so a third
    // argument is rejected.
    if(pa.cdr() != null) {
      pa = (pair)pa.cdr();
      scm_assert(string.p(pa.car()), "string required.");
      enc = ((string)pa.car()).getval();
    }

    scm_assert(pa.cdr() == null, "too many arguments.");

    try {
      // An I/O failure, or a failure creating the port, returns null to the caller.
      InputStream is = s.val.getInputStream();
      return new input_port(is, enc);
    } catch(IOException e) {
      return null;
    } catch(sc_exception e) {
      return null;
    }
  }
}
