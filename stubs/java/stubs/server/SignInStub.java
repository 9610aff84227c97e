package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the sign-in service behind the SDK (its mobile proxy host, which the SDK's proxy
 * host flag points at this server): the token exchange that trades an account's master token for
 * a client's token, the exchange of a web session's cookie for a master token, an account's info
 * and its completion (upgrade) status, push subscriptions, QR sign-in links and codes by master token,
 * phonish track sign-in, account properties, account linking, device authorization and master token revocation. Routes are added to a
 * {@link StubServer}; it listens on loopback only.
 */
public final class SignInStub {
    /** The master tokens the service knows, each with its account's uid. */
    public final Map<String, Long> masterTokens = new ConcurrentHashMap<>();
    /** The web sessions the service knows (the Session_id cookie's value), each with its account's uid. */
    public final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** The login of each account (by uid); an account without one here is "user" + uid. */
    public final Map<Long, String> logins = new ConcurrentHashMap<>();
    /** The email of each account (by uid), its native default email in the account's info; none if absent. */
    public final Map<Long, String> emails = new ConcurrentHashMap<>();
    /** The password of each account (by uid); an account without one here has no password sign-in. */
    public final Map<Long, String> passwords = new ConcurrentHashMap<>();
    /** The client ids the service knows, each with its secret. */
    public final Map<String, String> clients = new ConcurrentHashMap<>();
    /** Accounts whose completion the service recommends (or, if also in required, requires). */
    public final java.util.Set<Long> completionRecommended = ConcurrentHashMap.newKeySet();
    public final java.util.Set<Long> completionRequired = ConcurrentHashMap.newKeySet();
    /** The push token each account (by uid) is subscribed with. */
    public final Map<Long, String> pushSubscriptions = new ConcurrentHashMap<>();
    /** The badges specification the badges request gets: which badges each app shows and how they look. */
    public volatile String badgesSpecification = "{\"appConfigurations\":[],\"badges\":[]}";
    /** Uploaded avatars (the multipart bodies), by uid. */
    public final Map<Long, byte[]> avatars = new ConcurrentHashMap<>();
    /** The tracks issued by the authorization by master token, each with the return URL it was asked for. */
    public final Map<String, String> tracks = new ConcurrentHashMap<>();
    /** The phone numbers already confirmed (a code asked for one of them is not sent). */
    public final java.util.Set<String> confirmedNumbers = ConcurrentHashMap.newKeySet();
    /** The phone numbers a confirmation code was sent to by SMS, in order. */
    public final java.util.List<String> smsCodesSent = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The sign-in tracks opened by the start of an authorization, each with the login it is for. */
    public final Map<String, String> loginTracks = new ConcurrentHashMap<>();
    /** The track ids issued for QR sign-in links, in order. */
    public final java.util.List<String> qrTracks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The phonish tracks the service opened, each with its account's uid (signed in by the track). */
    public final Map<String, Long> phonishTracks = new ConcurrentHashMap<>();
    /** The linked accounts: each provider (phonish) account's uid with the uid it is linked to. */
    public final Map<Long, Long> links = new ConcurrentHashMap<>();
    /** The last names the accounts' properties were sent with, by uid. */
    public final Map<Long, String> lastNames = new ConcurrentHashMap<>();
    /** The device codes authorized, each with the uid of the account that authorized it. */
    public final Map<String, Long> authorizedDevices = new ConcurrentHashMap<>();

    private SignInStub() {
    }

    /** Adds the sign-in routes to server. */
    public static SignInStub install(StubServer server) {
        SignInStub stub = new SignInStub();
        server.route("/1/token", stub::token);
        server.route("/1/token/revoke", stub::revokeToken);
        server.route("/1/bundle/oauth/token_by_cookie/", stub::tokenByCookie);
        server.route("/1/bundle/complete/status/", stub::completionStatus);
        server.route("/1/bundle/account/info/", stub::accountInfo);
        server.route("/1/bundle/account/person/", stub::personProfile);
        server.route("/1/bundle/push/subscribe/", stub::pushSubscribe);
        server.route("/1/bundle/otp/", stub::otp);
        server.route("/1/bundle/challenge/get/", exchange -> StubServer.send(exchange, 200,
                stub.masterTokens.containsKey(String.valueOf(StubServer.token(exchange)))
                        ? "{\"status\":\"ok\",\"challenge_required\":false}"
                        : "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}"));
        server.route("/1/badges/specification/", exchange -> StubServer.send(exchange, 200, stub.badgesSpecification));
        server.route("/1/bundle/push/unsubscribe/", stub::pushUnsubscribe);
        server.route("/2/change_avatar/", exchange -> stub.changeAvatar(server, exchange));
        server.route("/1/bundle/phone/confirm/submit/", stub::phoneConfirmSubmit);
        server.route("/1/bundle/auth/x_token/", stub::authByMasterToken);
        server.route("/1/bundle/qr_link/", exchange -> stub.qrLink(server, exchange));
        server.route("/1/bundle/auth/code_by_master_token/", stub::codeByMasterToken);
        server.route("/1/bundle/mobile/auth/password/", stub::authByPassword);
        server.route("/1/bundle/mobile/start/", stub::startAuthorization);
        server.route("/1/bundle/oauth/token_by_track_id/", stub::tokenByTrackId);
        server.route("/1/bundle/account/properties/", stub::accountProperties);
        server.route("/1/bundle/account/link/", stub::linkAccounts);
        server.route("/1/device/authorize", stub::authorizeDevice);
        server.route("/1/suggest/language/", exchange -> StubServer.send(exchange, 200, "{\"status\":\"ok\",\"language\":\"en\"}"));
        return stub;
    }

