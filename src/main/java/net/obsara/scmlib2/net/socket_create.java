/*
 * Implements socket-create: it checks the host and then the port argument before any connection is
 * tried, opens a TCP connection with java.net.Socket, and wraps the result.
 */
package net.obsara.scmlib2.net;

import java.io.IOException;
import java.net.Socket;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

class socket_create extends proc {
  socket_create() {
    super("socket-create");
  }


  /**
   * Takes a host, as a string or an inet-address, and a port integer; gives a connected socket.
   */
  @Override
  public datum apply(datum expr, environ env, thread th)
      throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(string.p(pa.car()) || inet_addr.p(pa.car()), "host required.");
    datum host = pa.car();

    // A host given with no port fails here as too few arguments.
    scm_assert(pair.p(pa.cdr()), "too few arguments.");
    pa = (pair)pa.cdr();
    scm_assert(integer.p(pa.car()), "integer required.");
    int port = ((integer)pa.car()).getval();

    scm_assert(pa.cdr() == null, "too many arguments.");

    try {
      // An inet_addr is used as it stands, with no new lookup. A string host is resolved by
      // Socket, and an unknown host raises UnknownHostException, which is an IOException, so it
      // becomes an sc_exception.
      if(inet_addr.p(host))
        return new socket(new Socket(((inet_addr)host).val, port));
      return new socket(new Socket(((string)host).getval(), port));
    } catch(IOException e) {
      throw new sc_exception("; " + e.getMessage());
    }
  }
}
