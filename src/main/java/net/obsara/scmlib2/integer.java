package net.obsara.scmlib2;

import java.io.PrintWriter;

/**
 * 32-bit exact number. Arithmetic with another integer stays integer; with a real it widens this
 * value to double and returns a real.
 */
public final class integer extends number {
  public static boolean p(datum dt){
    return dt instanceof integer;
  }

  int val;
  public void write(PrintWriter w){
    w.print(val);
  }
  public void print(PrintWriter w){
    w.print(val);
  }
  /**
   * Only another integer can be eq, so 1 is not eq to real 1.0, although eqp reports them equal.
   */
  public boolean eq(datum dt){
    if (dt == null || !p(dt))
      return false;
    return val == ((integer)dt).val;
  }
  public integer(int val){
    this.val = val;
  }
  public int getval() {
    return val;
  }
  public double double_value() {
    return val;
  }
  /**
   * Any operand that is not an integer is a real; the same holds for every mixed operation below.
   */
  public number add(number x) {
    if(x instanceof integer)
      return new integer(val + ((integer)x).val);
    return new real((double)val + ((real)x).val);
  }
  public boolean eqp(number x) {
    if(x instanceof integer)
      return val == ((integer)x).val;
    return (double)val == ((real)x).val;
  }
  public number mul(number x) {
    if(x instanceof integer)
      return new integer(val * ((integer)x).val);
    return new real((double)val * ((real)x).val);
  }
  public number sub(number x) {
    if(x instanceof integer)
      return new integer(val - ((integer)x).val);
    return new real((double)val - ((real)x).val);
  }
  /**
   * An exact quotient stays integer; any other, division by zero included, is a real.
   */
  public number div(number x) {
    if(x instanceof integer) {
      int d = ((integer)x).val;
      if(d != 0 && val % d == 0)
        return new integer(val / d);
      return new real((double)val / (double)d);
    }
    return new real((double)val / ((real)x).val);
  }
  /**
   * Bitwise operations need an integer operand; a real one throws.
   */
  static int bits(number x) throws sc_exception {
    if(!(x instanceof integer))
      throw new sc_exception("integer required.");
    return ((integer)x).val;
  }
  public number bits_or(number x) throws sc_exception {
    return new integer(val | bits(x));
  }
  public number bits_and(number x) throws sc_exception {
    return new integer(val & bits(x));
  }
  public number bits_xor(number x) throws sc_exception {
    return new integer(val ^ bits(x));
  }
  public number bits_not() throws sc_exception {
    return new integer(~val);
  }
  public number bits_sl(number x) throws sc_exception {
    return new integer(val << bits(x));
  }
  public number bits_sr(number x) throws sc_exception {
    return new integer(val >>> bits(x));
  }
  public number bits_sra(number x) throws sc_exception {
    return new integer(val >> bits(x));
  }
  public boolean gtp(number x) {
    if(x instanceof integer)
      return val > ((integer)x).val;
    return (double)val > ((real)x).val;
  }
  public boolean gep(number x) {
    if(x instanceof integer)
      return val >= ((integer)x).val;
    return (double)val >= ((real)x).val;
  }
  public boolean ltp(number x) {
    if(x instanceof integer)
      return val < ((integer)x).val;
    return (double)val < ((real)x).val;
  }
  public boolean lep(number x) {
    if(x instanceof integer)
      return val <= ((integer)x).val;
    return (double)val <= ((real)x).val;
  }
  /**
   * Returns -1, 0 or 1.
   */
  public int comp(int x) {
    if(val < x)
      return -1;
    else if(val == x)
      return 0;
    else
      return 1;
  }
  public string tostring() {
    return new string(val);
  }
}
