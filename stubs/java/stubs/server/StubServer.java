package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the company's HTTP services (the staff API's persons/current token check, the
 * is-internal-request check, and what later parts add with {@link #route}). It listens on loopback
 * only; tests and the start command start it and point the app's hosts at {@link #url()}.
 */
public final class StubServer {
    /** The OAuth tokens the token check accepts, each with the login it belongs to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The time zone of a login's staff profile, once profile-api's settings set one (GapApiStub). */
    public final Map<String, String> timeZones = new ConcurrentHashMap<>();
    /** What is-internal-request answers in its X-Yandex-Internal-Request header. */
    public volatile boolean internal = true;
    /** Every request seen, as "METHOD path". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer stub = new StubServer(http);
        stub.route("/api/persons/current", stub::personsCurrent);
        stub.route("/is-internal-request", stub::isInternalRequest);
        http.start();
        return stub;
    }

    /** http://127.0.0.1:PORT, with no slash at the end. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves every path under prefix with handler; each request is logged first. */
    public void route(String prefix, HttpHandler handler) {
        server.createContext(prefix, exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            try {
                handler.handle(exchange);
            } finally {
                exchange.close();
            }
        });
    }

    /** Sends a JSON (or empty) body with the given status. */
    public static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        if (json != null) exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The token in "Authorization: OAuth TOKEN", or null. */
    public static String token(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("OAuth ")) return null;
        return auth.substring("OAuth ".length()).trim();
    }

    private void personsCurrent(HttpExchange exchange) throws IOException {
        String token = token(exchange);
        String login = token == null ? null : tokens.get(token);
        if (login == null) {
            send(exchange, 401, "{\"error\":\"invalid token\"}");
        } else {
            String zone = timeZones.get(login);
            send(exchange, 200, "{\"login\":\"" + login + "\"" + (zone == null ? "" : ",\"timeZone\":\"" + zone + "\"") + "}");
        }
    }

    private void isInternalRequest(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("X-Yandex-Internal-Request", internal ? "1" : "0");
        send(exchange, 200, null);
    }
}
