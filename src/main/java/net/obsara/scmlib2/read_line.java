/*
 * Implements read-line: reads one line from the calling thread's input port, or from a single
 * input port argument, and rejects any extra arguments.
 */
package net.obsara.scmlib2;

class read_line extends proc {
  read_line(){
    super("read-line");
  }
  public datum apply(datum expr, environ env, thread th) throws sc_exception{
    input_port port = th.in;
    if(expr != null){
      scm_assert(pair.p(expr), "invalid argument.");
      pair pa = (pair)expr;
      datum t = pa.car;
      scm_assert(input_port.p(t), "input port required.");
      port = (input_port)t;
      scm_assert(pa.cdr == null, "too many arguments.");
    }
    return port.read_line();
  }
}
