package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the company's home services: the dashboard (api/dashboard/widgets, and the widgets'
 * data api/dashboard/data, asked as POST {ids} by the home screen and as GET ?ids=N by the guest
 * Wi-Fi and the benefits balance widgets; the balance, widget 672598, is the signed-in user's
 * benefits account: limit less spent), the approvals tray api (api/tasks list, ok = approve/reject, postpone,
 * view), the staff employees look-up (api/employees?login=), a trip's documents (api/trips/ID/
 * documents, each file under it) and the video-stream service (frontapi/calls/ID,
 * frontapi/templates/ID/stream); the dashboard's trips widget lists the user's trips with their documents. All state is kept in memory between calls: a decided or postponed
 * task leaves the list, a viewed one stops being new, the dashboard's tray widget counts what is
 * left.
 */
public final class HomeApiStub {
    /** Open tasks by id, each in the tray api's task form (id, isNew, sourceSlug, title{ru,en} ...). */
    public final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();
    /** The task sources by slug: {slug, link, name{ru,en}}. */
    public final Map<String, JsonObject> sources = new ConcurrentHashMap<>();
    /** Decisions taken, as "id decision" ("approve", "reject", "postpone"). */
    public final List<String> decisions = new CopyOnWriteArrayList<>();
    /** Employees by login, in the employees look-up form {login, position{ru,en}, fullName{ru,en}}. */
    public final Map<String, JsonObject> employees = new ConcurrentHashMap<>();
    /** A trip's documents: trip id to (file name to content). */
    public final Map<Integer, Map<String, byte[]>> tripDocuments = new ConcurrentHashMap<>();
    /** The user's trips by id, in the trips api's form (gap_date_from, gap_date_to, trip_id, person_id, combined_status, route). */
    public final Map<Integer, JsonObject> trips = new ConcurrentHashMap<>();
    /** Dashboard widgets by id: {id, template{reactComponent, handleRefreshTimeoutMinutes, handleIsRefreshDayChange}}. */
    public final Map<String, JsonObject> widgets = new ConcurrentHashMap<>();
    /** Fixed widget data by widget id (the guest Wi-Fi widget's, with its password between %% markers). */
    public final Map<String, String> contents = new ConcurrentHashMap<>();
    /** The benefits balance widget's dashboard id. */
    public static final String BALANCE_WIDGET_ID = "672598";
    /** Benefits accounts by login: {limit, spent, currency}; the widget's balance is worked out from them. */
    public final Map<String, JsonObject> benefits = new ConcurrentHashMap<>();
    /** Live streams: call or template id to its ether url; an id missing here has no active call. */
    public final Map<String, String> streams = new ConcurrentHashMap<>();
    /** Template ids that exist (with or without a live stream). */
    public final List<String> templates = new CopyOnWriteArrayList<>();

    private final StubServer server;

    private HomeApiStub(StubServer server) {
        this.server = server;
    }

    /** Serves the home services on the given server. */
    public static HomeApiStub install(StubServer server) {
        HomeApiStub stub = new HomeApiStub(server);
        stub.contents.put("672597", "{\"content\":\"Гостевой Wi-Fi: %%guest-2026%%\"}");
        server.route("/api/dashboard/", stub::dashboard);
        server.route("/api/tasks", stub::tasksApi);
        server.route("/api/employees", stub::employeesApi);
        server.route("/api/trips/", stub::tripsApi);
        server.route("/frontapi/", stub::frontApi);
        return stub;
    }

    /** Adds an open task of the given source. */
    public JsonObject addTask(String id, String sourceSlug, String title, String approver) {
        if (!sources.containsKey(sourceSlug)) {
            JsonObject source = new JsonObject();
            source.addProperty("slug", sourceSlug);
            source.add("link", null);
            source.add("name", localized(sourceSlug, sourceSlug));
            sources.put(sourceSlug, source);
        }
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("isNew", true);
        task.addProperty("sourceSlug", sourceSlug);
        task.add("deadline", null);
        task.addProperty("createdAt", "2026-12-01T09:00:00Z");
        task.add("title", localized(title, title));
        task.add("description", localized("", ""));
        JsonArray cta = new JsonArray();
        cta.add("approve");
        cta.add("reject");
        task.add("ctaTypes", cta);
        task.add("link", null);
        task.add("tracker", null);
        if (approver == null) {
            task.add("approval", null);
        } else {
            JsonObject approval = new JsonObject();
            JsonObject person = new JsonObject();
            person.addProperty("approver", approver);
            person.addProperty("isApproved", false);
            person.addProperty("isWithDeputies", false);
            person.add("deputies", null);
            JsonArray approvers = new JsonArray();
            approvers.add(person);
            JsonObject group = new JsonObject();
            group.addProperty("isGroup", false);
            group.add("approvers", approvers);
            group.addProperty("approved", false);
            JsonArray groups = new JsonArray();
            groups.add(group);
            approval.add("groups", groups);
            approval.addProperty("hasActions", true);
            task.add("approval", approval);
        }
        tasks.put(id, task);
        return task;
    }

