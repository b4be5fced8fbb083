/*
 * Special form that evaluates its single operand in the current environment and thread and returns
 * the result.
 */
package net.obsara.scmlib2;

/**
 * (unquote expr)
 */
public class unquote extends special {
  
  public static unquote ref = new unquote();
  
  public static boolean p(datum dt) {
    return dt instanceof unquote;
  }
  
  unquote() {
    super("unquote");
  }
  
  /**
   * Lets subclasses reuse the same eval under another name.
   */
  protected unquote(String s) {
    super(s);
  }
  
  public datum eval(datum expr, environ env, thread th)
  throws sc_exception {
    scm_assert(pair.p(expr), "pair required.");
    pair p = (pair)expr;
    scm_assert(p.cdr() == null, "too many arguments.");
    return p.car().eval(env, th);
  }
}
