/*
 * Turns lexer tokens into datums by reading one token per call. Nested structure comes from
 * read_pair and read_vector, which call read again. A close paren comes back as a term marker and
 * a dot as a dot marker, and only the list and vector readers interpret them. All calls therefore
 * have to go through the one lex over the shared BufferedReader, in order.
 */
package net.obsara.scmlib2;

import java.io.BufferedReader;
import java.io.IOException;

public class reader {
  BufferedReader in;
  lex lx;
  public reader(BufferedReader in){
    this.in = in;
    // creates a lexical analyser over the input stream
    this.lx = new lex(in);
  }
  public datum read() throws sc_exception, IOException {
    int t;
    t = lx.yy_lex();
    // token codes returned by the lexer
    switch (t){
    case lex.identifier:
      return symbol.factory(lx.get_literal());
    case lex.bool:
      // Only the literal "t" gives true; every other bool literal gives false.
      if(lx.get_literal().equals("t"))
        return new bool(true);
      return new bool(false);
    case lex.integer: {
      String s = lx.get_literal();
      // A leading '+' is stripped before parsing. The value is parsed as a long and then narrowed
      // to int, which keeps the low 32 bits, so "+42" gives 42 and 4294967297 gives 1.
      if(s.charAt(0) == '+')
        s = s.substring(1, s.length());
      return new integer((int)Long.parseLong(s));
    }
    case lex.real: {
      String s = lx.get_literal();
      if(s.charAt(0) == '+')
        s = s.substring(1, s.length());
      // The '+' is stripped here too, and the rest is parsed as a Java double, so "+1.5" gives
      // 1.5.
      return new real(new Double(s));
    }
    case lex.character:
      // Only the first character of the literal is used.
      return new character(lx.get_literal().charAt(0));
    case lex.string:
      return new string(lx.get_literal());
    case lex.lpar:
      return read_pair();
    case lex.rpar:
      // The term marker is not a value: read_pair and read_vector watch for it to find the end of
      // a sequence.
      return new term();
    case lex.vector:
      return read_vector();
    case lex.quote:
    case lex.quasiquote:
    case lex.unquote:
    case lex.unquote_splicing:{
      // (quote obj) and the like
      pair anchor = new pair();
      symbol sym;
      switch(t){
      case lex.quote:
        sym = symbol.factory("quote");
        break;
      case lex.quasiquote:
        sym = symbol.factory("quasiquote");
        break;
      case lex.unquote:
        sym = symbol.factory("unquote");
        break;
      case lex.unquote_splicing:
        sym = symbol.factory("unquote-splicing");
        break;
      default:
        return null;
      }
      anchor.set_car(sym);
      // The quoted datum is read recursively, so 'x gives (quote x) and ''x gives (quote (quote
      // x)).
      anchor.set_cdr(new pair(read(),null));
      return anchor;
    }
    case lex.dot:
      return new dot();
    default:
      // After this message, null is returned, which is the same value that stands for the empty
      // list.
      output_port.stderr.println("; unexpected character ("+lx.get_literal()+")");
    }
    return null;
  }
  /**
   * Called after '(' has been read, and reads elements until ')'. After a dot, exactly one more
   * datum is taken as the tail, so (a . b) gives a pair with car a and cdr b. An immediate ')'
   * gives null, the empty list.
   */
  datum read_pair() throws sc_exception, IOException {
    datum dt = read();
    if(term.p(dt)) {
      // empty list
      return null;
    }
    pair pa;
    pair anchor = pa = new pair(dt, null);
    // The loop stops on either ')' or '.', and leaves that marker in dt for the checks below.
    while(!term.p(dt=read()) && !dot.p(dt)) {
      pa.set_cdr(new pair(dt,null));
      pa = (pair)pa.cdr();
    }
    if(dot.p(dt)){
      pa.set_cdr(read());
      dt = read();
    }
    // This fails when anything follows the dotted tail, as in (a . b c), or when the input ends at
    // the dot.
    errors.scm_assert(term.p(dt));
    return anchor;
  }
  /**
   * Elements are first collected into a list, because the count is unknown until ')' arrives, and
   * are then copied into a vector of exactly that length. The first read must not be ')', so an
   * empty vector literal is rejected.
   */
  datum read_vector() throws sc_exception, IOException {
    datum dt = read();
    errors.scm_assert(!term.p(dt));
    pair pa;
    pair anchor = pa = new pair(dt, null);
    while(!term.p(dt=read())) {
      pa.set_cdr(new pair(dt, null));
      pa = (pair)pa.cdr();
    }
    vector v = new vector(anchor.length());
    pa = anchor;
    int i = 0;
    while(pa!=null) {
      v.set(i++, pa.car());
      pa = (pair)pa.cdr();
    }
    return v;
  }
}
