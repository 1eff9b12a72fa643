/*
 * Stand-in for the app's outside servers: the ad config, the short-video feed, the wishes API and
 * the images and videos they name. Those servers can't be reached here, so this one small HTTP
 * server answers every ".example" host on this machine from the files under stubs/data/<host>/<path>
 * (GET and POST alike; a missing file is a 404). It also answers as an HTTP proxy (absolute request
 * URIs), so a JVM started with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT reaches it for every
 * URL the app names. Tests and the start command (README) run it; `main` runs it by hand.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubServer {

    private final HttpServer server;
    private final Path root;

    private StubServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts on the given port (0: any free one) serving the files under root. */
    public static StubServer start(Path root, int port) throws IOException {
        return new StubServer(root, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        Path file = null;
        if (host != null) {
            file = root.resolve(host.replaceFirst(":\\d+$", "") + uri.getPath()).normalize();
        }
        if (file == null || !file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] data = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
        exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json") || name.endsWith(".php")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** By hand: java stub.StubServer [port] [data dir]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        System.out.println("stub server on 127.0.0.1:" + start(data, port).port());
    }
}
