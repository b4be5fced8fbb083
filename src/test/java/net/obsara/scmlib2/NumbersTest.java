/*
 * Checks the numeric procedures through Repl.run: arithmetic that mixes exact and real numbers,
 * comparisons, bit operations on integers, math functions and conversions, each with the error
 * line printed for a bad argument.
 */
package net.obsara.scmlib2;

import static net.obsara.scmlib2.Repl.lines;
import static net.obsara.scmlib2.Repl.run;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumbersTest {
    @Test
    public void arithmetic() throws Exception {
        // A division that is not exact gives a real (7/2 is 3.5), while 6/3 stays 2. Dividing by
        // zero gives Infinity, but remainder by zero is an error, and (/ 2) gives the reciprocal
        // 0.5.
        assertEquals(lines("6", "3.5", "0", "3.5", "2", "Infinity", "-5", "24", "3", "1", "255",
                "0.5", "; remainder: division by zero.", "1"),
            run("(+ 1 2 3)\n(+ 1 2.5)\n(+)\n(/ 7 2)\n(/ 6 3)\n(/ 1 0)\n(- 5)\n(* 2 3 4)\n"
                + "(quotient 7 2)\n(remainder 7 2)\n#xff\n(/ 2)\n(remainder 7 0)\n1\n"));
    }

    @Test
    public void comparison() throws Exception {
        assertEquals(lines("#t", "#f", "#t", "#f", "#t", "#t", "#f", "#t", "#t", "#f"),
            run("(> 3 2 1)\n(> 3 3)\n(<= 1 1 2)\n(<= 2 1)\n(>= 3 3 1)\n(< 1 2.5 3)\n"
                + "(= 1 2)\n(= 2 2.0)\n(even? 4)\n(even? -3)\n"));
    }

    @Test
    public void bitOperations() throws Exception {
        // With no arguments, bits-and gives -1 and bits-or gives 0. Shifting -1 right by 28 gives
        // 15 logically and -1 arithmetically, as with 32-bit ints.
        assertEquals(lines("8", "14", "6", "-1", "0", "-1", "15", "-1", "16"),
            run("(bits-and 12 10)\n(bits-or 12 10)\n(bits-xor 12 10)\n(bits-and)\n(bits-or)\n"
                + "(bits-not 0)\n(bits-shift-right -1 28)\n(bits-shift-right-arithmetic -1 28)\n"
                + "(bits-shift-left 1 4)\n"));
    }

    @Test
    public void aRealGivenToABitOperationIsAnError() throws Exception {
        assertEquals(lines("; bits-and: integer required.", "; integer required.",
                "; bits-not: too few arguments."),
            run("(bits-and 1.5 1)\n(bits-shift-left 1.5 1)\n(bits-not)\n"));
    }

    @Test
    public void mathFunctions() throws Exception {
        // An exact base with a non-negative exponent stays exact (1024), a negative exponent gives
        // 0.5, and round 2.5 gives 2.0, rounding half to even.
        assertEquals(lines("1024", "0.5", "8.0", "5", "2.5", "2.0", "-3.0", "2.0", "1.0",
                "0.7853981633974483", "; expt: number required."),
            run("(expt 2 10)\n(expt 2 -1)\n(expt 2.0 3)\n(abs -5)\n(abs -2.5)\n(floor 2.7)\n"
                + "(floor -2.5)\n(round 2.5)\n(exp 0)\n(atan 1)\n(expt 2 \"x\")\n"));
    }

    @Test
    public void conversions() throws Exception {
        assertEquals(lines("#\\A", "\"ab\"", "\"\"", "#(1 \"b\" c)", "; vector: too few arguments.",
                "; string: character required.", "; integer->char: integer required."),
            run("(integer->char 65)\n(string #\\a #\\b)\n(string)\n(vector 1 \"b\" 'c)\n(vector)\n"
                + "(string 1)\n(integer->char #\\a)\n"));
    }
}
