/*
 * Implements the set! special form: the variable symbol is taken unevaluated, the value expression
 * is evaluated in env, and env.setvar assigns the result.
 */
package net.obsara.scmlib2;

class setq extends special {
  setq(){
    super("set!");
  }
  public datum eval(datum expr, environ env, thread th) throws sc_exception{
    scm_assert(pair.p(expr));
    pair pa = (pair)expr;
    datum t;
    t = pa.car();
    scm_assert(symbol.p(t));
    symbol var = (symbol)t;
    scm_assert(pa.cdr() != null);
    pa = (pair)pa.cdr();
    datum val = env.eval(pa.car(), th);
    scm_assert(pa.cdr() == null);
    env.setvar(var, val);
    return undefined.ref;
  }
}
