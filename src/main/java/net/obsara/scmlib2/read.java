/*
 * Implements read: reads one datum from the calling thread's input port, or from the one input
 * port given, and rejects any further argument.
 */
package net.obsara.scmlib2;

class read extends proc {
  read(){
    super("read");
  }
  public datum apply(datum expr, environ env, thread th) throws sc_exception{
    input_port in = th.in;

    if(pair.p(expr)) {
      pair pa = (pair)expr;
      datum t = pa.car;
      scm_assert(input_port.p(t), "input port required.");
      in = (input_port)t;
      expr = pa.cdr;
    }
    scm_assert(expr == null, "too many arguments.");
    return in.read();
  }
}
