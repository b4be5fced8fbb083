/*
 * Tests the network procedures against a local HTTP server that is started on a free loopback port
 * before each test and stopped after it, with an HTTPS twin made when a test asks for one. One
 * handler serves both servers. It records POST bodies in posted, answers .xml paths with a fixed
 * document and other paths with a greeting built from the X-Name request header, and always adds
 * the X-Served header. Scripts run through Repl.run, and their printed lines are compared with
 * lines(...).
 */
package net.obsara.scmlib2;

import static net.obsara.scmlib2.Repl.lines;
import static net.obsara.scmlib2.Repl.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class NetTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    HttpServer server;
    HttpsServer secure;
    String base;
    /**
     * The handler writes this field on a server thread and the test reads it on its own thread,
     * hence volatile.
     */
    volatile String posted;
    HttpHandler handler;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", handler = exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (exchange.getRequestMethod().equals("POST")) {
                posted = new String(body, StandardCharsets.UTF_8);
            }
            String reply = exchange.getRequestURI().getPath().endsWith(".xml")
                ? "<root a=\"1\"><item>text</item></root>"
                : "hello " + exchange.getRequestHeaders().getFirst("X-Name") + "\n";
            exchange.getResponseHeaders().add("X-Served", "yes");
            // The length given is the char count; the replies here are ASCII, so it equals their
            // UTF-8 byte count.
            exchange.sendResponseHeaders(200, reply.length());
            exchange.getResponseBody().write(reply.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        if (secure != null) secure.stop(0);
    }

    /** Serves the same pages over https, with a new self-signed key that this JVM trusts. */
    String secureBase() throws Exception {
        File ks = new File(tmp.getRoot(), "ks.p12");
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
            "-keyalg", "RSA", "-alias", "t", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1",
            "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "secret")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .start().waitFor();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(store, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        // The same store serves as trust material, so the self-signed certificate is accepted.
        trust.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // Later HttpsURLConnections in this JVM use this factory by default and so trust the new
        // key.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Reuses the plain server's handler, so https paths get the same replies.
        secure.createContext("/", handler);
        secure.start();
        return "https://127.0.0.1:" + secure.getAddress().getPort();
    }

    @Test
    public void urlConnectionReadsStatusHeaderAndBody() throws Exception {
        // The property is set before url-connection-open, because URLConnection accepts request
        // properties only before it connects. The expected lines are two #t results, the status,
        // X-Served, #f for a missing header, and the body's first line.
        assertEquals(lines("#t", "#t", "200", "\"yes\"", "#f", "\"hello scheme\""), run(
            "(define c (url-connection-create \"" + base + "/page\"))\n"
            + "(url-connection-set-property c \"X-Name\" \"scheme\")\n"
            + "(url-connection-open c)\n"
            + "(url-connection-get-response-code c)\n"
            + "(url-connection-get-header-field c \"X-Served\")\n"
            + "(url-connection-get-header-field c \"X-Missing\")\n"
            + "(read-line (url-connection-get-input-port c))\n"));
    }

    @Test
    public void urlConnectionPostsABody() throws Exception {
        // The handler records only POST bodies, so posted equal to a=1 shows that the port's data
        // went out as the body of a POST.
        assertEquals(lines("200"), run(
            "(define c (url-connection-create \"" + base + "/post\"))\n"
            + "(define o (url-connection-get-output-port c))\n"
            + "(display \"a=1\" o)\n(close-output-port o)\n"
            + "(url-connection-get-response-code c)\n"));
        assertEquals("a=1", posted);
    }

    @Test
    public void xmlFromAConnectionAndAUrl() throws Exception {
        String doc = "((\"root\" ((\"a\" . \"1\")) (\"item\" () \"text\")))";
        // The same document is read three ways: from a connection object, from an http URL string,
        // and over https through secureBase().
        assertEquals(lines(doc, doc, doc), run(
            "(xml->scheme (url-connection-create \"" + base + "/doc.xml\"))\n"
            + "(xml->scheme \"" + base + "/doc.xml\")\n"
            + "(xml->scheme \"" + secureBase() + "/doc.xml\")\n"));
    }

    @Test
    public void socketsExchangeLinesBetweenThreads() throws Exception {
        int port;
        // Binding port 0 and closing it at once gives a port number that was free at the time of
        // the probe, which the script then binds.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // The coroutine accepts, reads ping, replies pong and closes. The script joins it before
        // reading, so the server's line is printed first.
        assertEquals(lines("server got ping", "\"pong\""), run(
            "(define ss (server-socket-create " + port + "))\n"
            + "(define srv (coroutine (lambda (parent)"
            + " (let* ((s (server-socket-accept ss)) (i (socket-get-input-port s))"
            + " (o (socket-get-output-port s)))"
            + " (display (string-append \"server got \" (read-line i))) (newline)"
            + " (display \"pong\" o) (newline o) (socket-close s)))))\n"
            + "(thread-start srv)\n"
            + "(define cl (socket-create (inet-address \"127.0.0.1\") " + port + "))\n"
            + "(define o (socket-get-output-port cl))\n(display \"ping\" o)\n(newline o)\n"
            + "(thread-join srv)\n"
            + "(read-line (socket-get-input-port cl))\n"
            + "(socket-close cl)\n(server-socket-close ss)\n"));
    }

    @Test
    public void inetAddress() throws Exception {
        String out = run("(display (inet-address \"localhost\"))\n(newline)\n"
            + "(inet-address \"no-such-host.invalid\")\n");
        // An unknown host gives #f rather than an error. The pattern accepts an IPv4 or an IPv6
        // address after localhost/.
        assertTrue(out, out.matches("localhost/[0-9.:a-f]+\n#f\n"));
    }

    @Test
    public void netErrors() throws Exception {
        assertEquals(lines("; url-connection-open: url-connection required.",
                "; url-connection-create: too few arguments.",
                "; socket-create: integer required."),
            run("(url-connection-open 1)\n(url-connection-create)\n"
                + "(socket-create \"127.0.0.1\" \"80\")\n"));
    }
}
