/*
 * Wraps a URLConnection as a Scheme datum that always prints as a fixed marker and compares only
 * by identity, and registers the url-connection procedures in an environment.
 */
package net.obsara.scmlib2.net;

import java.io.PrintWriter;
import java.net.URLConnection;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme datum wrapping a java.net.URLConnection.
 */
public class urlconn extends datum {
  public URLConnection val;

  public static boolean p(datum dt) {
    return dt instanceof urlconn;
  }

  public urlconn(URLConnection val) {
    this.val = val;
  }

  public URLConnection getval() {
    return val;
  }

  @Override
  public void write(PrintWriter w) {
    w.print("*url-connection*");
  }

  @Override
  public void print(PrintWriter w) {
    w.print("*url-connection*");
  }

  @Override
  public boolean eq(datum dt) {
    // Two wrappers around the same connection are not eq.
    return dt == this;
  }

  /**
   * Installs seven procedures; scripts can call url-connection-create and the others only once
   * this has run for their environment.
   */
  public static void install(environ env) throws sc_exception {
    env.install(new urlconn_create());
    env.install(new urlconn_setproperty());
    env.install(new urlconn_open());
    env.install(new urlconn_getrescode());
    env.install(new urlconn_get_header_field());
    env.install(new urlconn_getinport());
    env.install(new urlconn_getoport());
  }
}
