package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the company's calendar host: the web calendar bundle the app caches
 * (GET /calendar/manifest.json and the files its cache lists under /static/) and the
 * calendar models API (POST /calendar/api/models: get-user-layers and do-update-layer on the
 * user's default layer). Every call needs a token the server knows (StubServer.tokens).
 */
public final class CalendarStub {
    /** The default layer's notifications, as the models API stores them (a JSON array). */
    public volatile String notifications = "[{\"channel\":\"yandex-team-mobile\",\"offset\":\"-5m\"},{\"channel\":\"email\",\"offset\":\"-15m\"}]";
    /** The body of the last do-update-layer call. */
    public volatile String lastUpdate;
    /** The page the bundle starts from; the app fills in its {{...}} placeholders. */
    public volatile String indexPage = "<html><head><title>{{TITLE}}</title></head><body><script>var session={{SESSION_CONFIG}};var env={{ENVIRONMENT_CONFIG}};</script><div id=\"root\"></div></body></html>";

    private final StubServer server;

    private CalendarStub(StubServer server) {
        this.server = server;
    }

    public static CalendarStub install(StubServer server) {
        CalendarStub stub = new CalendarStub(server);
        server.route("/calendar/manifest.json", stub::manifest);
        server.route("/static/", stub::staticFile);
        server.route("/calendar/api/models", stub::models);
        return stub;
    }

    /** The manifest the bundle ships with, pointing its static files at this server. */
    public String manifestJson() {
        String staticUrl = server.url() + "/static";
        return "{\"static_host\":\"" + server.url() + "\",\"static_url\":\"" + staticUrl + "\",\"lang\":\"ru\","
                + "\"index_page\":\"" + staticUrl + "/index.html\",\"dynamic_host\":\"" + server.url() + "/calendar\","
                + "\"i18n\":{\"title\":{\"ru\":\"Календарь\",\"en\":\"Calendar\"}},"
                + "\"yandex\":{\"app_version\":\"1.0\","
                + "\"prefetch\":[{\"name\":\"manifest\",\"url\":\"" + server.url() + "/calendar/manifest.json\",\"period_minutes\":60}],"
                + "\"cache\":{\"resources\":[{\"name\":\"index\",\"url\":\"index.html\",\"period_minutes\":60},"
                + "{\"name\":\"app\",\"url\":\"app.js\",\"period_minutes\":60}]}}}";
    }

    private boolean authorized(HttpExchange exchange) throws IOException {
        String token = StubServer.token(exchange);
        if (token == null || !server.tokens.containsKey(token)) {
            StubServer.send(exchange, 401, "{\"error\":\"invalid token\"}");
            return false;
        }
        return true;
    }

    private void manifest(HttpExchange exchange) throws IOException {
        if (authorized(exchange)) StubServer.send(exchange, 200, manifestJson());
    }

    private void staticFile(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        String name = exchange.getRequestURI().getPath().substring("/static/".length());
        String body = name.equals("index.html") ? indexPage : name.equals("app.js") ? "console.log('calendar');" : null;
        if (body == null) {
            StubServer.send(exchange, 404, null);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void models(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // The model a call asks for is named in its _models query parameter and in its body's models.
        String query = exchange.getRequestURI().getQuery();
        if ("_models=do-update-layer".equals(query) && body.contains("\"do-update-layer\"")) {
            lastUpdate = body;
            int start = body.indexOf("\"notifications\":") + "\"notifications\":".length();
            notifications = body.substring(start, body.indexOf(']', start) + 1);
            StubServer.send(exchange, 200, "{\"models\":[{\"data\":{}}]}");
            return;
        }
        if (!"_models=get-user-layers".equals(query) || !body.contains("\"get-user-layers\"")) {
            StubServer.send(exchange, 400, "{\"error\":\"unknown model\"}");
            return;
        }
        StubServer.send(exchange, 200, "{\"uid\":\"1120000000000001\",\"models\":[{\"data\":{\"layers\":["
                + "{\"id\":7,\"name\":\"Мой календарь\",\"isDefault\":true,\"notifications\":" + notifications + "}]}}]}");
    }
}
