package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the company's web services (staff, discounts, events, ok, office maps ...) that the
 * services tab opens in the app's web view: one start page for every service host pointed at this
 * server. The page talks to the app only through the bridge object "Android" (getInitialConfig,
 * call(action, token, params)): on load it announces its version and sets the header, and its links
 * open a URL, share the page and have the app refresh the dashboard's approvals widget. Install
 * with {@code WebServicesStub.install(server)} after {@link StubServer#start()}.
 */
public final class WebServicesStub {
    /** The page's bridge calls, each as Android.call(action, token, params); tests replay them. */
    public static final String PAGE = "<!DOCTYPE html>\n"
            + "<html><head><meta charset=\"utf-8\"><title>Service</title></head><body>\n"
            + "<h1 id=\"title\">Service</h1>\n"
            + "<a href=\"#\" onclick=\"openDocs(); return false;\">Docs</a>\n"
            + "<a href=\"#\" onclick=\"sharePage(); return false;\">Share</a>\n"
            + "<a href=\"#\" onclick=\"refreshTray(); return false;\">Refresh</a>\n"
            + "<script>\n"
            + "var config = JSON.parse(Android.getInitialConfig());\n"
            + "var seq = 0;\n"
            + "function send(action, params) { seq++; Android.call(action, 'req-' + seq, JSON.stringify(params)); }\n"
            + "send('initWebCallApi', {\"sdkVersion\":\"1\",\"serviceVersion\":\"2.4.1\",\"supportedMethods\":[\"readyToShow\",\"setHeader\",\"openUrl\",\"share\",\"refreshData\"]});\n"
            + "send('setHeader', {\"type\":\"visible\",\"title\":\"Service\",\"subtitle\":\"Loopback\"});\n"
            + "send('readyToShow', {});\n"
            + "function openDocs() { send('openUrl', {\"url\":\"https://wiki.corp.example/docs\"}); }\n"
            + "function sharePage() { send('share', {\"text\":\"Service\",\"url\":location.href}); }\n"
            + "function refreshTray() { send('refreshData', {\"widgets\":[\"tray\"]}); }\n"
            + "</script>\n"
            + "</body></html>\n";

    private WebServicesStub() {
    }

    public static void install(StubServer server) {
        server.route("/", WebServicesStub::page);
    }

    private static void page(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            StubServer.send(exchange, 405, null);
            return;
        }
        byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
