/*
 * Wraps a connected java.net.Socket as a Scheme datum. install registers the procedures that open
 * a socket, get its input and output ports, and close it.
 */
package net.obsara.scmlib2.net;

import java.io.PrintWriter;
import java.net.Socket;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme datum wrapping a connected java.net.Socket.
 */
public class socket extends datum {
  public Socket val;

  public static boolean p(datum dt) {
    return dt instanceof socket;
  }

  public socket(Socket val) {
    this.val = val;
  }

  @Override
  public void write(PrintWriter w) {
    w.print("*socket*");
  }

  @Override
  public void print(PrintWriter w) {
    w.print("*socket*");
  }

  @Override
  public boolean eq(datum dt) {
    // Identity of the wrapper, not of the socket: two wrappers of one Socket are not eq.
    return dt == this;
  }

  public static void install(environ env) throws sc_exception {
    env.install(new socket_create());
    env.install(new socket_getinport());
    env.install(new socket_getoport());
    env.install(new socket_close());
  }
}
