/*
 * Marker value that both write and print output as *dot* followed by a line break; eq is false
 * even against itself.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public class dot extends datum {
    public static boolean p(datum dt) {
        return (dt instanceof dot);
    }

    public void write(PrintWriter w) {
        w.println("*dot*");
    }

    public void print(PrintWriter w) {
        w.println("*dot*");
    }

    public boolean eq(datum dt) {
        return false;
    }
}
