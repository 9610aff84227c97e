package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the company's dashboard data API (GET /api/dashboard/data/?ids=N) that the home-screen
 * widgets read: each widget id answers with its host, status and content (a JSON text the widget
 * decodes). Every call needs a token the server knows (StubServer.tokens).
 */
public final class DashboardStub {
    /** The content each widget id serves. */
    public final Map<Integer, String> contents = new ConcurrentHashMap<>();

    private final StubServer server;

    private DashboardStub(StubServer server) {
        this.server = server;
    }

    public static DashboardStub install(StubServer server) {
        DashboardStub stub = new DashboardStub(server);
        // The guest Wi-Fi widget: its password between %% markers.
        stub.contents.put(672597, "{\"content\":\"Гостевой Wi-Fi: %%guest-2026%%\"}");
        server.route("/api/dashboard/data/", stub::data);
        return stub;
    }

    private void data(HttpExchange exchange) throws IOException {
        String token = StubServer.token(exchange);
        if (token == null || !server.tokens.containsKey(token)) {
            StubServer.send(exchange, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        StringBuilder body = new StringBuilder("{\"handlesData\":{");
        boolean first = true;
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (!part.startsWith("ids=")) continue;
            int id = Integer.parseInt(part.substring(4));
            String content = contents.get(id);
            if (content == null) continue;
            if (!first) body.append(',');
            first = false;
            body.append('"').append(id).append("\":{\"host\":\"").append(server.url())
                .append("\",\"status\":200,\"content\":\"")
                .append(content.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
        }
        body.append("}}");
        StubServer.send(exchange, 200, body.toString());
    }
}