    /** Adds a trip of the given days ("2026-12-20") and status ("approved" ...) through the given cities (Russian and English names by turns). */
    public void addTrip(int id, String from, String to, String status, String... cityNames) {
        JsonObject trip = new JsonObject();
        trip.addProperty("gap_date_from", from);
        trip.addProperty("gap_date_to", to);
        trip.addProperty("trip_id", id);
        trip.addProperty("person_id", 1);
        trip.addProperty("combined_status", status);
        JsonArray route = new JsonArray();
        for (int i = 0; i + 1 < cityNames.length; i += 2) {
            JsonObject city = new JsonObject();
            city.add("name", localized(cityNames[i], cityNames[i + 1]));
            JsonObject country = new JsonObject();
            country.add("name", localized("", ""));
            JsonObject item = new JsonObject();
            item.add("city", city);
            item.add("country", country);
            route.add(item);
        }
        trip.add("route", route);
        trips.put(id, trip);
    }

    /** The trips widget's content: the trips as a list, each with one service, a hotel stay over its days, that holds the trip's documents. */
    private String tripsContent() {
        JsonArray list = new JsonArray();
        trips.keySet().stream().sorted().forEach(id -> {
            JsonObject trip = trips.get(id).deepCopy();
            JsonArray documents = new JsonArray();
            Map<String, byte[]> docs = tripDocuments.getOrDefault(id, Map.of());
            docs.keySet().stream().sorted().forEach(name -> {
                JsonObject d = new JsonObject();
                d.addProperty("url", server.url() + "/api/trips/" + id + "/documents/" + name);
                d.addProperty("name", name);
                d.add("content_type", null);
                d.addProperty("length", docs.get(name).length);
                documents.add(d);
            });
            JsonObject service = new JsonObject();
            service.add("documents", documents);
            service.addProperty("start_at", trip.get("gap_date_from").getAsString() + "T14:00:00");
            service.addProperty("end_at", trip.get("gap_date_to").getAsString() + "T12:00:00");
            JsonObject position = new JsonObject();
            position.addProperty("latitude", 0.0);
            position.addProperty("longitude", 0.0);
            JsonObject hotel = new JsonObject();
            hotel.addProperty("hotel_name", "Hotel");
            hotel.addProperty("address", "");
            hotel.add("geo_position", position);
            service.add("hotel", hotel);
            JsonArray services = new JsonArray();
            services.add(service);
            trip.add("services_with_details", services);
            list.add(trip);
        });
        return list.toString();
    }

    /** Adds an employee the look-up knows. */
    public void addEmployee(String login, String fullName, String position) {
        JsonObject e = new JsonObject();
        e.addProperty("login", login);
        e.add("position", localized(position, position));
        e.add("fullName", localized(fullName, fullName));
        employees.put(login, e);
    }

    /** Opens a user's benefits account with a limit for the period. */
    public void addBenefits(String login, double limit, String currency) {
        JsonObject account = new JsonObject();
        account.addProperty("limit", limit);
        account.addProperty("spent", 0.0);
        account.addProperty("currency", currency);
        benefits.put(login, account);
    }

    /** Records a purchase against a user's benefits account. */
    public void spend(String login, double amount) {
        JsonObject account = benefits.get(login);
        account.addProperty("spent", account.get("spent").getAsDouble() + amount);
    }

    /** The balance widget's content for a user: {"result": VelroZo}, or null without an account. */
    private String balanceContent(String login) {
        JsonObject account = login == null ? null : benefits.get(login);
        if (account == null) return null;
        double limit = account.get("limit").getAsDouble();
        double spent = account.get("spent").getAsDouble();
        double balance = Math.max(0.0, limit - spent);
        JsonObject result = new JsonObject();
        result.addProperty("payType", "card");
        result.addProperty("balance", balance);
        result.addProperty("limit", limit);
        result.addProperty("overSpending", Math.max(0.0, spent - limit));
        result.addProperty("allowNewBenefits", balance > 0);
        result.addProperty("remainingWorkDays", 0);
        result.addProperty("currency", account.get("currency").getAsString());
        result.addProperty("daysBalance", 0);
        result.addProperty("daysTotal", 0);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer.toString();
    }

