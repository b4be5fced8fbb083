/*
 * Counting semaphore value for the interpreter. It holds a count n and compares by identity.
 * install registers the create, wait and signal primitives, each of which changes n under the
 * object's monitor.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

// P(s): synchronized(s){ while(s.n<=0) s.wait(); s.n--;}
// V(s): synchronized(s){ s.n++; s.notify();}

public class semaphore extends datum {

    int n;

    static boolean p(datum dt){ return dt instanceof semaphore; }
    public void write(PrintWriter w){
        w.print("*semaphore*");
    }
    public void print(PrintWriter w){
        w.print("*semaphore*");
    }
    public boolean eq(datum dt) {
        return dt == this;
    }

    public semaphore(int n) { this.n = n; }

    public static void install(environ env) throws sc_exception {
        env.install(new semaphore_create());
        env.install(new semaphore_wait());
        env.install(new semaphore_signal());
    }
}
