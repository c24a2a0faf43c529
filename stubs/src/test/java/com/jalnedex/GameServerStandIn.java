// Stand-in for the game's login server (a game's server, not rebuilt here): serves
// /api/get_tp_user_info on a loopback port with a small JSON user record made from the app_id and
// platform_id that it is sent, or 400 when either is missing. As a JUnit rule it is up for each
// test and the JVM's HTTP proxy settings point Common's fixed host names at it.
package com.jalnedex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class GameServerStandIn extends ExternalResource {
    /** Released once for every login answered with a user record. */
    public final Semaphore answered = new Semaphore(0);
    private final int port;
    private HttpServer server;

    /** @param port the loopback port to serve on, 0 for any free one */
    public GameServerStandIn(int port) {
        this.port = port;
    }

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/get_tp_user_info", this::userInfo);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        stop();
    }

    /** Stops serving; the proxy settings still point at the closed port. */
    public void stop() {
        server.stop(0);
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String appId = query.get("app_id");
        String platformId = query.get("platform_id");
        int status = appId == null || platformId == null ? 400 : 200;
        String body = status == 400 ? "{\"error\":\"app_id and platform_id are required\"}"
                : "{\"app_id\":\"" + appId + "\",\"platform_id\":\"" + platformId
                + "\",\"user_id\":\"tp_" + appId + "_" + platformId + "\"}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        if (status == 200) {
            answered.release();
        }
    }
}