    /** Adds a dashboard widget. */
    public void addWidget(String id, String reactComponent, int refreshMinutes) {
        JsonObject template = new JsonObject();
        template.addProperty("reactComponent", reactComponent);
        template.addProperty("handleRefreshTimeoutMinutes", refreshMinutes);
        template.addProperty("handleIsRefreshDayChange", false);
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.add("template", template);
        widgets.put(id, w);
    }

    private static JsonObject localized(String ru, String en) {
        JsonObject o = new JsonObject();
        o.addProperty("ru", ru);
        o.addProperty("en", en);
        return o;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String q = exchange.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String part : q.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Only the OAuth tokens the server knows (StubServer.tokens) are let through. */
    private boolean authorized(HttpExchange exchange) throws IOException {
        String token = StubServer.token(exchange);
        if (token == null || !server.tokens.containsKey(token)) {
            StubServer.send(exchange, 401, "{\"error\":\"invalid token\"}");
            return false;
        }
        return true;
    }

    private static String[] path(HttpExchange exchange) {
        // p[0] is "", the rest are the segments
        return exchange.getRequestURI().getPath().replaceAll("/+$", "").split("/");
    }

    private void dashboard(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        String[] p = path(exchange);
        if (p.length == 4 && p[3].equals("widgets")) {
            JsonObject map = new JsonObject();
            widgets.forEach(map::add);
            JsonObject answer = new JsonObject();
            answer.add("widgets", map);
            StubServer.send(exchange, 200, answer.toString());
        } else if (p.length == 4 && p[3].equals("data")) {
            List<String> ids = new java.util.ArrayList<>();
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject request = JsonParser.parseString(body(exchange)).getAsJsonObject();
                for (JsonElement id : request.getAsJsonArray("ids")) ids.add(id.getAsString());
            } else {
                String q = exchange.getRequestURI().getRawQuery();
                for (String part : q == null ? new String[0] : q.split("&")) {
                    if (part.startsWith("ids=")) ids.add(URLDecoder.decode(part.substring(4), StandardCharsets.UTF_8));
                }
            }
            JsonObject handles = new JsonObject();
            for (String key : ids) {
                JsonObject item = new JsonObject();
                item.addProperty("host", server.url());
                String balance = key.equals(BALANCE_WIDGET_ID) ? balanceContent(server.tokens.get(StubServer.token(exchange))) : null;
                if (balance != null) {
                    item.addProperty("status", 200);
                    item.addProperty("content", balance);
                } else if (contents.containsKey(key)) {
                    item.addProperty("status", 200);
                    item.addProperty("content", contents.get(key));
                } else if (!widgets.containsKey(key)) {
                    item.addProperty("status", 404);
                    item.addProperty("content", "");
                } else {
                    item.addProperty("status", 200);
                    item.addProperty("content", widgetContent(key));
                }
                handles.add(key, item);
            }
            JsonObject answer = new JsonObject();
            answer.add("handlesData", handles);
            StubServer.send(exchange, 200, answer.toString());
        } else {
            StubServer.send(exchange, 404, null);
        }
    }

    /** A widget's data, as the JSON text the dashboard sends in "content". */
    private String widgetContent(String id) {
        String component = widgets.get(id).getAsJsonObject("template").get("reactComponent").getAsString();
        JsonObject content = new JsonObject();
        if (component.contains("tray") || component.contains("approvals")) {
            // The approvals card: open tasks of the ok system, of absences (source "gap") and of
            // electronic documents (source "edoc").
            long gap = tasks.values().stream().filter(t -> t.get("sourceSlug").getAsString().equals("gap")).count();
            long edoc = tasks.values().stream().filter(t -> t.get("sourceSlug").getAsString().equals("edoc")).count();
            JsonObject edocs = new JsonObject();
            edocs.addProperty("count", edoc);
            edocs.add("deadline", null);
            JsonObject result = new JsonObject();
            result.addProperty("ok", tasks.size() - gap - edoc);
            result.addProperty("gap", gap);
            result.add("edoc", edocs);
            content.add("result", result);
        } else if (component.contains("trip")) {
            return tripsContent();
        }
        return content.toString();
    }

