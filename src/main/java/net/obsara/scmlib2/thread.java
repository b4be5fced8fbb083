/*
 * Base type for interpreter threads. Each one wraps a Java Thread with its own input, output and
 * error ports, an environment and a coarse state in stat. Construction only builds the Java
 * Thread; start() marks it running and launches it, and join() and alivep() hand off to it.
 * sleep(), pause() and interrupt() all synchronize on the object itself, so interrupt() can read
 * stat while a sleeper is parked in wait(), which releases that monitor. install() registers the
 * thread procedures in an environment.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;
import java.util.Calendar;

public abstract class thread extends datum implements Runnable {
  public Thread th;
  public input_port in;
  public output_port out;
  public output_port err;
  public environ env;
  /**
   * Holds one of SIDL, SRUN, SSLEEP or SZOMB. start() sets it to SRUN, and sleep() switches it
   * between SRUN and SSLEEP.
   */
  public int stat; // state
  // interrupt flag
  public boolean iflag;

  static boolean p(datum dt) {
    return dt instanceof thread;
  }

  public static final int SIDL = 0; // idle
  public static final int SRUN = 1; // running
  public static final int SSLEEP = 2; // blocked
  public static final int SZOMB = 3; // defunct(zombie)

  /**
   * Shared lock around idc, so constructors running at the same time never hand out the same id;
   * the first thread gets 0 and the next gets 1.
   */
  static Integer sem = new Integer(0);
  static int idc = 0;
  int id;

  public void write(PrintWriter w) {
    w.print("*thread*");
  }

  public void print(PrintWriter w) {
    w.print("*thread*");
  }

  public boolean eq(datum dt) {
    return dt == this;
  }

  public thread(environ env, input_port in, output_port out, output_port err) {
    this.in = in;
    this.out = out;
    this.err = err;
    // The thread keeps a new environ built from env rather than env itself.
    this.env = new environ(env);
    stat = SIDL;
    iflag = false;
    synchronized (sem) {
      id = idc++;
    }
    // The Java thread runs this object's run(), but it does not begin until start() is called.
    th = new Thread(this);
  }

  public thread(environ env, input_port in, output_port out) {
    this.in = in;
    this.out = out;
    this.err = output_port.stderr;
    // Same as the four-argument constructor, except that errors go to the process-wide stderr
    // port.
    this.env = new environ(env);
    stat = SIDL;
    iflag = false;
    synchronized (sem) {
      id = idc++;
    }
    th = new Thread(this);
  }

  public int getid() {
    return id;
  }

  public void join() {
    try {
      // Blocks the caller until the Java thread ends. If the caller is interrupted, that is
      // reported on stderr and join returns without waiting further.
      th.join();
    } catch (InterruptedException ie) {
      output_port.stderr.println("thread.join(): InterruptedException");
      output_port.stderr.flush();
    }
  }

  public boolean alivep() {
    return th.isAlive();
  }

  public void start() {
    // stat is set before the Java thread starts, so code running in it already reads SRUN.
    stat = SRUN;
    th.start();
  }

  public abstract void stop();

  public void sleep(int n, boolean infinity) {
    synchronized (this) {
      // An interrupt raised while the thread was running is consumed here: the flag is cleared and
      // this call returns at once without sleeping.
      if (iflag) {
        iflag = false;
        return;
      }
      stat = SSLEEP;
      try {
        // With infinity set, the loop ends only when wait() throws, that is, when interrupt()
        // interrupts the Java thread. Otherwise it waits up to n milliseconds or until notified; n
        // of 0 waits without limit, as Object.wait does.
        if (infinity)
          while (true) wait();
        else
          wait(n);
      }
      catch (InterruptedException ie) {}
      // Reached on timeout, on notify or on interruption, since the InterruptedException is
      // swallowed.
      stat = SRUN;
    }
  }

  public void pause(int n) {
    synchronized (this) {
      Calendar cal = Calendar.getInstance();
      long a, b; // now and deadline
      b = a = cal.getTimeInMillis();
      b += (long) n;
      // Waits until the deadline b. A notify or a timeout ends the wait, while an interruption
      // refreshes a and waits out the rest; for example, n = 500 interrupted after 200 ms waits
      // about 300 ms more. iflag is not consulted here.
      while (a < b) {
        try {
          wait(b - a);
          //FIXME if return by notify(), we should check the event.
          break;
        } catch (InterruptedException ie) {
          // interrupted: wait for the rest of the time.
          a = Calendar.getInstance().getTimeInMillis();
        }
      }
    }
  }

  public void interrupt() {
    synchronized (this) {
      // A running thread cannot be woken, so the flag is left for its next sleep() to see. A
      // sleeping thread is interrupted out of wait(). Idle or defunct threads are left alone.
      switch (stat) {
        case SIDL:
        case SZOMB: break;
        case SRUN: iflag = true; break;
        case SSLEEP: th.interrupt(); break;
      }
    }
  }

  public input_port get_stdin() {
    return in;
  }

  public output_port get_stdout() {
    return out;
  }

  public output_port get_stderr() {
    return err;
  }

  public static void install(environ env) throws sc_exception {
    env.install(new thread_create());
    env.install(new thread_join());
    env.install(new thread_alivep());
    env.install(new thread_start());
    env.install(new thread_stop());
    env.install(new interrupt());
    env.install(new current_thread());
    env.install(new coroutine());
    env.install(new thread_state());
  }
}
