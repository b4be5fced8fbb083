/*
 * Implements (write-byte n [port]). It sends the integer n through write_byte to the given port,
 * or to the calling thread's output when none is given.
 */
package net.obsara.scmlib2;

class write_byte extends proc {
  
  write_byte() {
    super("write-byte");
  }

  public datum apply(datum expr, environ env, thread th)
  throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;
    datum t = pa.car();
    scm_assert(integer.p(t), "character required.");
    integer b = (integer)t;
    output_port port = th.out;
    if (pa.cdr != null) {
      pa = (pair)pa.cdr();
      t = pa.car();
      scm_assert(output_port.p(t), "output port required.");
      port = (output_port)t;
      scm_assert(pa.cdr() == null);
    }
    port.write_byte(b);
    // Flushed on every call so the byte is not held in a buffer.
    port.flush();
    return undefined.ref;
  }
}
