/*
 * Exercises ports from scripts: reading data and text, binary copying through binbuf buffers, the
 * modes of open-file, a thread run from a file port, a TCP port fed by a Java client, and port
 * errors. Helpers resolve names inside a per-test temporary folder, and results are compared with
 * lines(...).
 */
package net.obsara.scmlib2;

import static net.obsara.scmlib2.Repl.lines;
import static net.obsara.scmlib2.Repl.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PortsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    String path(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    String text(String name) throws Exception {
        return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()),
            StandardCharsets.UTF_8);
    }

    void write(String name, String text) throws Exception {
        Files.write(new File(tmp.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readingText() throws Exception {
        write("data.scm", "(a 1) \"two\"\n");
        write("text.txt", "ab\ncd\n");
        // After read-line takes ab, the characters c, d and newline follow, and then both
        // read-char and read-line give the eof object. read-byte gives 97 for a.
        assertEquals(lines("(a 1)", "\"two\"", "*eof-object*", "\"ab\"", "#\\c", "#t", "#\\d",
                "#\\newline", "#t", "#t", "97"), run(
            "(define in (open-input-file \"" + path("data.scm") + "\"))\n"
            + "(read in)\n(read in)\n(read in)\n"
            + "(define t (open-file \"" + path("text.txt") + "\" \"r\"))\n"
            + "(read-line t)\n(read-char t)\n(char-ready? t)\n(read-char t)\n(read-char t)\n"
            + "(eof-object? (read-char t))\n(eof-object? (read-line t))\n(close-input-port t)\n"
            + "(read-byte (open-input-file \"" + path("text.txt") + "\"))\n"));
    }

    @Test
    public void binaryCopy() throws Exception {
        byte[] data = new byte[10000];
        // Multiplying by 7 and casting to byte gives a varied pattern, so a misplaced chunk would
        // change the copied bytes.
        for (int i = 0; i < data.length; i++) data[i] = (byte)(i * 7);
        Files.write(new File(tmp.getRoot(), "src.bin").toPath(), data);
        // binary-read gives the count read, or an eof object at end, and copy writes only n bytes
        // of each fill. So the short last chunk of 10000 = 4096 + 4096 + 1808 is copied exactly.
        assertEquals(lines("4096", "10000"), run(
            "(define in (open-file \"" + path("src.bin") + "\" \"rb\"))\n"
            + "(define out (open-file \"" + path("dst.bin") + "\" \"wb\"))\n"
            + "(define buf (binbuf-create 4096))\n"
            + "(binbuf-length buf)\n"
            + "(define (copy total) (let ((n (binary-read in buf)))"
            + " (if (eof-object? n) total (begin (binary-write out buf n) (copy (+ total n))))))\n"
            + "(copy 0)\n(close-port in)\n(close-port out)\n"));
        assertArrayEquals(data, Files.readAllBytes(new File(tmp.getRoot(), "dst.bin").toPath()));
    }

    @Test
    public void openFileModesGiveTheirKindOfPort() throws Exception {
        // Mode a appends cd after ab. b.bin ends up holding three bytes, 1, 1 and 255, so the
        // first read gives 3, index 2 is 255 and the second read hits end. Mode x gives '(), and a
        // text port is refused by binary-write.
        assertEquals(lines("3", "255", "*eof-object*", "'()",
                "; binary-write: binary output port required."), run(
            "(define o (open-file \"" + path("t.txt") + "\" \"w\"))\n(display \"ab\" o)\n(close-port o)\n"
            + "(define o (open-file \"" + path("t.txt") + "\" \"a\"))\n(display \"cd\" o)\n(close-port o)\n"
            + "(define b (binbuf-create 2))\n(binbuf-set! b 0 1)\n(binbuf-set! b 1 255)\n"
            + "(define o (open-file \"" + path("b.bin") + "\" \"wb\"))\n(binary-write o b 1)\n(close-port o)\n"
            + "(define o (open-file \"" + path("b.bin") + "\" \"w+b\"))\n(binary-write o b)\n(close-port o)\n"
            + "(define i (open-file \"" + path("b.bin") + "\" \"rb\"))\n(define r (binbuf-create 8))\n"
            + "(binary-read i r)\n(binbuf-ref r 2)\n(binary-read i r)\n"
            + "(open-file \"" + path("t.txt") + "\" \"x\")\n"
            + "(binary-write (open-file \"" + path("u.txt") + "\" \"w\") b)\n"));
        assertEquals("abcd", text("t.txt"));
    }

    @Test
    public void threadRunsAFilePort() throws Exception {
        write("job.scm", "(define (sq x) (* x x))\n(display (sq 7))\n(newline)\n");
        // thread-create runs the forms read from the port in a new thread, which is IDLE until
        // started and no longer alive after the join.
        assertEquals(lines("\"IDLE\"", "49", "#f"), run(
            "(define t (thread-create (open-input-file \"" + path("job.scm") + "\")))\n"
            + "(thread-state t)\n(thread-start t)\n(thread-join t)\n(thread-alive? t)\n"));
    }

    @Test
    public void tcpPortReadsWhatAClientSends() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // The client retries every 50 ms, up to 100 times, because the script's port may not be
        // listening yet on the first attempt.
        Thread client = new Thread(() -> {
            for (int i = 0; i < 100; i++) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    OutputStream o = s.getOutputStream();
                    o.write("(hello 1)\nworld\n".getBytes(StandardCharsets.UTF_8));
                    return;
                } catch (Exception e) {
                    try { Thread.sleep(50); } catch (InterruptedException ie) { return; }
                }
            }
        });
        client.start();
        // read takes (hello 1) and leaves the rest of that line, so the first read-line gives an
        // empty string before world.
        assertEquals(lines("(hello 1)", "\"\"", "\"world\""), run(
            "(define p (open-tcp-port " + port + "))\n(read p)\n(read-line p)\n(read-line p)\n"));
        // Joining makes sure the client thread has ended before the test returns.
        client.join();
    }

    @Test
    public void portErrors() throws Exception {
        // A missing input file gives '() instead of an error. The failed write to /dev/full shows
        // up as one line carrying the system's message.
        assertEquals(lines("'()", "; read-line: input port required.",
                "; thread-create: input port required.", "; close-input-port: too few arguments.",
                "; No space left on device"),
            run("(open-input-file \"" + path("missing.scm") + "\")\n(read-line 1)\n"
                + "(thread-create \"x\")\n(close-input-port)\n"
                + "(define full (open-file \"/dev/full\" \"wb\"))\n"
                + "(binary-write full (binbuf-create 10))\n(close-port full)\n"));
    }
}
