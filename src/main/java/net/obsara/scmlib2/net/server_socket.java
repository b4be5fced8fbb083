/*
 * Wraps a listening java.net.ServerSocket as a Scheme datum. install registers the procedures that
 * create one, accept a connection on it and close it.
 */
package net.obsara.scmlib2.net;

import java.io.PrintWriter;
import java.net.ServerSocket;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme datum wrapping a listening java.net.ServerSocket.
 */
public class server_socket extends datum {
  public ServerSocket val;

  public static boolean p(datum dt) {
    return dt instanceof server_socket;
  }

  public server_socket(ServerSocket val) {
    this.val = val;
  }

  @Override
  public void write(PrintWriter w) {
    w.print("*server-socket*");
  }

  @Override
  public void print(PrintWriter w) {
    w.print("*server-socket*");
  }

  @Override
  public boolean eq(datum dt) {
    // Identity of the wrapper, not of the socket: two wrappers of one ServerSocket are not eq.
    return dt == this;
  }

  public static void install(environ env) throws sc_exception {
    env.install(new server_socket_create());
    env.install(new server_socket_accept());
    env.install(new server_socket_close());
  }
}
