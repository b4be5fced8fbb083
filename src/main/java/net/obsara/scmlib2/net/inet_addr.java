/*
 * Wraps a java.net.InetAddress as a Scheme datum and registers the inet-address procedure that
 * makes one. write emits a fixed tag, while print uses the address's own toString.
 */
package net.obsara.scmlib2.net;

import java.io.PrintWriter;
import java.net.InetAddress;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme datum wrapping a java.net.InetAddress; display shows the host name and address.
 */
public class inet_addr extends datum {
  public InetAddress val;

  public static boolean p(datum dt) {
    return dt instanceof inet_addr;
  }

  public inet_addr(InetAddress val) {
    this.val = val;
  }

  @Override
  public void write(PrintWriter w) {
    w.print("*inet-address*");
  }

  @Override
  public void print(PrintWriter w) {
    w.print(val.toString());
  }

  @Override
  public boolean eq(datum dt) {
    // eq compares the wrappers themselves, so two lookups of the same host give datums that are
    // not eq.
    return dt == this;
  }

  public static void install(environ env) throws sc_exception {
    env.install(new inet_address());
  }
}
