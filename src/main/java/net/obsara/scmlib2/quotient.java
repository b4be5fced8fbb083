/*
 * Implements quotient for exactly two integers, rejecting a zero divisor before dividing.
 */
package net.obsara.scmlib2;

class quotient extends proc {
    quotient () { super("quotient"); }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(expr!=null, "too few arguments.");
	    pair pa=(pair)expr;
	    
	    scm_assert(integer.p(pa.car), "integer required.");
	    integer a=(integer)pa.car;
	    
	    scm_assert(pa.cdr!=null, "too few arguments.");
	    pa=(pair)pa.cdr;
	    
	    scm_assert(integer.p(pa.car), "integer required.");
	    integer b=(integer)pa.car;
	    
	    scm_assert(pa.cdr==null, "too many arguments.");
	    // This is checked before dividing because Java int division by zero would throw
	    // ArithmeticException instead of sc_exception.
	    scm_assert(b.getval()!=0, "division by zero.");
	    
	    // Java int division truncates toward zero: -7 / 2 gives -3.
	    return new integer(a.getval() / b.getval());
	}
}