    private void tasksApi(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        String[] p = path(exchange);
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (p.length == 3 && !post) {
            JsonArray list = new JsonArray();
            tasks.values().stream().sorted((a, b) -> a.get("id").getAsString().compareTo(b.get("id").getAsString()))
                    .forEach(list::add);
            JsonArray srcs = new JsonArray();
            sources.values().forEach(srcs::add);
            JsonObject answer = new JsonObject();
            answer.add("header", localized("Входящие", "Inbox"));
            answer.add("sources", srcs);
            answer.add("tasks", list);
            StubServer.send(exchange, 200, answer.toString());
            return;
        }
        if (!post || p.length != 4) {
            StubServer.send(exchange, 404, null);
            return;
        }
        JsonObject request = JsonParser.parseString(body(exchange)).getAsJsonObject();
        switch (p[3]) {
            case "ok": {
                String id = request.get("id").getAsString();
                String decision = request.get("decision").getAsString();
                if (!decision.equals("approve") && !decision.equals("reject")) {
                    StubServer.send(exchange, 400, "{\"error\":\"unknown decision\"}");
                } else if (tasks.remove(id) == null) {
                    StubServer.send(exchange, 404, "{\"error\":\"no such task\"}");
                } else {
                    decisions.add(id + " " + decision);
                    StubServer.send(exchange, 200, "{}");
                }
                break;
            }
            case "postpone": {
                String id = request.get("taskId").getAsString();
                JsonObject task = tasks.get(id);
                if (task == null || !task.get("sourceSlug").getAsString().equals(request.get("slug").getAsString())) {
                    StubServer.send(exchange, 404, "{\"error\":\"no such task\"}");
                } else {
                    tasks.remove(id);
                    decisions.add(id + " postpone");
                    StubServer.send(exchange, 200, "{}");
                }
                break;
            }
            case "view": {
                for (JsonElement item : request.getAsJsonArray("tasks")) {
                    JsonObject task = tasks.get(item.getAsJsonObject().get("taskId").getAsString());
                    if (task != null) task.addProperty("isNew", false);
                }
                StubServer.send(exchange, 200, "{}");
                break;
            }
            default:
                StubServer.send(exchange, 404, null);
        }
    }

    private void employeesApi(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        String logins = query(exchange, "login");
        JsonArray list = new JsonArray();
        if (logins != null) {
            for (String login : logins.split(",")) {
                JsonObject e = employees.get(login.trim());
                if (e != null) list.add(e);
            }
        }
        StubServer.send(exchange, 200, list.toString());
    }

    private void tripsApi(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        String[] p = path(exchange);
        // /api/trips/ID/documents[/NAME]
        if (p.length < 5 || !p[4].equals("documents")) {
            StubServer.send(exchange, 404, null);
            return;
        }
        Integer trip;
        try {
            trip = Integer.valueOf(p[3]);
        } catch (NumberFormatException e) {
            trip = -1;
        }
        Map<String, byte[]> docs = tripDocuments.get(trip);
        if (docs == null) {
            StubServer.send(exchange, 404, "{\"error\":\"no such trip\"}");
        } else if (p.length == 5) {
            JsonArray list = new JsonArray();
            docs.keySet().stream().sorted().forEach(name -> {
                JsonObject d = new JsonObject();
                d.addProperty("url", server.url() + "/api/trips/" + p[3] + "/documents/" + name);
                d.addProperty("name", name);
                int dot = name.lastIndexOf('.');
                d.addProperty("extension", dot < 0 ? "" : name.substring(dot + 1));
                d.addProperty("size", docs.get(name).length);
                list.add(d);
            });
            StubServer.send(exchange, 200, list.toString());
        } else {
            byte[] data = docs.get(URLDecoder.decode(p[5], StandardCharsets.UTF_8));
            if (data == null) {
                StubServer.send(exchange, 404, null);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            if (data.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            }
        }
    }

    private void frontApi(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        String[] p = path(exchange);
        JsonObject text = new JsonObject();
        text.addProperty("chat", false);
        if (p.length == 4 && p[2].equals("calls")) {
            // frontapi/calls/ID
            String url = streams.get(p[3]);
            if (url == null) {
                text.addProperty("code", "no_active_calls_for_event_external_id");
            } else {
                text.addProperty("ether_url", url);
            }
        } else if (p.length == 5 && p[2].equals("templates") && p[4].equals("stream")) {
            // frontapi/templates/ID/stream
            if (!templates.contains(p[3])) {
                text.addProperty("code", "template_is_not_found");
            } else if (streams.containsKey(p[3])) {
                text.addProperty("ether_url", streams.get(p[3]));
            }
        } else {
            StubServer.send(exchange, 404, null);
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("response_text", text);
        StubServer.send(exchange, 200, answer.toString());
    }
}
