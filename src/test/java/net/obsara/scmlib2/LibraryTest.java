/*
 * Covers the library procedures through scripts: lists and quasiquote, strings, vectors, file
 * output, file-system calls, load and embedded Scheme, threads and locks, calendars, XML
 * conversion and quit. Each test runs a script through Repl.run and compares its printed results
 * and error lines with lines(...). Forms whose value is not printed, such as definitions, set-car!
 * and vector-set!, add no entry. Files the scripts use live in a per-test temporary folder, named
 * through dir() and write().
 */
package net.obsara.scmlib2;

import static net.obsara.scmlib2.Repl.lines;
import static net.obsara.scmlib2.Repl.run;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    String dir() {
        return tmp.getRoot().getPath();
    }

    /**
     * Writes the text as UTF-8, replacing any file of that name, and returns the file so callers
     * can build paths from it.
     */
    File write(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Test
    public void listsAndSymbols() throws Exception {
        // Quasiquote: ,@ splices (2) in place, giving (a 1 2 3 b). An unquote in the cdr gives (1
        // . 2), and `,x gives just 2. map over an empty list gives the empty list, which the REPL
        // prints as '().
        assertEquals(lines("(10 . 20)", "#t", "#t", "#f", "(3 2 1)", "(11 22)", "#t", "#f",
                "\"abc\"", "xy", "(a 1 2 3 b)", "#t", "#f", "#t",
                "(1 . 2)", "2", "'()", "#f",
                "; car: too few arguments.", "; map: procedure required."), run(
            "(define p (cons 1 2))\n(set-car! p 10)\n(set-cdr! p 20)\np\n(pair? p)\n"
            + "(null? '())\n(null? p)\n(reverse (list 1 2 3))\n(map + '(1 2) '(10 20))\n"
            + "(eq? 'a 'a)\n(symbol? \"a\")\n(symbol->string 'abc)\n(string->symbol \"xy\")\n"
            + "(define l '(1 2))\n`(a ,(car l) ,@(cdr l) ,(+ 1 2) b)\n"
            + "(defined? l)\n(defined? nothing)\n(> (num-pairs) 0)\n"
            + "`(1 . ,(car (cdr l)))\n`,(car (cdr l))\n(map car '())\n(pair? '())\n"
            + "(car)\n(map 1 '(1))\n"));
    }

    @Test
    public void stringsAndCharacters() throws Exception {
        // substring takes an inclusive start and an exclusive end, so 1 to 3 of hello is el.
        // string->number keeps 12 exact and reads 1.5 as a real.
        assertEquals(lines("\"abcd\"", "\"el\"", "3", "#\\b", "\"xyx\"", "#t", "#t", "#f",
                "#t", "#t", "(#\\a #\\b)", "12", "1.5", "\"42\"", "#t", "#t", "#t", "#\\A", "65",
                "; string-length: too few arguments.", "; string-append: string required."), run(
            "(string-append \"ab\" \"cd\")\n(substring \"hello\" 1 3)\n(string-length \"abc\")\n"
            + "(string-ref \"abc\" 1)\n(define s (make-string 3 #\\x))\n(string-set! s 1 #\\y)\ns\n"
            + "(string=? \"a\" \"a\")\n(string<? \"a\" \"b\")\n(string>? \"a\" \"b\")\n"
            + "(string<=? \"a\" \"a\")\n(string>=? \"b\" \"a\")\n(string->pair \"ab\")\n"
            + "(string->number \"12\")\n(string->number \"1.5\")\n(number->string 42)\n"
            + "(char-alphabetic? #\\a)\n(char-numeric? #\\1)\n(char-whitespace? #\\space)\n"
            + "(char-upcase #\\a)\n(char->integer #\\A)\n"
            + "(string-length)\n(string-append \"a\" 1)\n"));
    }

    @Test
    public void vectors() throws Exception {
        // The vector has three elements, so valid indexes are 0 to 2 and index 3 is out of bounds.
        assertEquals(lines("0", "5", "(0 5 0)", "#(1 2 3)", "; vector-ref: vector out of bounds.",
                "; make-vector: too few arguments.", "; vector-ref: vector required."), run(
            "(define v (make-vector 3 0))\n(vector-ref v 0)\n(vector-set! v 1 5)\n(vector-ref v 1)\n"
            + "(vector->list v)\n#(1 2 3)\n(vector-ref v 3)\n(make-vector)\n(vector-ref '(1) 0)\n"));
    }

    @Test
    public void outputToAFile() throws Exception {
        // display writes x and then () on one line, so the first expected line is x(). The empty
        // list shows as '() only when the REPL prints a result.
        String f = new File(tmp.getRoot(), "out.txt").getPath();
        assertEquals(lines("x()", "#t", "; display: too few arguments.",
                "; write-char: character required."), run(
            "(define o (open-output-file \"" + f + "\"))\n"
            + "(display \"hello\" o)\n(write \"q\" o)\n(newline o)\n(write-char #\\z o)\n"
            + "(write-byte 65 o)\n(display '() o)\n(close-output-port o)\n"
            + "(display \"x\" (current-output-port))\n(display '())\n(newline)\n"
            + "(eq? (current-error-port) (current-error-port))\n(display)\n(write-char 1)\n"));
        // write keeps the quotes around q, and write-byte 65 adds the single byte A.
        assertEquals("hello\"q\"\nzA()", new String(Files.readAllBytes(new File(f).toPath()),
            StandardCharsets.UTF_8));
    }

    @Test
    public void filesAndDirectories() throws Exception {
        File d = tmp.newFolder("d");
        // Three five-byte files make the later stat:size result a known 5.
        for (String n : new String[] {"a.txt", "b.txt", "c.txt"}) {
            Files.write(new File(d, n).toPath(), "12345".getBytes(StandardCharsets.UTF_8));
        }
        String p = d.getPath();
        // sort3 puts the names into a, b and c slots, so the expected list does not depend on the
        // order find-file and find-next give them. The file calls answer #t or #f: deleting e.txt
        // a second time, deleting a non-empty directory, mkdir under a missing parent and renaming
        // a directory into itself each give #f, and so does stat of a missing path.
        assertEquals(lines("#t", "(\"a.txt\" \"b.txt\" \"c.txt\")", "#t", "#t", "#t", "#f",
                "#t", "#t", "#f", "\"" + p + "\"", "#f", "#f", "#f", "#t", "5", "regular", "directory", "#f",
                "; file: too few arguments.", "; dir?: ; file required."), run(
            "(define d (file \"" + p + "\"))\n(dir? d)\n"
            + "(define (names f acc) (if (null? f) acc (names (find-next d) (cons (file->string f) acc))))\n"
            + "(define (sort3 l) (let loop ((l l) (a '()) (b '()) (c '()))"
            + " (cond ((null? l) (list a b c)) ((string=? (car l) \"a.txt\") (loop (cdr l) (car l) b c))"
            + " ((string=? (car l) \"b.txt\") (loop (cdr l) a (car l) c)) (else (loop (cdr l) a b (car l))))))\n"
            + "(sort3 (names (find-file d) '()))\n"
            + "(mkdir \"" + p + "/sub\")\n(dir? (file \"" + p + "/sub\"))\n(rmdir \"" + p + "/sub\")\n"
            + "(dir? (file \"" + p + "/sub\"))\n"
            + "(rename-file \"" + p + "/c.txt\" \"" + p + "/e.txt\")\n(delete-file \"" + p + "/e.txt\")\n"
            + "(delete-file \"" + p + "/e.txt\")\n(get-parent (file \"" + p + "/a.txt\"))\n"
            + "(delete-file \"" + p + "\")\n(mkdir \"" + p + "/no/sub\")\n"
            + "(rename-file \"" + p + "\" \"" + p + "/a.txt\")\n"
            + "(string? (pwd))\n(stat:size (stat \"" + p + "/a.txt\"))\n"
            + "(stat:type (stat \"" + p + "/a.txt\"))\n(stat:type (stat \"" + p + "\"))\n"
            + "(stat \"" + p + "/none\")\n(file)\n(dir? 1)\n"));
    }

    @Test
    public void loadChdirAndEmbeddedScheme() throws Exception {
        // In page.txt the @ form runs without output, @n inserts the value of n and \(...) inserts
        // an expression's value, giving n=2, next=3.
        write("f.scm", "(define x 5)\n(* x 2)\n");
        write("page.txt", "@(define n 2)n=@n, next=\\(+ n 1).\n");
        // The 10 comes from (* x 2) in f.scm. set-system-property gives the previous value: '()
        // the first time, then bar.
        assertEquals(lines("10", "n=2, next=3.", "3", "'()", "\"bar\"", "; load: string required."),
            run("(chdir \"" + dir() + "\")\n(load \"f.scm\")\n(parse-embeded-scheme \"page.txt\")\n"
                + "(set-system-property \"scmlib2.test\" \"bar\")\n"
                + "(set-system-property \"scmlib2.test\" \"baz\")\n(load 1)\n"));
    }

    @Test
    public void threadsAndSynchronisation() throws Exception {
        // co is IDLE until thread-start. w blocks on a zero-count semaphore, so it is still alive
        // after the pause until the signal lets it print. The main thread holds obj through
        // occupy, so w2 waits until relinquish. s2 sleeps with no limit and shows SLEEP; interrupt
        // ends it, leaving it not alive and in state ZOMB. sync on obj evaluates (car obj) and
        // gives 1.
        assertEquals(lines("\"IDLE\"", "co ran", "#t", "got it", "(1)", "#t", "occupied", "\"SLEEP\"",
                "#f", "\"ZOMB\"", "#t", "1", "; semaphore-wait: semaphore required.",
                "; thread-start: too few arguments.", "; coroutine: lambda expressin required."), run(
            "(define co (coroutine (lambda (parent) (display \"co ran\") (newline))))\n"
            + "(thread-state co)\n(thread-start co)\n(thread-join co)\n"
            + "(define sem (semaphore-create 0))\n"
            + "(define w (coroutine (lambda (p) (semaphore-wait sem) (display \"got it\") (newline))))\n"
            + "(thread-start w)\n(pause 50)\n(thread-alive? w)\n(semaphore-signal sem)\n(thread-join w)\n"
            + "(define obj (list 1))\n(occupy obj)\n"
            + "(define w2 (coroutine (lambda (p) (occupy obj) (display \"occupied\") (newline) (relinquish obj))))\n"
            + "(thread-start w2)\n(sleep 50)\n(thread-alive? w2)\n(relinquish obj)\n(thread-join w2)\n"
            + "(define s2 (coroutine (lambda (p) (sleep))))\n(thread-start s2)\n(pause 100)\n"
            + "(thread-state s2)\n(interrupt s2)\n(thread-join s2)\n(thread-alive? s2)\n"
            + "(thread-state s2)\n(eq? (current-thread) (current-thread))\n"
            + "(sync obj (car obj))\n(semaphore-wait 1)\n(thread-start)\n(coroutine 1)\n"));
    }

    @Test
    public void calendar() throws Exception {
        // Each calendar-set! is wrapped in a define so that its result is not printed. The Scheme
        // month is 1-based: setting 2 reads back 2 and the string shows the second month. Changing
        // the time zone keeps the instant and shifts only the shown clock, by nine hours here.
        assertEquals(lines("\"Thu Feb 29 10:20:30 UTC 2024\"", "29", "2",
                "\"Thu Feb 29 10:20:30 UTC 2024\"",
                "\"Thu, 29 Feb 2024 10:20:30 UTC\"", "1709202030", "\"Thu Feb 29 19:20:30 JST 2024\"",
                "#t", "#t", "#f", "; calendar-get: too few arguments."), run(
            "(define c (calendar-create \"UTC\"))\n"
            + "(define r (calendar-set! c 'year 2024))\n(define r (calendar-set! c 'month 2))\n"
            + "(define r (calendar-set! c 'date 28))\n(define r (calendar-set! c 'hour 10))\n"
            + "(define r (calendar-set! c 'minute 20))\n(define r (calendar-set! c 'second 30))\n"
            + "(calendar-add! c 'date 1)\n(calendar-get c 'date)\n(calendar-get c 'month)\n"
            + "(calendar->string c)\n(calendar->www-string c)\n(calendar->number c)\n"
            + "(calendar-set-timezone! c \"Asia/Tokyo\")\n(calendar? c)\n(define r (calendar-today! c))\n"
            + "(> (calendar-get c 'year) 2024)\n(calendar? 1)\n(calendar-get)\n"));
    }

    @Test
    public void xmlToScheme() throws Exception {
        write("doc.xml", "<root a=\"1\"><item>text</item></root>");
        write("bad.xml", "<root><a></root>");
        // Each element becomes (name attributes children...), and each attribute becomes a (name .
        // value) pair.
        String doc = "((\"root\" ((\"a\" . \"1\")) (\"item\" () \"text\")))";
        // A file that fails to parse gives '() rather than an error line, while a number argument
        // is refused.
        assertEquals(lines(doc, "'()", "; xml->scheme: URL required."), run(
            "(chdir \"" + dir() + "\")\n(xml->scheme \"doc.xml\")\n(xml->scheme \"bad.xml\")\n"
            + "(xml->scheme 1)\n"));
        // The xml2scheme main class prints the same tree for a file path, with no prompts and no
        // trailing newline.
        assertEquals(doc, Repl.main("net.obsara.scmlib2.xml2scheme", "", dir() + "/doc.xml"));
    }

    @Test
    public void quitEndsTheProgramAndRunsSignals() throws Exception {
        String out = Repl.main("net.obsara.scmlib2.scheme",
            "(signal (lambda (th) (display \"signal ran\") (newline)))\n(quit)\n(display \"never\")\n");
        // signal prints as *thread*. After (quit), ;EXIT appears and then the signal lambda runs,
        // and the following display never runs.
        assertEquals("> *thread*\n> ;EXIT\nsignal ran\n", out);
    }
}
