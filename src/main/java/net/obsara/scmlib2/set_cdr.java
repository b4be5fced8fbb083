/*
 * Implements set-cdr!: takes a pair and a value, replaces the pair's cdr in place, and returns
 * undefined; the change shows through every reference to that pair.
 */
package net.obsara.scmlib2;

class set_cdr extends proc {
  set_cdr(){
    super("set-cdr!");
  }
  public datum apply(datum expr, environ env, thread th) throws sc_exception{
    scm_assert(expr != null, "too few arguments.");

    pair pa = (pair)expr;
    expr = pa.car;
    scm_assert(pair.p(expr), "pair required.");
    pair t = (pair)expr;
    scm_assert(pair.p(pa.cdr), "too few arguments.");
    pa = (pair)pa.cdr;
    scm_assert(pa.cdr == null, "too many arguments.");
    t.cdr = pa.car;
    return undefined.ref;
  }
}
