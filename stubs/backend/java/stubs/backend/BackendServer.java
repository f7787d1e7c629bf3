// Backend replacement (stand-in for the app's server), in stubs/: an HTTP server on 127.0.0.1 that
// answers every endpoint the app calls (app/network/api/*.kt) from BackendState, in the app's
// envelope {code, msg, data}, checking the request signature and the access token as the app's
// rules expect.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Error codes (envelope "code"; 20000 = success). Read by the app: 40004 token unknown (signed in:
 * login page; anonymous: new anonymous token), 40010 an account is needed (login page), 40011 access
 * token expired (refresh and retry), 40019 not enough coins (pay dialog), 40020 series no longer
 * available (player closes). Plain failures: 40001 bad request, 40003 wrong email or password,
 * 40005 wrong or expired email code, 40006 captcha failed or missing, 40007 email in use, 40008 email
 * not registered, 40009 bad request signature, 40012 refresh token invalid, 40013 not found, 40014
 * not allowed now (already done, not own comment, ...).
 */
public final class BackendServer {
    public static final int OK = 20000, BAD_REQUEST = 40001, WRONG_PASSWORD = 40003, TOKEN_INVALID = 40004,
            BAD_EMAIL_CODE = 40005, CAPTCHA_FAILED = 40006, EMAIL_IN_USE = 40007, EMAIL_UNKNOWN = 40008,
            BAD_SIGNATURE = 40009, LOGIN_REQUIRED = 40010, TOKEN_EXPIRED = 40011, REFRESH_INVALID = 40012,
            NOT_FOUND = 40013, NOT_ALLOWED = 40014, NOT_ENOUGH_COINS = 40019, SERIES_UNAVAILABLE = 40020;

    private static final String SETTING = "/api/video/v1/public/setting";
    /** The common parameter names the app signs (RequestParams.getCommonParams); null ones are left out of x-dj-glci. */
    private static final String[] COMMON = {"cct", "cl", "clg", "alg", "cnt", "cpt", "cre", "cts", "fit", "lit", "osv",
            "pid", "av", "fp", "ov", "sim", "st", "rid"};

