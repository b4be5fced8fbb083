/*
 * Wraps a Java double as the interpreter's real number type. Arithmetic and ordering methods
 * accept another real or an integer, widening the integer to double. Each arithmetic result is a
 * new real, so mixing a real with an integer always yields a real. Bit operations throw an
 * sc_exception, because they need integers.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public final class real extends number {
  public static boolean p(datum dt){
    return dt instanceof real;
  }

  /**
   * The value is mutable through set_value, and eq compares it by value, not by identity.
   */
  double val;
  /**
   * write and print both use Java's double formatting, so 1.0 prints as "1.0" and 1e21 prints as
   * "1.0E21".
   */
  public void write(PrintWriter w){
    w.print(val);
  }
  public void print(PrintWriter w){
    w.print(val);
  }
  /**
   * True only for another real holding the same double, so integer 1 is not eq to real 1.0 (eqp
   * treats them as equal). NaN is never eq, even to itself, because == is used.
   */
  public boolean eq(datum dt){
    if (dt == null || !p(dt))
      return false;
    return val == ((real)dt).val;
  }
  public real(double val){
    this.val = val;
  }
  public double getval() {
    return val;
  }
  public double double_value() {
    return val;
  }
  public void set_value(double val) {
    this.val = val;
  }
  /**
   * For example, 1.5 plus integer 2 returns real 3.5.
   */
  public number add(number x) {
    if(x instanceof real)
      return new real(this.val + ((real)x).val);
    return new real(this.val + (double)((integer)x).val);
  }
  /**
   * Numeric equality across types, so 2.0 eqp integer 2 is true.
   */
  public boolean eqp(number x) {
    if(x instanceof integer)
      return val == (double)((integer)x).val;
    return val == ((real)x).val;
  }
  public number mul(number x) {
    if(x instanceof real)
      return new real(val * ((real)x).val);
    return new real(val * (double)((integer)x).val);
  }
  public number sub(number x) {
    if(x instanceof real)
      return new real(val - ((real)x).val);
    return new real(val - (double)((integer)x).val);
  }
  /**
   * Plain double division, so dividing by zero gives Infinity or NaN instead of an exception, for
   * example 1.0 / 0 gives Infinity.
   */
  public number div(number x) {
    if(x instanceof real)
      return new real(val / ((real)x).val);
    return new real(val / (double)((integer)x).val);
  }
  /**
   * All seven bit operations reject a real receiver with the same message.
   */
  public number bits_or(number x) throws sc_exception {
    throw new sc_exception("integer required.");
  }
  public number bits_and(number x) throws sc_exception {
    throw new sc_exception("integer required.");
  }
  public number bits_xor(number x) throws sc_exception {
    throw new sc_exception("integer required.");
  }
  public number bits_not() throws sc_exception {
    throw new sc_exception("integer required.");
  }
  public number bits_sl(number x) throws sc_exception {
    throw new sc_exception("integer required.");
  }
  public number bits_sr(number x) throws sc_exception {
    throw new sc_exception("integer required.");
  }
  public number bits_sra(number x) throws sc_exception {
    throw new sc_exception("integer required.");
  }
  public boolean gtp(number x) {
    if(x instanceof integer)
      return val > (double)((integer)x).val;
    return val > ((real)x).val;
  }
  public boolean gep(number x) {
    if(x instanceof integer)
      return val >= (double)((integer)x).val;
    return val >= ((real)x).val;
  }
  public boolean ltp(number x) {
    if(x instanceof integer)
      return val < (double)((integer)x).val;
    return val < ((real)x).val;
  }
  public boolean lep(number x) {
    if(x instanceof integer)
      return val <= (double)((integer)x).val;
    return val <= ((real)x).val;
  }
  /**
   * Returns -1, 0 or 1 against an int, so 2.5 compared with 3 gives -1. NaN gives 1, because both
   * tests are false.
   */
  public int comp(int x) {
    if(val < (double)x)
      return -1;
    else if(val == (double)x)
      return 0;
    else
      return 1;
  }
  public string tostring() {
    return new string(Double.toString(val));
  }
}