    /** The page where the account uid completes its upgrade (given while its completion is available). */
    public static String completionUrl(long uid) {
        return "https://passport.stub/profile/upgrade?uid=" + uid;
    }

    /** The client token issued to client for the account uid. */
    public static String clientToken(long uid, String clientId) {
        return "ct-" + uid + "-" + clientId;
    }

    /** Whether the form's client_id is a client the service knows and client_secret is its secret. */
    private boolean knownClient(Map<String, String> form) {
        String clientId = form.get("client_id");
        String secret = clientId == null ? null : clients.get(clientId);
        return secret != null && secret.equals(form.get("client_secret"));
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        Long uid = masterTokens.get(String.valueOf(form.get("access_token")));
        String clientId = form.get("client_id");
        if (!"POST".equals(exchange.getRequestMethod()) || !"x-token".equals(form.get("grant_type"))) {
            StubServer.send(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
        } else if (uid == null || !knownClient(form)) {
            StubServer.send(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"unknown token or client\"}");
        } else {
            StubServer.send(exchange, 200, "{\"access_token\":\"" + clientToken(uid, clientId)
                    + "\",\"token_type\":\"bearer\",\"expires_in\":31536000,\"uid\":" + uid + "}");
        }
    }

    /**
     * Revokes a master token for a known client: the token is no longer known; revoking a token
     * the service doesn't know answers ok too (RFC 7009).
     */
    private void revokeToken(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        if (!"POST".equals(exchange.getRequestMethod()) || !knownClient(form)) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"client.not_found\"]}");
            return;
        }
        masterTokens.remove(String.valueOf(form.get("access_token")));
        StubServer.send(exchange, 200, "{\"status\":\"ok\"}");
    }

    /** Issues a new master token to the account whose web session the request's Session_id cookie names. */
    private void tokenByCookie(HttpExchange exchange) throws IOException {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        Long uid = null;
        for (String cookie : cookies == null ? new String[0] : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("Session_id")) {
                uid = sessions.get(pair[1]);
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"sessionid.invalid\"]}");
            return;
        }
        String masterToken = "mt-" + uid + "-" + java.util.UUID.randomUUID();
        masterTokens.put(masterToken, uid);
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"access_token\":\"" + masterToken + "\"}");
    }

    /**
     * The completion status of the account the master token belongs to: a required completion
     * always stands; a recommended one stays available but is no longer recommended once postponed.
     */
    private void completionStatus(HttpExchange exchange) throws IOException {
        Long uid = masterTokens.get(String.valueOf(StubServer.token(exchange)));
        if (uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        boolean postponed = query != null && query.matches("(.*&)?completion_postponed_at=[1-9].*");
        boolean required = completionRequired.contains(uid);
        boolean recommended = completionRecommended.contains(uid) || required;
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"isComplete\":" + !recommended
                + ",\"isCompletionAvailable\":" + recommended + ",\"isCompletionRecommended\":" + (recommended && !postponed && !required)
                + ",\"isCompletionRequired\":" + required
                + (recommended ? ",\"completionUrl\":\"" + completionUrl(uid) + "\"" : "") + "}");
    }

    /** The info of the account the master token belongs to, with its completion status. */
    private void accountInfo(HttpExchange exchange) throws IOException {
        Long uid = masterTokens.get(String.valueOf(StubServer.token(exchange)));
        if (uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
            return;
        }
        String login = logins.getOrDefault(uid, "user" + uid);
        boolean required = completionRequired.contains(uid);
        boolean recommended = completionRecommended.contains(uid) || required;
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"uid\":" + uid + ",\"display_name\":\"" + login
                + "\",\"normalized_display_login\":\"" + login + "\",\"display_login\":\"" + login
                + "\",\"primary_alias_type\":1,\"is_complete\":" + !recommended + ",\"is_completion_available\":" + recommended
                + ",\"is_completion_recommended\":" + (recommended && !required) + ",\"is_completion_required\":" + required
                + ",\"members\":[]" + email(uid) + "}");
    }

    /** The person profile (GET) of the account the master token (Ya-Consumer-Authorization) belongs to. */
    private void personProfile(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Ya-Consumer-Authorization");
        Long uid = auth == null || !auth.startsWith("OAuth ") ? null : masterTokens.get(auth.substring("OAuth ".length()).trim());
        if (!"GET".equals(exchange.getRequestMethod()) || uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
            return;
        }
        String login = logins.getOrDefault(uid, "user" + uid);
        String query = exchange.getRequestURI().getRawQuery();
        boolean variants = query != null && query.contains("need_display_name_variants=true");
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"display_name\":\"" + login + "\",\"firstname\":\"" + login + "\""
                + (variants ? ",\"display_names\":[\"" + login + "\"]" : "") + "}");
    }

    /** Issues a track that signs a browser in as the account the master token (Ya-Consumer-Authorization) belongs to. */
    private void authByMasterToken(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Ya-Consumer-Authorization");
        Long uid = auth == null || !auth.startsWith("OAuth ") ? null : masterTokens.get(auth.substring("OAuth ".length()).trim());
        Map<String, String> form = form(exchange);
        if (!"POST".equals(exchange.getRequestMethod()) || uid == null || !"x-token".equals(form.get("type"))) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
            return;
        }
        String trackId = "tr-" + uid + "-" + java.util.UUID.randomUUID();
        tracks.put(trackId, String.valueOf(form.get("retpath")));
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"track_id\":\"" + trackId + "\"}");
    }

    private void pushSubscribe(HttpExchange exchange) throws IOException {
        Long uid = masterTokens.get(String.valueOf(StubServer.token(exchange)));
        String pushToken = form(exchange).get("push_token");
        if (uid == null || pushToken == null || pushToken.isEmpty()) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
        } else {
            pushSubscriptions.put(uid, pushToken);
            StubServer.send(exchange, 200, "{\"status\":\"ok\"}");
        }
    }

    /** A fresh six-digit one-time password for the account the master token belongs to. */
    private void otp(HttpExchange exchange) throws IOException {
        Long uid = masterTokens.get(String.valueOf(StubServer.token(exchange)));
        if (uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
        } else {
            String otp = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            StubServer.send(exchange, 200, "{\"status\":\"ok\",\"otp\":\"" + otp + "\"}");
        }
    }

    /** Takes a new avatar (a multipart upload) for the account the master token belongs to and names its URL. */
    private void changeAvatar(StubServer server, HttpExchange exchange) throws IOException {
        Long uid = masterTokens.get(String.valueOf(StubServer.token(exchange)));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (uid == null || !"POST".equals(exchange.getRequestMethod()) || body.length == 0) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
        } else {
            avatars.put(uid, body);
            StubServer.send(exchange, 200, "{\"status\":\"ok\",\"avatar_url\":\"" + server.url() + "/avatars/" + uid + "\"}");
        }
    }

    /** Removes the push subscription of the form's uid: ok for an account the stub knows. */
    private void pushUnsubscribe(HttpExchange exchange) throws IOException {
        String uid = form(exchange).get("uid");
        boolean known = uid != null && masterTokens.containsValue(Long.valueOf(uid));
        if (known) {
            pushSubscriptions.remove(Long.valueOf(uid));
        }
        StubServer.send(exchange, 200, known ? "{\"status\":\"ok\"}" : "{\"status\":\"error\",\"errors\":[\"account.not_found\"]}");
    }

    /**
     * Sends a confirmation code by SMS to the form's number: another may be asked for in 30 seconds,
     * the code has 6 digits; an already confirmed number gets no code.
     */
    private void phoneConfirmSubmit(HttpExchange exchange) throws IOException {
        String number = form(exchange).get("number");
        if (number != null && confirmedNumbers.contains(number)) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"phone_number.already_confirmed\"]}");
        } else {
            smsCodesSent.add(String.valueOf(number));
            StubServer.send(exchange, 200, "{\"status\":\"ok\",\"delay\":30,\"code_length\":6,\"number\":\"" + number + "\"}");
        }
    }

    /**
     * Signs the login in with its password: a new master token, the client's token for the client
     * the form names and the account's info; a wrong login or password is an invalid grant.
     */
    private void authByPassword(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        if (form.get("login") == null && form.get("track_id") != null) {
            form.put("login", loginTracks.get(form.get("track_id")));
        }
        Long uid = null;
        for (Map.Entry<Long, String> entry : passwords.entrySet()) {
            String login = logins.getOrDefault(entry.getKey(), "user" + entry.getKey());
            if (login.equals(form.get("login")) && entry.getValue().equals(form.get("password"))) {
                uid = entry.getKey();
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"invalid_grant\"]}");
            return;
        }
        String masterToken = "mt-" + uid + "-" + java.util.UUID.randomUUID();
        masterTokens.put(masterToken, uid);
        String login = logins.getOrDefault(uid, "user" + uid);
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"x_token\":\"" + masterToken + "\",\"access_token\":\""
                + clientToken(uid, String.valueOf(form.get("client_id"))) + "\",\"user_info\":{\"uid\":" + uid
                + ",\"display_name\":\"" + login + "\",\"display_login\":\"" + login + "\",\"primary_alias_type\":1" + email(uid) + "}}");
    }

    private String email(long uid) {
        String email = emails.get(uid);
        return email == null ? "" : ",\"native_default_email\":\"" + email + "\"";
    }

    /** Opens a sign-in track for the form's login; a known login may sign in with its password. */
    private void startAuthorization(HttpExchange exchange) throws IOException {
        String login = form(exchange).get("login");
        if (!"POST".equals(exchange.getRequestMethod()) || login == null || login.isEmpty()) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"login.empty\"]}");
            return;
        }
        boolean known = false;
        for (Long uid : passwords.keySet()) {
            known |= login.equals(logins.getOrDefault(uid, "user" + uid));
        }
        String trackId = "st-" + java.util.UUID.randomUUID();
        loginTracks.put(trackId, login);
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"track_id\":\"" + trackId + "\",\"auth_methods\":["
                + (known ? "\"password\"" : "") + "]}");
    }

    /** A short-lived code for the account the master token (OAuth header) belongs to. */
    private void codeByMasterToken(HttpExchange exchange) throws IOException {
        Long uid = masterTokens.get(String.valueOf(StubServer.token(exchange)));
        if (uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
        } else {
            StubServer.send(exchange, 200, "{\"status\":\"ok\",\"code\":\"code-" + uid + "\",\"expiresIn\":600}");
        }
    }

    /** A new QR sign-in track: the link another device opens, its track and the code it shows. */
    private void qrLink(StubServer server, HttpExchange exchange) throws IOException {
        String trackId = "qr-track-" + (qrTracks.size() + 1);
        qrTracks.add(trackId);
        String verifyUrl = server.url() + "/am/qr";
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"url\":\"" + verifyUrl + "?track_id=" + trackId
                + "\",\"trackId\":\"" + trackId + "\",\"csrfToken\":\"csrf-" + trackId
                + "\",\"userCode\":\"QR" + qrTracks.size() + "\",\"expiresIn\":300,\"verificationUrl\":\"" + verifyUrl + "\"}");
    }

    /** Signs in the account a phonish track was opened for: a new master token, the client's token and its info. */
    private void tokenByTrackId(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        Long uid = phonishTracks.get(String.valueOf(form.get("track_id")));
        if (!"POST".equals(exchange.getRequestMethod()) || uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}");
            return;
        }
        String masterToken = "mt-" + uid + "-" + java.util.UUID.randomUUID();
        masterTokens.put(masterToken, uid);
        String login = logins.getOrDefault(uid, "user" + uid);
        StubServer.send(exchange, 200, "{\"status\":\"ok\",\"x_token\":\"" + masterToken + "\",\"access_token\":\""
                + clientToken(uid, String.valueOf(form.get("client_id"))) + "\",\"user_info\":{\"uid\":" + uid
                + ",\"display_name\":\"" + login + "\",\"primary_alias_type\":10}}");
    }

    /** Takes the properties (the last name) of the account the master token belongs to. */
    private void accountProperties(HttpExchange exchange) throws IOException {
        Long uid = masterTokens.get(String.valueOf(StubServer.token(exchange)));
        if (uid == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
        } else {
            lastNames.put(uid, String.valueOf(form(exchange).get("lastname")));
            StubServer.send(exchange, 200, "{\"status\":\"ok\"}");
        }
    }

    /** Links the provider token's account to the yandex token's; an unknown token is named in the error. */
    private void linkAccounts(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        Long yandex = masterTokens.get(String.valueOf(form.get("yandex_token")));
        Long provider = masterTokens.get(String.valueOf(form.get("provider_token")));
        if (yandex == null || provider == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\""
                    + (yandex == null ? "yandex_token.invalid" : "provider_token.invalid") + "\"]}");
        } else {
            links.put(provider, yandex);
            StubServer.send(exchange, 200, "{\"status\":\"ok\"}");
        }
    }

    /** Authorizes the device that shows the form's code as the account the master token belongs to. */
    private void authorizeDevice(HttpExchange exchange) throws IOException {
        Long uid = masterTokens.get(String.valueOf(StubServer.token(exchange)));
        String code = form(exchange).get("code");
        if (uid == null || code == null) {
            StubServer.send(exchange, 200, "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}");
        } else {
            authorizedDevices.put(code, uid);
            StubServer.send(exchange, 200, "{\"status\":\"ok\"}");
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> result = new HashMap<>();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }
}
