/*
 * Scheme /: with one argument returns 1 divided by it; with more, divides the first number by each
 * later number from left to right.
 */
package net.obsara.scmlib2;

class div extends proc {
    div() {
        super("/");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        pair pa;

        if (expr == null) {
            return new integer(0);
        }

        pa = (pair)expr;
        expr = pa.car;
        scm_assert(number.p(expr), "number required.");

        pa = (pair)pa.cdr;
        if (pa == null) {
            return new integer(1).div((number)expr);
        }

        scm_assert(pair.p(pa));
        number a = (number)expr;

        // Left fold over the remaining arguments: (/ 12 2 3) computes 12 div 2, then divides that
        // result by 3.
        while (pa != null) {
            expr = pa.car;
            scm_assert(number.p(expr), "number required.");

            a = a.div((number)expr);
            pa = (pair)pa.cdr;
        }
        return a;
    }
}
