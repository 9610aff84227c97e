package stubs.server;

import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the notification service's websocket (GET /v2/subscribe/websocket) that the
 * player's live-stream connector subscribes to: on loopback, it takes the websocket upgrade, records
 * each subscription's query parameters, and sends the subscriber the viewer count of each stream of
 * its "viewers*ID" channels that {@link #viewers} holds, as the service's "viewers" message, and the
 * status of each stream of its "streams*ID" channels that {@link #statuses} holds, as a "streams" message
 * (the stream's data as the video hosting gives it).
 */
public final class XivaSocketStub {
    /** The viewer count of each live stream, by its content id. */
    public final Map<String, Long> viewers = new ConcurrentHashMap<>();
    /** The status of each live stream (onair, finished, cancelled ...), by its content id. */
    public final Map<String, String> statuses = new ConcurrentHashMap<>();
    /** The subscriptions received, in order, each as its query parameters. */
    public final List<Map<String, String>> subscriptions = new CopyOnWriteArrayList<>();

    private final ServerSocket server;

    private XivaSocketStub(ServerSocket server) {
        this.server = server;
    }

    /** Starts the service on a free loopback port. */
    public static XivaSocketStub start() throws IOException {
        XivaSocketStub stub = new XivaSocketStub(new ServerSocket(0, 0, InetAddress.getLoopbackAddress()));
        Thread accept = new Thread(stub::acceptAll, "XivaSocketStub");
        accept.setDaemon(true);
        accept.start();
        return stub;
    }

    /** The websocket base url, as the connector's baseUrl takes it. */
    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort();
    }

    /** The port the service listens on. */
    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread serve = new Thread(() -> serve(socket), "XivaSocketStub-connection");
                serve.setDaemon(true);
                serve.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String target = reader.readLine().split(" ")[1];
            String key = "";
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                if (line.regionMatches(true, 0, "Sec-WebSocket-Key:", 0, 18)) key = line.substring(18).trim();
            }
            OutputStream out = s.getOutputStream();
            if (!target.startsWith("/v2/subscribe/websocket")) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            Map<String, String> query = new LinkedHashMap<>();
            String rawQuery = URI.create(target).getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            subscriptions.add(query);
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            for (String channel : query.getOrDefault("service", "").split("\\+")) {
                int star = channel.indexOf('*');
                String status = star < 0 || !channel.substring(0, star).endsWith("streams") ? null : statuses.get(channel.substring(star + 1));
                if (status != null) {
                    JsonObject content = new JsonObject();
                    content.addProperty("content_id", channel.substring(star + 1));
                    content.addProperty("ugc_live", true);
                    content.addProperty("ugc_live_status", status);
                    JsonObject body = new JsonObject();
                    body.add("content", content);
                    JsonObject message = new JsonObject();
                    message.addProperty("operation", "streams");
                    message.addProperty("message", body.toString());
                    sendText(out, message.toString());
                }
                Long count = star < 0 || !channel.startsWith("viewers") ? null : viewers.get(channel.substring(star + 1));
                if (count != null) {
                    sendText(out, "{\"operation\":\"viewers\",\"message\":\"{\\\"viewers\\\":" + count + "}\"}");
                }
            }
            out.flush();
            // Holds the connection until the subscriber closes it.
            while (s.getInputStream().read() != -1) {
                // the subscriber's frames (its close) are not answered
            }
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            // the subscriber went away
        }
    }

    private static void sendText(OutputStream out, String text) throws IOException {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        out.write(0x81);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xFF);
        }
        out.write(payload);
    }
}
