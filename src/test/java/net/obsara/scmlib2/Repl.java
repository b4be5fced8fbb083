package net.obsara.scmlib2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs Scheme text as the program does: a scheme thread over a toplevel, reading an input_port
 * and writing an output_port. The empty prompt puts each result on a line of its own.
 */
final class Repl {
    static String run(String code) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        output_port out = new output_port(bytes);
        input_port in = new input_port(
            new ByteArrayInputStream(code.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        scheme sc = new scheme(new toplevel(), in, out, out, "");
        sc.start();
        sc.join();
        out.flush();
        return bytes.toString("UTF-8");
    }

    static String lines(String... lines) {
        return String.join("\n", lines) + "\n";
    }

    /** Starts a main class of the build in a new JVM, feeds it the input, gives its output. */
    static String main(String cls, String input, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path"), cls));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }
}
