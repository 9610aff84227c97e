package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the company's push service subscription endpoint (POST /v2/subscribe/app): it
 * records each subscription (the query parameters and the form fields push_token and filter, in
 * one map) and answers 200 to an authorised call, 401 without an OAuth token.
 */
public final class XivaStub {
    /** The subscriptions received, in order. */
    public final List<Map<String, String>> subscriptions = new CopyOnWriteArrayList<>();

    private XivaStub() {
    }

    /** Serves /v2/subscribe/app on the given server. */
    public static XivaStub install(StubServer server) {
        XivaStub stub = new XivaStub();
        server.route("/v2/subscribe/app", stub::subscribe);
        return stub;
    }

    private void subscribe(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StubServer.send(exchange, 405, null);
            return;
        }
        if (StubServer.token(exchange) == null) {
            StubServer.send(exchange, 401, null);
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), fields);
        }
        subscriptions.add(fields);
        StubServer.send(exchange, 200, "{}");
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }
}
