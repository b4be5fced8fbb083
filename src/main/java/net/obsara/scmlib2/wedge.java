/*
 * Marker value whose only shared instance is ref. Printing it in either form emits the ee message
 * followed by a line break, and any two wedges are eq.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

class wedge extends datum {
  
  public static wedge ref = new wedge();
  String ee = "wedge: something is wrong.";
  
  public static boolean p(datum d) {
    return d instanceof wedge;
  }
  
  public boolean eq(datum d) {
    return d instanceof wedge;
  }
  
  public void write(PrintWriter out) {
    out.println(ee);
  }
  
  public void print(PrintWriter out) {
    out.println(ee);
  }
}
