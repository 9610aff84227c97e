package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the company's absence service (gap-api: the edit form's data, create, edit, find
 * and cancel of absences, with a desk booked for office days) and the profile service
 * (profile-api: the profile's other settings, among them the time zone). Absences, bookings and
 * settings are kept in memory between calls; a time zone set in the settings is the one the staff
 * profile (persons/current) names. Every call needs an OAuth token the server knows
 * ({@link StubServer#tokens}), else 401; writes also need the CSRF token that gap/meta hands out,
 * both as the x-csrftoken header and as the csrftoken cookie.
 */
public final class GapApiStub {
    /** The live absences by id, as the app sent them plus their id. */
    public final Map<Integer, JsonObject> gaps = new ConcurrentHashMap<>();
    /** The desks booked: one entry a day, "officeId date login gapId". */
    public final List<String> bookings = new CopyOnWriteArrayList<>();
    /** The profile's other settings by session id: one item, each setting as {"value": v}. */
    public final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    /** Paid days off that can still be taken. */
    public volatile int paidDaysLeft = 5;
    /** The offices, by id; those with personal tables refuse autobooking. */
    public final Map<Integer, String> offices = new ConcurrentHashMap<>(Map.of(1, "Central", 2, "Riverside"));
    public final List<Integer> personalTableOffices = new CopyOnWriteArrayList<>(List.of(2));
    /** The token gap/meta hands out. */
    public final String csrfToken = UUID.randomUUID().toString().replace("-", "");

    private final AtomicInteger nextId = new AtomicInteger(100);
    private final StubServer server;

    private GapApiStub(StubServer server) {
        this.server = server;
    }

    /** Serves /gap-api and /profile-api on the given server. */
    public static GapApiStub install(StubServer server) {
        GapApiStub stub = new GapApiStub(server);
        server.route("/gap-api/", exchange -> {
            if (stub.signedIn(exchange)) stub.gapApi(exchange);
        });
        server.route("/profile-api/", exchange -> {
            if (stub.signedIn(exchange)) stub.profileApi(exchange);
        });
        return stub;
    }

    private void gapApi(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().replaceAll("/+$", "").split("/");
        // p[0] is "", p[1] is "gap-api"
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (p.length == 4 && p[2].equals("gap") && p[3].equals("meta")) {
            exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=" + csrfToken + "; Path=/");
            StubServer.send(exchange, 200, "{}");
        } else if (p.length >= 5 && p[2].equals("gap") && p[3].equals("edit")) {
            String login = p[4];
            if (!post) {
                StubServer.send(exchange, 200, info(login));
            } else if (csrfOk(exchange)) {
                Integer id = p.length > 5 ? Integer.valueOf(p[5]) : null;
                save(exchange, id);
            }
        } else if (p.length == 4 && p[2].equals("gaps_by_id")) {
            JsonObject gap = gaps.get(Integer.valueOf(p[3]));
            if (gap == null) {
                StubServer.send(exchange, 404, "{\"errors\":{\"id\":[{\"code\":\"not_found\"}]}}");
                return;
            }
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(gap);
            answer.add("gaps", list);
            answer.addProperty("key", gap.get("person_login").getAsString());
            StubServer.send(exchange, 200, answer.toString());
        } else if (p.length == 5 && p[2].equals("api") && p[3].equals("gap_find")) {
            JsonObject gap = gaps.get(Integer.valueOf(p[4]));
            if (gap == null) {
                StubServer.send(exchange, 404, "{\"errors\":{\"id\":[{\"code\":\"not_found\"}]}}");
                return;
            }
            JsonObject found = gap.deepCopy();
            JsonObject extra = new JsonObject();
            extra.add("has_sicklist", gap.has("has_sicklist") ? gap.get("has_sicklist") : null);
            found.add("extra", extra);
            StubServer.send(exchange, 200, found.toString());
        } else if (post && p.length == 5 && p[2].equals("gap") && p[4].equals("cancel")) {
            if (csrfOk(exchange)) cancel(exchange, Integer.valueOf(p[3]));
        } else {
            StubServer.send(exchange, 404, null);
        }
    }

    private String info(String login) {
        JsonArray items = new JsonArray();
        offices.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(e -> {
            JsonObject choice = new JsonObject();
            choice.addProperty("value", e.getKey());
            choice.addProperty("label", e.getValue());
            items.add(choice);
        });
        return "{\"offices\":{\"data\":{\"items\":" + items + "}},"
                + "\"subscriptions\":{\"subscribers_count\":2,\"chief\":{\"login\":\"chief\",\"first_name\":\"Anna\",\"last_name\":\"Lead\"}},"
                + "\"limits\":{\"data\":{\"days\":14}}}";
    }

    /** Creates (id null) or replaces an absence after the checks gap-api makes. */
    private void save(HttpExchange exchange, Integer id) throws IOException {
        JsonObject gap = JsonParser.parseString(body(exchange)).getAsJsonObject();
        if (id != null && !gaps.containsKey(id)) {
            StubServer.send(exchange, 404, "{\"errors\":{\"id\":[{\"code\":\"not_found\"}]}}");
            return;
        }
        LocalDate from = LocalDateTime.parse(gap.get("date_from").getAsString()).toLocalDate();
        LocalDate to = LocalDateTime.parse(gap.get("date_to").getAsString()).toLocalDate();
        if (to.isBefore(from)) {
            StubServer.send(exchange, 400, error("date_to", "invalid"));
            return;
        }
        String workflow = gap.get("workflow").getAsString();
        int days = (int) (to.toEpochDay() - from.toEpochDay()) + 1;
        if (workflow.equals("paid_day_off") && id == null) {
            if (days > paidDaysLeft) {
                StubServer.send(exchange, 400, error("workflow", "days_limit_reached"));
                return;
            }
            paidDaysLeft -= days;
        }
        boolean book = workflow.equals("office_work") && gap.has("booking_mode")
                && !gap.get("booking_mode").isJsonNull() && gap.get("booking_mode").getAsString().equals("table_autobooking");
        int office = gap.has("office") && !gap.get("office").isJsonNull() ? gap.get("office").getAsInt() : 0;
        if (book && personalTableOffices.contains(office)) {
            StubServer.send(exchange, 400, error("office", "booking_forbidden_in_office_with_personal_table"));
            return;
        }
        int gapId = id != null ? id : nextId.getAndIncrement();
        gap.addProperty("id", gapId);
        releaseBookings(gapId);
        gaps.put(gapId, gap);
        if (book) {
            String login = gap.get("person_login").getAsString();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                bookings.add(office + " " + day + " " + login + " " + gapId);
            }
        }
        StubServer.send(exchange, 200, id == null ? "{\"id\":" + gapId + "}" : "{}");
    }

    /** Cancels the absence and frees its desks; a periodic_gap_id cancels the whole series. */
    private void cancel(HttpExchange exchange, int id) throws IOException {
        JsonObject gap = gaps.get(id);
        if (gap == null) {
            StubServer.send(exchange, 404, "{\"errors\":{\"id\":[{\"code\":\"not_found\"}]}}");
            return;
        }
        String text = body(exchange);
        JsonObject request = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        if (request.has("periodic_gap_id")) {
            int series = request.get("periodic_gap_id").getAsInt();
            gaps.forEach((key, value) -> {
                JsonElement periodic = value.get("periodic_gap_id");
                if (periodic != null && !periodic.isJsonNull() && periodic.getAsInt() == series) ids.add(key);
            });
        }
        for (int each : ids) {
            gaps.remove(each);
            releaseBookings(each);
        }
        StubServer.send(exchange, 200, "{}");
    }

    private void releaseBookings(int gapId) {
        bookings.removeIf(b -> b.endsWith(" " + gapId));
    }

    private void profileApi(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().replaceAll("/+$", "").split("/");
        if (p.length != 5 || !p[2].equals("settings-other") || !p[4].equals("edit")) {
            StubServer.send(exchange, 404, null);
            return;
        }
        JsonObject item = settings.computeIfAbsent(p[3], k -> defaultSettings());
        if ("POST".equals(exchange.getRequestMethod())) {
            if (!csrfOk(exchange)) return;
            JsonObject update = JsonParser.parseString(body(exchange)).getAsJsonObject()
                    .getAsJsonArray("settings_other").get(0).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : update.entrySet()) {
                JsonObject value = new JsonObject();
                value.add("value", e.getValue());
                item.add(e.getKey(), value);
            }
            // The staff profile (persons/current) names the time zone set here.
            server.timeZones.put(p[3], item.getAsJsonObject("tz").get("value").getAsString());
        }
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject answer = new JsonObject();
        answer.add("settings_other", list);
        StubServer.send(exchange, 200, answer.toString());
    }

    private static JsonObject defaultSettings() {
        return JsonParser.parseString("{\"tz\":{\"value\":\"Europe/Moscow\"},\"auto_translate\":{\"value\":false},"
                + "\"lang_ui\":{\"value\":\"ru\"},\"domain\":{\"value\":\"ru\"},\"shell\":{\"value\":\"default\"},"
                + "\"is_calendar_vertical\":{\"value\":false},\"show_all_middle_name\":{\"value\":false}}").getAsJsonObject();
    }

    private boolean signedIn(HttpExchange exchange) throws IOException {
        String token = StubServer.token(exchange);
        boolean ok = token != null && server.tokens.containsKey(token);
        if (!ok) StubServer.send(exchange, 401, "{\"detail\":\"Authentication credentials were not provided.\"}");
        return ok;
    }

    /** The token must come both as x-csrftoken and as the csrftoken cookie; else 403. */
    private boolean csrfOk(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("x-csrftoken");
        String cookies = String.join("; ", exchange.getRequestHeaders().getOrDefault("Cookie", List.of()));
        boolean ok = csrfToken.equals(header) && cookies.contains("csrftoken=" + csrfToken);
        if (!ok) StubServer.send(exchange, 403, "{\"detail\":\"CSRF Failed\"}");
        return ok;
    }

    private static String error(String field, String code) {
        return "{\"errors\":{\"" + field + "\":[{\"code\":\"" + code + "\"}]}}";
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
