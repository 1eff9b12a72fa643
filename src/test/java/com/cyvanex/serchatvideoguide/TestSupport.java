package com.cyvanex.serchatvideoguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** The stub server (stubs/) behind the JVM's HTTP proxy, and waiting on the paused main looper. */
public final class TestSupport {

    private static StubServer server;

    private TestSupport() {
    }

    /** Starts the stub server once and sends every http URL of the app to it. */
    public static void serverUp() throws IOException {
        if (server == null) {
            server = StubServer.start(Paths.get("stubs/data"), 0);
        }
        proxy(server.port());
    }

    /** Starts another stub server over other data (e.g. src/test/resources/stub/...) and sends every http URL to it. */
    public static StubServer serve(String dataDir) throws IOException {
        StubServer other = StubServer.start(Paths.get(dataDir), 0);
        proxy(other.port());
        return other;
    }

    /** Sends every http URL to a port where nothing listens, as with the servers down. */
    public static void serverDown() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            proxy(free.getLocalPort());
        }
    }

    private static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper until the condition holds (background answers land there), 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
