/*
 * Implements set-system-property: takes a key string and a value string and sets the JVM system
 * property. It returns the previous value as a string, or null, the empty list, when there was
 * none.
 */
package net.obsara.scmlib2;

class setsysprop extends proc {
  setsysprop(){
    super("set-system-property");
  }
  public datum apply(datum expr, environ env, thread th) throws sc_exception{
    String key, value, r;

    scm_assert(pair.p(expr), "too few arguments.");
    pair pa = (pair)expr;

    scm_assert(string.p(pa.car), "string required.");
    key = ((string)pa.car).getval();

    scm_assert(pair.p(pa.cdr), "too few arguments.");
    pa = (pair)pa.cdr;

    scm_assert(string.p(pa.car), "string required.");
    value = ((string)pa.car).getval();

    scm_assert(pa.cdr == null, "too many arguments.");
    r = System.setProperty(key, value);
    return (r==null)? null : new string(r);
  }
}