    private enum Auth { NONE, OPTIONAL, USER, LOGIN }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern path, Auth auth, Handler handler) {
    }

    private static final class Req {
        Matcher path;
        Map<String, String> query;
        String body;
        byte[] raw;
        String contentType;
        BackendState.User user;

        long id(int group) {
            return Long.parseLong(path.group(group));
        }

        JsonObject json() {
            return Json.object(body);
        }

        String q(String name) {
            return query.get(name);
        }

        Long qLong(String name) {
            String v = query.get(name);
            try {
                return v == null || v.isEmpty() || v.equals("null") ? null : Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw BackendState.err(BAD_REQUEST, "Bad value for " + name);
            }
        }

        long need(String name) {
            Long v = qLong(name);
            if (v == null) throw BackendState.err(BAD_REQUEST, "Missing " + name);
            return v;
        }

        int limit() {
            Long l = qLong("limit");
            return l == null ? 20 : l.intValue();
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final BackendState state;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    private BackendServer(HttpServer http, ExecutorService executor, BackendState state) {
        this.http = http;
        this.executor = executor;
        this.state = state;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        state.baseUrl = baseUrl;
        routes();
    }

    /**
     * Binds 127.0.0.1 on a free port. The AES key comes from system property backend.aesKeyFile
     * (default src/main/assets/imported_aes_key), the seed from backend.seedFile (default
     * stubs/backend/seed.json); both paths are relative to the working directory (the project root).
     */
    public static BackendServer start() {
        try {
            Crypto crypto = new Crypto(Path.of(System.getProperty("backend.aesKeyFile", "src/main/assets/imported_aes_key")));
            Path seedFile = Path.of(System.getProperty("backend.seedFile", "stubs/backend/seed.json"));
            BackendState state = new BackendState(crypto, Json.parse(Files.readString(seedFile)).getAsJsonObject());
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            BackendServer server = new BackendServer(http, executor, state);
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start: " + e, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ------------------------------------------------------------------ test hooks

    /** The next `times` calls of the API path answer HTTP 500, as a server in trouble does (0: none). */
    public void failNextCalls(String path, int times) {
        if (times > 0) {
            failures.put(path, times);
        } else {
            failures.remove(path);
        }
    }

    private boolean takeFailure(String path) {
        boolean[] fail = {false};
        failures.computeIfPresent(path, (p, n) -> {
            fail[0] = true;
            return n > 1 ? n - 1 : null;
        });
        return fail[0];
    }

    /** Read-only views: users, comments, history, coins, purchases, reports. */
    public BackendState state() {
        return state;
    }

    /** The last code "mailed" to the address (null if none is pending). */
    public String emailCode(String email) {
        return state.emailCode(email);
    }

    /** Where the captcha's puzzle piece fits (x in the captcha picture's pixels). */
    public int captchaX(String token) {
        return state.captchaX(token);
    }

    /** An email account that registered earlier (on another phone); answers its user id. */
    public long addEmailUser(String email, String password) {
        return state.addEmailUser(email, password);
    }

    /** Whether the account with this email has this password now. */
    public boolean passwordMatches(String email, String password) {
        return state.passwordMatches(email, password);
    }

    /** The server forgets every session it issued (the next use of a token answers 40004). */
    public void forgetSessions() {
        state.forgetSessions();
    }

    /** Every access token issued so far expires now (the next use answers 40011). */
    public void expireAccessTokens() {
        state.expireAccessTokens();
    }

    /** Lifetime of access tokens issued from now on, in seconds (default 7200). */
    public void setAccessTokenTtl(long seconds) {
        synchronized (state) {
            state.accessTtl = seconds;
        }
    }

    /** Lifetime of refresh tokens issued from now on, in seconds (default 30 days). */
    public void setRefreshTokenTtl(long seconds) {
        synchronized (state) {
            state.refreshTtl = seconds;
        }
    }

    /** Google Play says this purchase token is paid; without this call notify answers not paid. */
    public void markPurchasePaid(String purchaseToken) {
        state.markPurchasePaid(purchaseToken);
    }

    /** Where the server consumes the purchases it credited: the Play store of the app's billing stand-in. */
    public void consumePurchasesWith(java.util.function.Consumer<String> playStore) {
        synchronized (state) {
            state.playStoreConsume = playStore;
        }
    }

    /** The user watched this many seconds today (what the player reports to /welfare/watch/duration). */
    public void addWatchSeconds(long userId, long seconds) {
        state.watchDuration(state.user(userId), seconds);
    }

    /** A new series goes online: free episodes only, in the given tags, by a seed author. */
    public void publishSeries(long seriesId, String name, long authorId, int... tags) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("seriesId", seriesId);
        o.addProperty("seriesName", name);
        o.addProperty("intro", name);
        o.addProperty("authorId", authorId);
        com.google.gson.JsonArray t = new com.google.gson.JsonArray();
        for (int tag : tags) t.add(tag);
        o.add("tags", t);
        for (String k : new String[] {"progress", "days", "plays", "trend", "searches", "price"}) o.addProperty(k, 0);
        o.addProperty("chapters", 3);
        o.addProperty("free", 3);
        state.addSeries(o, BackendState.now());
    }

    /** The user last signed in daysAgo days ago, at day streak of the streak. */
    public void setSignStreak(long userId, int streak, int daysAgo) {
        state.setSignStreak(userId, streak, daysAgo);
    }

    public void addCoins(long userId, long coins) {
        state.addCoins(userId, coins);
    }

    /** The user bought this episode earlier (from another phone): coins, purchase and spending record. */
    public void buyChapterAs(long userId, long chapterId) {
        BackendState.User u = state.user(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        state.buyChapter(u, chapterId);
    }

    /** The user recharged these goods earlier (from another phone): a paid Google Play order, credited. */
    public void rechargeAs(long userId, String goodsId) {
        BackendState.User u = state.user(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        state.rechargeEarlier(u, goodsId);
    }

    /** From now on own-trade orders carry a signature that doesn't match them (a forged answer). */
    public void forgeOrderSignatures() {
        synchronized (state) {
            state.forgeOrderSignatures = true;
        }
    }

    /** VIP until the given epoch second (also to make it expired). */
    public void grantVip(long userId, long expireEpochSeconds) {
        state.grantVip(userId, expireEpochSeconds);
    }

    /** 1 online, 2 taken down (its buyers reach it from its taken-down page), 0 blocked, 3 taken down but watchable by buyers in the purchase list. */
    public void setSeriesStatus(long seriesId, int status) {
        state.setSeriesStatus(seriesId, status);
    }

    /** Another user (e.g. a seed user 9001..9003) comments or replies, as they would from their own phone. */
    public long postCommentAs(long userId, long chapterId, Long replyCommentId, String content) {
        BackendState.User u = state.user(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        return state.addComment(u, chapterId, replyCommentId, content);
    }

    /** Test hook: the comment's author deletes it (with its replies, for a root comment). */
    public void deleteCommentAs(long userId, long commentId) {
        BackendState.User u = state.user(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        state.deleteComment(u, commentId);
    }

    public void likeCommentAs(long userId, long commentId) {
        BackendState.User u = state.user(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        state.likeComment(u, commentId, true);
    }

    /** The user collects series, likes episodes, watches episodes, marks series not interested (on another device). */
    public void collectAs(long userId, long... seriesIds) {
        for (long id : seriesIds) state.collect(state.user(userId), List.of(id), true);
    }

    public void likeChapterAs(long userId, long... chapterIds) {
        for (long id : chapterIds) state.likeChapter(state.user(userId), Json.GSON.fromJson("{\"chapterId\":" + id + ",\"status\":true}", JsonObject.class));
    }

    public void watchAs(long userId, long... chapterIds) {
        for (long id : chapterIds) state.addHistory(state.user(userId), Json.GSON.fromJson("[{\"chapterId\":" + id + "}]", JsonArray.class));
    }

    public void dislikeAs(long userId, long... seriesIds) {
        for (long id : seriesIds) state.dislike(state.user(userId), id);
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (!path.startsWith("/api/")) {
                serveFile(ex, path);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            Map<String, Object> reply;
            int status = 200;
            if (takeFailure(path)) {
                send(ex, 500, "application/json; charset=utf-8", "{\"code\":50000,\"msg\":\"Server busy\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                reply = BackendState.m("code", OK, "msg", "success", "data", dispatch(ex, method, path, raw));
            } catch (BackendState.ApiError e) {
                if (e.code == NOT_FOUND && e.getMessage().startsWith("No such endpoint")) status = 404;
                reply = BackendState.m("code", e.code, "msg", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                reply = BackendState.m("code", 50000, "msg", "Server error: " + e);
            }
            if (Boolean.getBoolean("backend.log")) System.out.println("backend: " + method + " " + path + " -> " + reply.get("code") + " " + reply.get("msg"));
            send(ex, status, "application/json; charset=utf-8", Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(HttpExchange ex, String method, String path, byte[] raw) throws Exception {
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(method) || !m.matches()) continue;
            Req r = new Req();
            r.path = m;
            r.query = query(ex.getRequestURI().getRawQuery());
            r.raw = raw;
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = r.contentType != null && r.contentType.startsWith("multipart/");
            r.body = new String(raw, StandardCharsets.UTF_8);
            if (!path.equals(SETTING)) checkSignature(ex, method, r.query, multipart ? "" : r.body);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (route.auth != Auth.NONE) r.user = state.userFor(token, route.auth != Auth.OPTIONAL);
            if (route.auth == Auth.LOGIN && !r.user.loggedIn()) throw BackendState.err(LOGIN_REQUIRED, "Please sign in first");
            return route.handler.handle(r);
        }
        throw BackendState.err(NOT_FOUND, "No such endpoint: " + method + " " + path);
    }

    /**
     * As app/net/SignatureInterceptor: x-dj-glci = Base64(JSON of the common params + csn); csn = MD5
     * hex of signKey + METHOD + (key + Base64(UTF-8 value)) for each key in sorted order of common params,
     * query params and "body" (raw body, "" for none or multipart) + signKey; a null value adds its key only.
     */
    private void checkSignature(HttpExchange ex, String method, Map<String, String> query, String body) {
        String glci = ex.getRequestHeaders().getFirst("x-dj-glci");
        if (glci == null || glci.isEmpty()) throw BackendState.err(BAD_SIGNATURE, "Missing request signature");
        JsonObject params;
        try {
            params = Json.parse(new String(Crypto.unb64(glci), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw BackendState.err(BAD_SIGNATURE, "Unreadable request signature");
        }
        JsonElement csn = params.remove("csn");
        TreeMap<String, String> signed = new TreeMap<>();
        for (String k : COMMON) signed.put(k, null);
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            JsonElement v = e.getValue();
            signed.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        signed.putAll(query);
        signed.put("body", body);
        String key = state.crypto.signKey;
        StringBuilder sb = new StringBuilder(key).append(method);
        for (Map.Entry<String, String> e : signed.entrySet()) {
            sb.append(e.getKey());
            if (e.getValue() != null) sb.append(Crypto.b64(e.getValue().getBytes(StandardCharsets.UTF_8)));
        }
        sb.append(key);
        if (csn == null || !csn.isJsonPrimitive() || !Crypto.md5Hex(sb.toString()).equalsIgnoreCase(csn.getAsString())) {
            throw BackendState.err(BAD_SIGNATURE, "Bad request signature");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** /media/<chapterId>.mp4 episode videos, /img/** pictures, /avatar/<name> uploads, /page/<name> web pages. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/media/")) {
            send(ex, 200, "video/mp4", pictures.computeIfAbsent(path, Images::clip));
        } else if (path.startsWith("/img/")) {
            int[] size = path.startsWith("/img/avatar/") ? new int[] {96, 96}
                    : path.startsWith("/img/banner/") || path.startsWith("/img/promo/") ? new int[] {640, 320} : new int[] {240, 320};
            send(ex, 200, "image/png", pictures.computeIfAbsent(path, p -> Images.solid(p, size[0], size[1])));
        } else if (path.startsWith("/avatar/") && state.upload(path.substring(8)) != null) {
            send(ex, 200, "image/jpeg", state.upload(path.substring(8)));
        } else if (path.startsWith("/page/")) {
            String name = path.substring(6);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1><p>This is the " + name + " page.</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The first file part of a multipart/form-data body. */
    private static byte[] filePart(Req r) {
        String type = r.contentType == null ? "" : r.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) throw BackendState.err(BAD_REQUEST, "Expected a multipart upload");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] data = r.raw, sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(data, sep, 0);
        while (start >= 0) {
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(data, ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd < 0 ? start + 1 : headEnd);
            if (headEnd < 0 || next < 0) break;
            String headers = new String(data, start, headEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=") || headers.contains("name=\"file\"")) {
                return java.util.Arrays.copyOfRange(data, headEnd + 4, next);
            }
            start = next + 2;
        }
        throw BackendState.err(BAD_REQUEST, "No file in the upload");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ endpoints

    private void on(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    private Map<String, Object> setting() {
        Crypto c = state.crypto;
        return BackendState.m(
                "account", BackendState.m("checkPermission", false,
                        "pk", c.forApp(Crypto.b64(c.main.getPublic().getEncoded())),
                        "pr", c.forApp(Crypto.b64(c.captcha.getPrivate().getEncoded())),
                        "sk", c.forApp(c.signKey)),
                "base", BackendState.m("aboutUrl", baseUrl + "/page/about", "baseUrl", baseUrl,
                        "complaintUrl", baseUrl + "/page/complaint", "privacyUrl", baseUrl + "/page/privacy", "referer", baseUrl,
                        "serviceUrl", baseUrl + "/page/service", "supportEmail", "support@example.com",
                        "uploadSourceUrl", baseUrl + "/page/upload"),
                "pay", BackendState.m("anonymousPay", 0),
                "log", BackendState.m("count", 100, "endTime", 0, "level", 3, "logBaseUrl", baseUrl, "openReport", true, "startTime", 0),
                "vip", BackendState.m("renewVipTitle", "Renew VIP", "renewVipContent", "Your VIP ends in $ days. Renew to keep your benefits.",
                        "renewVipExpireDays", 3));
    }

    private void routes() {
        String v = "/api/video/v1", w = "/api/wallet/v1";
        BackendState s = state;
        Auth none = Auth.NONE, opt = Auth.OPTIONAL, user = Auth.USER, login = Auth.LOGIN;

        // config, device and logs
        on("GET", SETTING, none, r -> setting());
        on("GET", v + "/public/check/update", none, r -> s.checkUpdate(r.q("appVersion")));
        on("POST", "/api/sentinel/v1/risk/report/device/info", opt, r -> {
            s.deviceReport(Json.parse(r.body.isBlank() ? "{}" : r.body));
            return "";
        });
        on("POST", "/api/log/v1/upload", opt, r -> {
            s.logUpload(Json.parse(r.body.isBlank() ? "[]" : r.body));
            return true;
        });

        // account
        on("POST", v + "/user/init", none, r -> s.initUser(r.json()));
        on("POST", v + "/user/refresh", none, r -> s.refresh(r.json()));
        on("POST", v + "/user/login", none, r -> s.login(r.json()));
        on("POST", v + "/user/third/login", none, r -> s.thirdLogin(r.json()));
        on("POST", v + "/user/register", none, r -> s.register(r.json()));
        on("GET", v + "/user/captcha", none, r -> s.captcha());
        on("POST", v + "/user/verify/captcha", none, r -> {
            s.verifyCaptcha(r.json());
            return "";
        });
        on("POST", v + "/user/send/code", none, r -> {
            s.sendCode(r.json());
            return "";
        });
        on("POST", v + "/user/verify/email", none, r -> {
            s.verifyEmail(r.json());
            return "";
        });
        on("POST", v + "/user/reset/password", none, r -> {
            s.resetPassword(r.json());
            return "";
        });
        on("PUT", v + "/user/password", login, r -> {
            s.changePassword(r.user, r.json());
            return "";
        });
        on("POST", v + "/user/bind/email", user, r -> s.bindEmail(r.user, r.json()));
        on("POST", v + "/user/logout", user, r -> s.logout(r.user, false));
        on("DELETE", v + "/user/logoff", login, r -> s.logout(r.user, true));
        on("GET", v + "/user/detail", user, r -> s.userInfo(r.user));
        on("PUT", v + "/user/detail", user, r -> {
            s.updateUser(r.user, r.json());
            return "";
        });
        on("POST", v + "/user/upload/avatar", user, r -> s.uploadAvatar(r.user, filePart(r)));
        on("GET", v + "/user/message/list", user, r -> s.messageList(r.user, r.qLong("startIndex"), r.limit()));
        on("DELETE", v + "/user/message/read", user, r -> {
            s.readMessages(r.user);
            return "";
        });

        // series, tags, ranks, authors
        on("GET", v + "/series/home/recommend/list", opt, r -> s.homeRecommend(r.user, r.qLong("startIndex"), r.limit()));
        on("GET", v + "/series/collect/list", user, r -> s.collectList(r.user, r.qLong("startIndex"), r.limit()));
        on("POST", v + "/series/collect", user, r -> {
            JsonObject j = r.json();
            s.collect(r.user, List.of(Json.lng(j, "seriesId", 0)), Boolean.TRUE.equals(Json.bool(j, "status")));
            return "";
        });
        on("PATCH", v + "/series/collect/batch", user, r -> {
            JsonObject j = r.json();
            s.collect(r.user, Json.longs(j, "seriesId"), Boolean.TRUE.equals(Json.bool(j, "status")));
            return "";
        });
        on("POST", v + "/series/setting", user, r -> {
            s.setSeriesSetting(r.user, r.json());
            return "";
        });
        on("GET", v + "/series/(\\d+)", opt, r -> s.seriesDetail(r.user, r.id(1)));
        on("GET", v + "/series/(\\d+)/batch/list", user, r -> s.batchList(r.user, r.id(1)));
        on("GET", v + "/series/(\\d+)/detail", opt, r -> s.author(r.id(1)));
        on("GET", v + "/series/(\\d+)/list", opt, r -> s.authorWorks(r.user, r.id(1), r.qLong("startIndex"), r.limit()));
        on("GET", v + "/tag/menu/list", opt, r -> s.tagMenu());
        on("GET", v + "/tag/category/list", opt, r -> s.tagCategories());
        on("GET", v + "/tag/series/list", opt, r -> s.tagSeries(r.user, (int) r.need("tagId"), r.qLong("startIndex"), r.limit()));
        on("GET", v + "/operation/banner/config", opt, r -> s.bannerConfig(r.user, (int) r.need("tagId")));
        on("GET", v + "/rank/list", opt, r -> s.rankList((int) r.need("rankType")));

        // chapters: likes, history, comments, danmaku
        on("POST", v + "/chapter/like", user, r -> {
            s.likeChapter(r.user, r.json());
            return null;
        });
        on("POST", v + "/chapter/like/batch", user, r -> {
            s.unlikeChapters(r.user, Json.longs(r.json(), "chapterId"));
            return "";
        });
        on("GET", v + "/chapter/like/list", user, r -> s.likeList(r.user, r.qLong("startIndex"), r.limit()));
        on("POST", v + "/play/history", user, r -> {
            JsonElement body = Json.parse(r.body.isBlank() ? "[]" : r.body);
            s.addHistory(r.user, body.isJsonArray() ? body.getAsJsonArray() : new JsonArray());
            return "";
        });
        on("POST", v + "/play/history/batch", user, r -> {
            s.deleteHistory(r.user, Json.longs(r.json(), "seriesId"));
            return "";
        });
        on("POST", v + "/play/history/count", opt, r -> {
            s.countPlay(Json.lng(r.json(), "chapterId", 0));
            return "";
        });
        on("GET", v + "/play/history/list", user, r -> s.historyList(r.user, r.qLong("startIndex"), r.limit()));
        on("POST", v + "/lose/interest/batch", user, r -> {
            s.undislike(r.user, Json.longs(r.json(), "seriesId"));
            return "";
        });
        on("POST", v + "/lose/interest/(\\d+)", user, r -> {
            s.dislike(r.user, r.id(1));
            return "";
        });
        on("GET", v + "/lose/interest/list", user, r -> s.dislikeList(r.user, r.qLong("startIndex"), r.limit()));
        on("GET", v + "/comment/list", opt, r -> s.commentList(r.user, r.need("chapterId"), r.qLong("startIndex"), r.limit()));
        on("GET", v + "/comment/child/list", opt, r -> s.childList(r.user, r.need("rootCommentId"), r.qLong("startIndex"), r.limit()));
        on("POST", v + "/comment", login, r -> {
            JsonObject j = r.json();
            Long reply = Json.lng(j, "replyCommentId");
            return s.addComment(r.user, Json.lng(j, "chapterId"), reply != null ? reply : Json.lng(j, "parentCommentId"), Json.str(j, "content"));
        });
        on("POST", v + "/comment/like", user, r -> {
            JsonObject j = r.json();
            Boolean status = Json.bool(j, "status");
            s.likeComment(r.user, Json.lng(j, "commentId", 0), Boolean.TRUE.equals(status != null ? status : Json.bool(j, "isLike")));
            return "";
        });
        on("DELETE", v + "/comment/(\\d+)", login, r -> {
            s.deleteComment(r.user, r.id(1));
            return "";
        });
        on("GET", v + "/comment/message/like/detail", user, r -> s.messageLikeDetail(r.user, r.need("messageId")));
        on("GET", v + "/comment/message/reply/detail", user, r -> s.messageReplyDetail(r.user, r.need("messageId")));
        on("GET", v + "/barrage/list", opt, r -> s.barrages(r.need("chapterId")));
        on("POST", v + "/barrage", login, r -> s.addBarrage(r.user, r.json()));
        on("GET", v + "/report/setting", opt, r -> s.reportReasons((int) r.need("type")));
        on("POST", v + "/report", opt, r -> {
            s.report(r.user, r.json());
            return "";
        });

        // search
        on("GET", v + "/search/keyword", opt, r -> s.keywordMatches(r.user, r.q("keyword")));
        on("GET", v + "/search/list", opt, r -> s.search(r.user, r.q("keyword"), r.qLong("startIndex"), r.limit()));
        on("POST", v + "/search", opt, r -> {
            s.searchRecord(Json.lng(r.json(), "seriesId", 0));
            return "";
        });
        on("GET", v + "/search/hot/list", opt, r -> s.searchHot(r.user));
        on("GET", v + "/search/rank/list", opt, r -> s.searchRank(r.user));
        on("GET", v + "/search/like/list", opt, r -> s.searchLike(r.user));
        on("GET", v + "/search/history/list", user, r -> s.searchHistory(r.user));
        on("DELETE", v + "/search/history", user, r -> {
            s.clearSearchHistory(r.user);
            return "";
        });
        on("GET", v + "/operation/search/config", opt, r -> s.searchRecommends(r.user));

        // ads
        on("GET", v + "/operation/ad/config", opt, r -> s.operationConfig((int) r.need("activityType")));
        on("GET", v + "/operation/comment/ad/config/(\\d+)", opt, r -> s.adConfig((int) r.id(1)));
        on("POST", v + "/ad/session", user, r -> s.adSession(r.user, r.json()));
        on("POST", v + "/ad/report/show", opt, r -> {
            s.adShow(r.json());
            return "";
        });
        on("POST", v + "/ad/report/([^/]+)/(\\d+)", user, r -> s.adReport(r.user, r.path.group(1), Integer.parseInt(r.path.group(2))));

        // welfare
        on("GET", v + "/welfare/signIn/list", opt, r -> s.signInList(r.user));
        on("POST", v + "/welfare/signIn", login, r -> s.signIn(r.user));
        on("GET", v + "/welfare/watch/detail", opt, r -> s.watchDetail(r.user));
        on("POST", v + "/welfare/watch/duration", user, r -> {
            s.watchDuration(r.user, Json.lng(r.json(), "watchDuration", 0));
            return "";
        });
        on("POST", v + "/welfare/coin/receive", login, r -> {
            s.receiveCoin(r.user, (int) Json.lng(r.json(), "stage", 0));
            return "";
        });

        // purchases with coins
        on("GET", v + "/pay/info/list", user, r -> s.purchasedList(r.user, r.qLong("startIndex"), r.limit()));
        on("GET", v + "/pay/info/(\\d+)", user, r -> s.purchasedDetail(r.user, r.id(1)));
        on("POST", v + "/pay/chapter/purchase/(\\d+)", login, r -> s.buyChapter(r.user, r.id(1)));
        on("POST", v + "/pay/series/purchase/(\\d+)", login, r -> s.buySeries(r.user, r.id(1)));
        on("POST", v + "/pay/chapter/batch/purchase", login, r -> {
            JsonObject j = r.json();
            return s.buyBatch(r.user, Json.lng(j, "seriesId", 0), Json.longs(j, "chapterIds", "chapterList"));
        });

        // wallet, recharge, VIP
        on("GET", w + "/wallet/balance", user, r -> s.balance(r.user));
        on("GET", w + "/wallet/payHistory", user, r -> s.payHistory(r.user, r.q("next"), r.limit()));
        on("GET", w + "/aggregation/rechargeHistory", user, r -> s.rechargeHistory(r.user, r.q("next"), r.limit()));
        on("GET", w + "/aggregation/rechargeChannel", opt, r -> s.rechargeChannels());
        on("POST", w + "/payment/ownTrade", login, r -> s.ownTrade(r.user, r.json()));
        on("POST", w + "/payment/notify/googlepay/([^/]+)/asyncclient", login, r -> s.notifyGooglePay(r.user, r.json()));
        on("GET", w + "/vip/vipinfo", user, r -> s.vipInfo(r.user));
        on("POST", w + "/vip/gainGiftCoin", login, r -> s.gainGiftCoin(r.user));
    }
}
