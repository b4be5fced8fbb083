/*
 * Checks the core evaluator end to end: each test feeds Scheme source to Repl.run and compares the
 * printed text with lines(...), one entry per printed result or error. Definitions print nothing
 * and add no entry.
 */
package net.obsara.scmlib2;

import static net.obsara.scmlib2.Repl.lines;
import static net.obsara.scmlib2.Repl.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoreTest {
    @Test
    public void defineAndCallClosures() throws Exception {
        // Each counter call gets its own n: two calls raise it to 2, the third returns 3, and
        // adding 4 gives 7.
        assertEquals(lines("15", "(2 3)", "7"), run(
            "(define (make-adder n) (lambda (x) (+ x n)))\n"
            + "(define add5 (make-adder 5))\n"
            + "(add5 10)\n"
            + "((lambda (a . rest) rest) 1 2 3)\n"
            + "(define (counter) (define n 0) (lambda () (set! n (+ n 1)) n))\n"
            + "(let ((c (counter))) (c) (c) (+ (c) 4))\n"));
    }

    @Test
    public void namedLetAndLetStar() throws Exception {
        // In plain let, the init (y x) sees the outer x, so the result is (1 2) and the global x
        // stays 1.
        assertEquals(lines("120", "(1 2 3)", "(1 2)", "1"), run(
            "(let loop ((i 5) (acc 1)) (if (= i 0) acc (loop (- i 1) (* acc i))))\n"
            + "(let* ((a 1) (b (+ a 1)) (c (+ b 1))) (list a b c))\n"
            + "(define x 1)\n"
            + "(let ((x 2) (y x)) (list y x))\n"
            + "x\n"));
    }

    @Test
    public void conditionals() throws Exception {
        // Only #f is false, so (if 0 ...) gives yes, and here and/or give #t rather than their
        // last value. The one-armed if and the unmatched case print nothing, so twelve forms give
        // ten lines.
        assertEquals(lines("yes", "no", "b", "two", "other", "#f", "#t", "#t", "#f", "0"), run(
            "(if 0 'yes 'no)\n"
            + "(if #f 'yes 'no)\n"
            + "(if #f 'never)\n"
            + "(cond ((= 1 2) 'a) ((= 1 1) 'b) (else 'c))\n"
            + "(case (+ 1 1) ((1) 'one) ((2 3) 'two) (else 'other))\n"
            + "(case 'z ((a) 'one) (else 'other))\n"
            + "(and 1 #f (car 1))\n"
            + "(and 1 2)\n"
            + "(or #f 3)\n"
            + "(or #f #f)\n"
            + "(case 9 ((1) 'one))\n"
            + "0\n"));
    }

    @Test
    public void tailCallsRunInConstantStack() throws Exception {
        // A million calls in tail position; the test can only finish if these calls do not each
        // add a Java stack frame.
        assertEquals(lines("1000000"), run(
            "(define (count n acc) (if (= n 0) acc (count (- n 1) (+ acc 1))))\n"
            + "(count 1000000 0)\n"));
    }

    @Test
    public void applyEvalAndLength() throws Exception {
        // apply puts its last list after the leading arguments: 1 + 2 + 3 + 4 = 10.
        assertEquals(lines("10", "6", "3", "0", "; length: list required."), run(
            "(apply + 1 2 (list 3 4))\n"
            + "(eval (list '* 2 3))\n"
            + "(length '(a b c))\n"
            + "(length '())\n"
            + "(length '(1 . 2))\n"));
    }

    @Test
    public void installLoadsAClassByName() throws Exception {
        assertEquals(lines("\"hello from ext\"",
                "; install: java.lang.ClassNotFoundException: no.such.Class"), run(
            "(install \"net.obsara.scmlib2.ext\")\n"
            + "(ext-hello)\n"
            + "(install \"no.such.Class\")\n"));
    }

    @Test
    public void errorsAreReportedAndTheLoopGoesOn() throws Exception {
        assertEquals(lines("; f: too many arguments.", "; f: too few arguments.",
                "; unbound variable: nowhere", "; car: pair required.", "; syntax error.", "3"),
            run("(define (f a) a)\n(f 1 2)\n(f)\nnowhere\n(car 1)\n#()\n(+ 1 2)\n"));
    }

    @Test
    public void interpreterPromptsAndPrintsEachResult() throws Exception {
        // The expected text shows a "> " prompt before each result and a final prompt at end of
        // input.
        String out = Repl.main("net.obsara.scmlib2.scheme", "(+ 1 2)\n'(a \"b\")\n'()\n");
        assertEquals("> 3\n> (a \"b\")\n> '()\n> ", out);
        java.io.File f = java.io.File.createTempFile("run", ".scm");
        f.deleteOnExit();
        java.nio.file.Files.write(f.toPath(), "(display (* 6 7))\n".getBytes("UTF-8"));
        // Given a file argument, the file runs, and display writes 42 with no newline between the
        // two prompts.
        assertEquals("> 42> ", Repl.main("net.obsara.scmlib2.scheme", "", f.getPath()));
    }

    @Test
    public void traceShowsEachCall() throws Exception {
        String out = Repl.main("net.obsara.scmlib2.scheme",
            "(define (sq x) (* x x))\n(trace #t)\n(sq 3)\n(trace #f)\n(sq 4)\n");
        assertTrue(out, out.contains("> #t\n> 9\n> #f\n> 16"));
    }
}
