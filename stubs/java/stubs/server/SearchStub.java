/*
 * Answers an HTTP search request from five fixed in-memory record lists and registers a click
 * route, and both routes return 401 unless the request's token is a key of server.tokens. search
 * lowercases the text parameter and splits it on whitespace. A record matches when each word
 * occurs as a substring of its non-null fields, joined in lowercase. For each known section named
 * in the comma-separated websites parameter, the matching indexes are paged from page*size up to
 * (page+1)*size; for example, page 1 with size 20 takes hits 20 to 39. item turns each record into
 * JSON whose URLs and click_urls start with server.url(), and unknown section names are skipped.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the company's search service (GET /api/search/?text=&websites=&page=&page_size=):
 * searches its own small data set of people, wiki pages, tracker issues, club posts (atushka) and
 * map places for every word of the query, and answers the sections named in websites, one page
 * each (pages count from 0) with the total number of hits. Needs a known OAuth token, else 401.
 */
public final class SearchStub {
    private final StubServer server;

    /** Each section's records; the first strings of a record are the ones searched. */
    private final List<String[]> people = List.of(
            new String[]{"Alice Smith", "alice", "Mobile development", "false"},
            new String[]{"Bob Stone", "bob", "Search quality", "false"},
            new String[]{"Carol Smith", "carol", "Office services", "true"});
    private final List<String[]> wiki = List.of(
            new String[]{"Mobile app release guide", "mobile/release", "Mobile|Release"},
            new String[]{"Office map and rooms", "office/map", "Office"});
    private final List<String[]> issues = List.of(
            new String[]{"MOBILE-1", "Search tab shows no avatars", "2024-03-05T10:00:00+03:00", "Alice Smith"},
            new String[]{"OFFICE-7", "Broken chair in room 3", "2024-04-01T09:30:00+03:00", "Carol Smith"});
    private final List<String[]> atushka = List.of(
            new String[]{"Chess club meets on Friday", "Алиса Смит", "Alice Smith", "2024-05-10T18:00:00+03:00", "Шахматы", "Chess"},
            new String[]{"New mobile release is out", "Боб Стоун", "Bob Stone", "2024-06-01T12:00:00+03:00", null, null});
    private final List<String[]> map = List.of(
            new String[]{"Meeting room Mobile", "Central", "3", "Meeting room"},
            new String[]{"Kitchen", "Riverside", "1", "Kitchen"});

    private SearchStub(StubServer server) {
        this.server = server;
    }

    /** Serves /api/search/ and the results' click URLs (/click/) on the given server. */
    public static SearchStub install(StubServer server) {
        SearchStub stub = new SearchStub(server);
        server.route("/api/search/", stub::search);
        server.route("/click/", stub::click);
        return stub;
    }

    private void search(HttpExchange exchange) throws IOException {
        String token = StubServer.token(exchange);
        if (token == null || !server.tokens.containsKey(token)) {
            StubServer.send(exchange, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String[] words = q.getOrDefault("text", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        int page = Integer.parseInt(q.getOrDefault("page", "0"));
        int size = Integer.parseInt(q.getOrDefault("page_size", "20"));
        String base = server.url();
        JsonObject answer = new JsonObject();
        for (String site : q.getOrDefault("websites", "").split(",")) {
            List<String[]> data;
            switch (site) {
                case "people": data = people; break;
                case "wiki": data = wiki; break;
                case "issues": data = issues; break;
                case "atushka": data = atushka; break;
                case "map": data = map; break;
                default: continue;
            }
            List<Integer> hits = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (matches(data.get(i), words)) hits.add(i);
            }
            JsonArray result = new JsonArray();
            for (int k = page * size; k < Math.min(hits.size(), (page + 1) * size); k++) {
                int i = hits.get(k);
                result.add(item(site, i, data.get(i), base));
            }
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", page);
            pagination.addProperty("count", hits.size());
            JsonObject section = new JsonObject();
            section.add("result", result);
            section.add("pagination", pagination);
            answer.add(site, section);
        }
        StubServer.send(exchange, 200, answer.toString());
    }

    /** A result's click URL: counts the opening of that result (server.requests keeps the path). */
    private void click(HttpExchange exchange) throws IOException {
        String token = StubServer.token(exchange);
        StubServer.send(exchange, token != null && server.tokens.containsKey(token) ? 200 : 401, "{}");
    }

    private static boolean matches(String[] record, String[] words) {
        StringBuilder text = new StringBuilder();
        for (String s : record) if (s != null) text.append(s.toLowerCase(Locale.ROOT)).append(' ');
        for (String w : words) {
            if (w.isEmpty() || text.indexOf(w) < 0) return false;
        }
        return true;
    }

    private static JsonObject item(String site, int index, String[] r, String base) {
        JsonObject o = new JsonObject();
        JsonArray clicks = new JsonArray();
        switch (site) {
            case "people":
                o.addProperty("title", r[0]);
                o.addProperty("login", r[1]);
                o.addProperty("url", base + "/staff/" + r[1]);
                o.addProperty("department_name", r[2]);
                o.addProperty("is_dismissed", Boolean.parseBoolean(r[3]));
                clicks.add(base + "/click/people/" + r[1]);
                break;
            case "wiki":
                o.addProperty("url", base + "/wiki/" + r[1]);
                o.addProperty("title", r[0]);
                JsonArray crumbs = new JsonArray();
                for (String name : r[2].split("\\|")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("name", name);
                    c.addProperty("url", base + "/wiki/" + name.toLowerCase(Locale.ROOT));
                    crumbs.add(c);
                }
                o.add("breadcrumbs", crumbs);
                break;
            case "issues":
                o.addProperty("url", base + "/tracker/" + r[0]);
                o.addProperty("id", r[0]);
                o.addProperty("title", r[1]);
                o.addProperty("created", r[2]);
                JsonObject author = new JsonObject();
                author.addProperty("name", r[3]);
                o.add("author", author);
                break;
            case "atushka":
                o.addProperty("id", String.valueOf(index + 1));
                o.addProperty("title", r[0]);
                JsonObject a = new JsonObject();
                a.addProperty("login", r[2].split(" ")[0].toLowerCase(Locale.ROOT));
                a.addProperty("name", r[1]);
                a.addProperty("name_en", r[2]);
                o.add("author", a);
                o.addProperty("url", base + "/atushka/" + (index + 1));
                o.addProperty("updated", r[3]);
                if (r[4] != null) {
                    JsonObject club = new JsonObject();
                    club.addProperty("name", r[4]);
                    club.addProperty("name_eng", r[5]);
                    o.add("club", club);
                }
                break;
            default:
                o.addProperty("id", index + 1);
                o.addProperty("title", r[0]);
                o.addProperty("office", r[1]);
                o.addProperty("floor", r[2]);
                o.addProperty("type_localized", "@hlword@" + r[3] + "@/hlword@");
                o.addProperty("url", base + "/map/" + (index + 1));
                break;
        }
        if (!site.equals("people")) clicks.add(base + "/click/" + site + "/" + index);
        o.add("click_urls", clicks);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
