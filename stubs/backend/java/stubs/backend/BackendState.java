// Backend replacement (stand-in for the app's server), in stubs/: its in-memory state (users,
// tokens, series and chapters from seed.json, comments, likes, collections, history, search,
// danmaku, coins and purchases, rewards, messages) and the rules the endpoints apply to it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** All state; every public method is synchronized on this object. */
public final class BackendState {

    /** A failure answered in the envelope as {code, msg}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final class User {
        public final long userId;
        /** 0 anonymous (device), 1 email, 2 Google. */
        public int loginType;
        public String email;
        String passwordHash;
        String googleSub;
        String deviceHash;
        public String nickName;
        public int sex;
        public String avatar;
        public long coins;
        public long giftCoins;
        /** -1 never VIP; otherwise the type of the last VIP goods bought. */
        public int vipType = -1;
        /** Epoch seconds. */
        public long vipExpireTime;
        String vipGiftDay;
        boolean bindRewarded;
        String signDay;
        int signStreak;
        String watchDay;
        public long watchSeconds;
        final Set<Integer> claimedStages = new HashSet<>();
        String adDay;
        int adCount;
        final Set<Long> bought = new HashSet<>();
        final Map<Long, Long> seriesPaidAt = new HashMap<>();
        final Map<Long, Long> adUnlocks = new HashMap<>();
        final LinkedHashMap<Long, Long> likes = new LinkedHashMap<>();
        final LinkedHashMap<Long, Long> collects = new LinkedHashMap<>();
        final LinkedHashMap<Long, History> history = new LinkedHashMap<>();
        final LinkedHashMap<Long, Long> dislikes = new LinkedHashMap<>();
        final Map<Long, boolean[]> settings = new HashMap<>();
        final LinkedList<String> searches = new LinkedList<>();
        final List<Message> messages = new ArrayList<>();
        final List<Map<String, Object>> payRecords = new ArrayList<>();
        final List<Map<String, Object>> rechargeRecords = new ArrayList<>();

        User(long userId) {
            this.userId = userId;
        }

        boolean loggedIn() {
            return loginType != 0;
        }

        public long balance() {
            return coins + giftCoins;
        }
    }

    public static final class History {
        public final long chapterId;
        public final long progress;
        public final long time;

        History(long chapterId, long progress, long time) {
            this.chapterId = chapterId;
            this.progress = progress;
            this.time = time;
        }
    }

    public static final class Comment {
        public final long commentId;
        public final long chapterId;
        public final long userId;
        /** 0 for a root comment. */
        public final long rootId;
        /** The comment this one answers, 0 for a root comment. */
        public final long replyToId;
        public final String content;
        public final long createTime;
        final Set<Long> likes = new HashSet<>();
        public boolean deleted;

        Comment(long id, long chapterId, long userId, long rootId, long replyToId, String content, long time) {
            this.commentId = id;
            this.chapterId = chapterId;
            this.userId = userId;
            this.rootId = rootId;
            this.replyToId = replyToId;
            this.content = content;
            this.createTime = time;
        }

        public int likeCount() {
            return likes.size();
        }
    }

    static final class Message {
        final long messageId;
        /** 1 someone liked my comment, 2 someone replied to it. */
        final int type;
        final long actorId;
        /** Type 1: my liked comment; type 2: the reply. */
        final long commentId;
        final long createTime;
        boolean read;

        Message(long id, int type, long actorId, long commentId, long time) {
            messageId = id;
            this.type = type;
            this.actorId = actorId;
            this.commentId = commentId;
            createTime = time;
        }
    }

    static final class Series {
        long seriesId, authorId, onlineTime, plays, trend, searches;
        String name, intro, cover;
        List<Integer> tags = new ArrayList<>();
        int progress, status;
        boolean vip, horizontal;
        final List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter {
        long chapterId, seriesId;
        int sort, price;
        /** 0 free, 1 paid with coins, 2 unlockable by a rewarded ad (or coins). */
        int kind;
        String name;
    }

    private static final class Token {
        final long userId;
        long expire;

        Token(long userId, long expire) {
            this.userId = userId;
            this.expire = expire;
        }
    }

    private static final class Captcha {
        final int x;
        final String secret;
        final long expire;
        boolean verified;

        Captcha(int x, String secret, long expire) {
            this.x = x;
            this.secret = secret;
            this.expire = expire;
        }
    }

    private static final class Order {
        final String tradeCode;
        final long userId;
        final JsonObject goods;
        final boolean vip;
        boolean paid;

        Order(String tradeCode, long userId, JsonObject goods, boolean vip) {
            this.tradeCode = tradeCode;
            this.userId = userId;
            this.goods = goods;
            this.vip = vip;
        }
    }

    private static final class AdSession {
        final long userId, chapterId;
        boolean rewarded;

        AdSession(long userId, long chapterId) {
            this.userId = userId;
            this.chapterId = chapterId;
        }
    }

    final Crypto crypto;
    final JsonObject seed;
    String baseUrl = "";
    long accessTtl = 7200;
    long refreshTtl = 30L * 24 * 3600;

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<Long, Series> series = new LinkedHashMap<>();
    private final Map<Long, Chapter> chapters = new HashMap<>();
    private final Map<Integer, JsonObject> tags = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final Map<Long, List<long[]>> barrageTimes = new HashMap<>();
    private final Map<Long, List<String>> barrageTexts = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, String[]> emailCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> paidTokens = new HashSet<>();
    private final Set<String> creditedTokens = new HashSet<>();
    private final Map<String, AdSession> adSessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private final List<JsonElement> logs = new ArrayList<>();
    private final List<JsonElement> deviceReports = new ArrayList<>();
    private final List<JsonElement> adShows = new ArrayList<>();
    private long nextUserId = 100001, nextId = 1000;

    BackendState(Crypto crypto, JsonObject seed) {
        this.crypto = crypto;
        this.seed = seed;
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("tags")) tags.put(e.getAsJsonObject().get("tagId").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("people")) {
            JsonObject p = e.getAsJsonObject();
            User u = new User(p.get("userId").getAsLong());
            u.loginType = 1;
            u.nickName = p.get("nickName").getAsString();
            u.sex = p.has("sex") ? p.get("sex").getAsInt() : 0;
            u.avatar = "/img/avatar/" + u.userId + ".png";
            users.put(u.userId, u);
        }
        for (JsonElement e : seed.getAsJsonArray("series")) addSeries(e.getAsJsonObject(), now);
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            long replyTo = o.has("replyTo") ? o.get("replyTo").getAsLong() : 0;
            Comment parent = comments.get(replyTo);
            long root = parent == null ? 0 : parent.rootId == 0 ? parent.commentId : parent.rootId;
            Comment c = new Comment(o.get("id").getAsLong(), parent == null ? o.get("chapterId").getAsLong() : parent.chapterId,
                    o.get("userId").getAsLong(), root, replyTo, o.get("content").getAsString(), now - o.get("ago").getAsLong());
            comments.put(c.commentId, c);
        }
        for (JsonElement e : seed.getAsJsonArray("barrages")) {
            JsonObject o = e.getAsJsonObject();
            addBarrageLocked(o.get("chapterId").getAsLong(), o.get("content").getAsString(), o.get("time").getAsLong());
        }
    }

    // ------------------------------------------------------------------ helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A series as the seed describes it (also published later by a test hook). */
    synchronized void addSeries(JsonObject o, long now) {
        Series s = new Series();
        s.seriesId = o.get("seriesId").getAsLong();
        s.name = o.get("seriesName").getAsString();
        s.intro = o.get("intro").getAsString();
        s.cover = "/img/cover/" + s.seriesId + ".png";
        s.authorId = o.get("authorId").getAsLong();
        for (JsonElement t : o.getAsJsonArray("tags")) s.tags.add(t.getAsInt());
        s.progress = o.get("progress").getAsInt();
        s.status = 1;
        s.onlineTime = now - o.get("days").getAsLong() * 86400;
        s.plays = o.get("plays").getAsLong();
        s.trend = o.get("trend").getAsLong();
        s.searches = o.get("searches").getAsLong();
        s.vip = o.has("vip") && o.get("vip").getAsBoolean();
        s.horizontal = o.has("horizontal") && o.get("horizontal").getAsBoolean();
        int count = o.get("chapters").getAsInt(), free = o.get("free").getAsInt();
        Set<Integer> ad = new HashSet<>();
        if (o.has("ad")) for (JsonElement a : o.getAsJsonArray("ad")) ad.add(a.getAsInt());
        for (int i = 1; i <= count; i++) {
            Chapter c = new Chapter();
            c.chapterId = s.seriesId * 100 + i;
            c.seriesId = s.seriesId;
            c.sort = i;
            c.name = "EP " + i;
            c.kind = i <= free ? 0 : ad.contains(i) ? 2 : 1;
            c.price = c.kind == 0 ? 0 : o.get("price").getAsInt();
            s.chapters.add(c);
            chapters.put(c.chapterId, c);
        }
        series.put(s.seriesId, s);
    }

    static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    static String yesterday() {
        return LocalDate.now(ZoneOffset.UTC).minusDays(1).toString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static ApiError err(int code, String msg) {
        return new ApiError(code, msg);
    }

    String url(String path) {
        return path == null || !path.startsWith("/") ? path : baseUrl + path;
    }

    private long newId() {
        return nextId++;
    }

    /** PagingBean: items from startIndex (null = first page); nextIndex null on the last page. */
    static Map<String, Object> page(List<?> all, Long startIndex, int limit) {
        int from = (int) Math.min(all.size(), Math.max(0, startIndex == null ? 0 : startIndex));
        int n = limit <= 0 ? 20 : limit;
        int to = Math.min(all.size(), from + n);
        return m("items", new ArrayList<>(all.subList(from, to)), "nextIndex", to < all.size() ? (Object) (long) to : null);
    }

    /** CursorPageBean: {list, cursor}; cursor is the offset to send as next, "" or "0" = first page. */
    static Map<String, Object> cursorPage(List<?> all, String next, int limit) {
        int from = 0;
        try {
            from = next == null || next.isEmpty() ? 0 : Integer.parseInt(next);
        } catch (NumberFormatException ignored) {
        }
        from = Math.min(all.size(), Math.max(0, from));
        int to = Math.min(all.size(), from + (limit <= 0 ? 20 : limit));
        return m("list", new ArrayList<>(all.subList(from, to)), "cursor", String.valueOf(to));
    }

    static <K, V> List<Map.Entry<K, V>> newestFirst(LinkedHashMap<K, V> map) {
        List<Map.Entry<K, V>> list = new ArrayList<>(map.entrySet());
        Collections.reverse(list);
        return list;
    }

    private Series seriesOrThrow(long id) {
        Series s = series.get(id);
        if (s == null) throw err(40013, "Series not found");
        return s;
    }

    private Chapter chapterOrThrow(long id) {
        Chapter c = chapters.get(id);
        if (c == null) throw err(40013, "Episode not found");
        return c;
    }

    private static boolean online(Series s) {
        return s.status == 1;
    }

    /** Online, or taken down (status 2, or 3: watchable by buyers) for a user who bought some of it. */
    private static boolean watchable(User u, Series s) {
        return online(s) || ((s.status == 2 || s.status == 3) && u != null && u.seriesPaidAt.containsKey(s.seriesId));
    }

    private List<String> tagNames(Series s) {
        List<String> names = new ArrayList<>();
        for (int t : s.tags) if (tags.containsKey(t)) names.add(tags.get(t).get("tagName").getAsString());
        return names;
    }

    private Map<String, Object> tagVideo(Series s) {
        return m("seriesId", s.seriesId, "seriesName", s.name, "cover", url(s.cover), "tagNames", tagNames(s));
    }

    private String chapterCover(Chapter c) {
        return url("/img/chapter/" + c.chapterId + ".png");
    }

    private String playUrl(Chapter c) {
        return url("/media/" + c.chapterId + ".mp4");
    }

    private int commentCount(long chapterId) {
        int n = 0;
        for (Comment c : comments.values()) if (c.chapterId == chapterId && !c.deleted) n++;
        return n;
    }

    private int likeCount(long chapterId) {
        int n = 0;
        for (User u : users.values()) if (u.likes.containsKey(chapterId)) n++;
        return n;
    }

    private static boolean vipActive(User u) {
        return u != null && u.vipExpireTime > now();
    }

    /** Owned for good: free, bought, or VIP (every episode of a VIP series, the ad episodes of any series). */
    private static boolean owned(User u, Series s, Chapter c) {
        if (c.kind == 0) return true;
        if (u == null) return false;
        return u.bought.contains(c.chapterId) || (vipActive(u) && (s.vip || c.kind == 2));
    }

    /** The lock rule: owned, or an ad episode whose ad unlock has not expired. */
    private static boolean open(User u, Series s, Chapter c) {
        return owned(u, s, c) || (c.kind == 2 && u != null && u.adUnlocks.getOrDefault(c.chapterId, 0L) > now());
    }

    /**
     * ChapterBean: isPay = locked; isAdPaid = an ad episode not owned (locked, or unlocked by an ad
     * until unlockExpireTime); playUrl only when open.
     */
    private Map<String, Object> chapterBean(User u, Series s, Chapter c) {
        boolean open = open(u, s, c), owned = owned(u, s, c);
        return m("chapterId", c.chapterId, "chapterName", c.name, "commentCount", commentCount(c.chapterId),
                "cover", chapterCover(c), "isLike", u != null && u.likes.containsKey(c.chapterId),
                "likeCount", likeCount(c.chapterId), "isPay", !open, "playUrl", open ? playUrl(c) : null,
                "sort", c.sort, "price", c.price, "isHorizontal", s.horizontal, "isAdPaid", c.kind == 2 && !owned,
                "unlockExpireTime", open && !owned ? u.adUnlocks.get(c.chapterId) : null);
    }

    private boolean[] settings(User u, long seriesId) {
        if (u == null) return new boolean[] {false, true};
        return u.settings.computeIfAbsent(seriesId, k -> new boolean[] {false, true});
    }

    private void seed(User u) {
        u.nickName = "Guest" + u.userId;
        u.avatar = "/img/avatar/default.png";
    }

    // ------------------------------------------------------------------ tokens and sessions

    /** The user for an Authorization value: null when absent; 40011 when expired, 40004 when unknown. */
    synchronized User userFor(String token, boolean required) {
        if (token == null || token.isEmpty()) {
            if (required) throw err(40004, "Please sign in again");
            return null;
        }
        Token t = accessTokens.get(token);
        if (t == null || !users.containsKey(t.userId)) {
            if (required) throw err(40004, "Please sign in again");
            return null;
        }
        if (t.expire <= now()) throw err(40011, "Access token expired");
        return users.get(t.userId);
    }

    private Map<String, Object> tokens(User u) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        long exp = now() + accessTtl;
        accessTokens.put(access, new Token(u.userId, exp));
        refreshTokens.put(refresh, new Token(u.userId, now() + refreshTtl));
        return m("accessToken", access, "accessTokenExpireTime", exp, "refreshToken", refresh);
    }

    /** SessionInfo / GiftInfo. */
    private Map<String, Object> session(User u, String giftText) {
        Map<String, Object> s = tokens(u);
        s.put("avatar", url(u.avatar));
        s.put("loginType", u.loginType);
        s.put("userId", u.userId);
        s.put("nickName", u.nickName);
        s.put("giftText", giftText);
        return s;
    }

    private void revoke(long userId) {
        accessTokens.values().removeIf(t -> t.userId == userId);
        refreshTokens.values().removeIf(t -> t.userId == userId);
    }

    private User newUser(int loginType) {
        User u = new User(nextUserId++);
        u.loginType = loginType;
        seed(u);
        users.put(u.userId, u);
        return u;
    }

    synchronized Map<String, Object> initUser(JsonObject req) {
        String device = crypto.openFromApp(Json.str(req, "deviceId", "imei"));
        User u = null;
        if (device != null) {
            for (User x : users.values()) if (x.loginType == 0 && device.equals(x.deviceHash)) u = x;
        }
        if (u == null) {
            u = newUser(0);
            u.deviceHash = device;
        }
        return session(u, null);
    }

    synchronized Map<String, Object> refresh(JsonObject req) {
        String old = Json.str(req, "refreshToken");
        Token t = old == null ? null : refreshTokens.remove(old);
        if (t == null || t.expire <= now() || !users.containsKey(t.userId)) throw err(40012, "Session expired, please sign in again");
        return tokens(users.get(t.userId));
    }

    synchronized void forgetSessions() {
        accessTokens.clear();
        refreshTokens.clear();
    }

    synchronized void expireAccessTokens() {
        long past = now() - 1;
        for (Token t : accessTokens.values()) t.expire = past;
    }

    // ------------------------------------------------------------------ account

    private static String normEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(40001, "Please enter a valid email");
        return email.trim().toLowerCase();
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (email.equals(u.email)) return u;
        return null;
    }

    private String password(JsonObject req, String key) {
        String plain = crypto.openFromApp(Json.str(req, key));
        if (plain == null || plain.isEmpty()) throw err(40001, "Password could not be read");
        return Crypto.sha256Hex(plain);
    }

    private void checkCode(String email, String code) {
        String[] c = emailCodes.get(email);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < now()) {
            throw err(40005, "Wrong or expired verification code");
        }
        emailCodes.remove(email);
    }

    synchronized Map<String, Object> captcha() {
        int x = 60 + (int) (Math.random() * (Images.CAPTCHA_W - Images.PIECE - 70));
        int y = 10 + (int) (Math.random() * (Images.CAPTCHA_H - Images.PIECE - 20));
        byte[][] img = Images.captcha(x, y);
        String token = UUID.randomUUID().toString().replace("-", "");
        String secret = Crypto.b64(Crypto.randomBytes(16));
        captchas.put(token, new Captcha(x, secret, now() + 300));
        try {
            return m("background", Crypto.b64(img[0]), "slider", Crypto.b64(img[1]), "token", token,
                    "key", Crypto.rsaEncrypt(secret, crypto.captcha.getPublic()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void verifyCaptcha(JsonObject req) {
        String token = Json.str(req, "token");
        Captcha c = token == null ? null : captchas.get(token);
        if (c == null || c.expire < now() || c.verified) throw err(40006, "Verification failed, please try again");
        try {
            JsonObject point = Json.parse(Crypto.aesDecrypt(Json.str(req, "data"), Crypto.unb64(c.secret))).getAsJsonObject();
            if (Math.abs(point.get("x").getAsDouble() - c.x) <= 5) {
                c.verified = true;
                return;
            }
        } catch (Exception ignored) {
        }
        captchas.remove(token);
        throw err(40006, "Verification failed, please try again");
    }

    synchronized int captchaX(String token) {
        Captcha c = captchas.get(token);
        if (c == null) throw new IllegalArgumentException("no captcha " + token);
        return c.x;
    }

    synchronized void sendCode(JsonObject req) {
        String email = normEmail(Json.str(req, "email"));
        String image = Json.str(req, "imageCode");
        String used = null;
        for (Map.Entry<String, Captcha> e : captchas.entrySet()) {
            if (!e.getValue().verified || image == null) continue;
            try {
                String plain = Crypto.aesDecrypt(image, Crypto.unb64(e.getValue().secret));
                if (plain.startsWith(e.getKey() + "---")) used = e.getKey();
            } catch (Exception ignored) {
            }
        }
        if (used == null) throw err(40006, "Please complete the verification first");
        captchas.remove(used);
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        emailCodes.put(email, new String[] {code, String.valueOf(now() + 600)});
    }

    synchronized String emailCode(String email) {
        String[] c = emailCodes.get(email.trim().toLowerCase());
        return c == null ? null : c[0];
    }

    /** type 2: reset password (the email must be registered); 1 register, 3 bind (it must be free). */
    synchronized void verifyEmail(JsonObject req) {
        String email = normEmail(Json.str(req, "email"));
        Long type = Json.lng(req, "type");
        if (type != null && type == 2) {
            if (byEmail(email) == null) throw err(40008, "This email is not registered");
        } else if (byEmail(email) != null) {
            throw err(40007, "This email is already in use");
        }
    }

    synchronized Map<String, Object> register(JsonObject req) {
        String email = normEmail(Json.str(req, "email"));
        if (byEmail(email) != null) throw err(40007, "This email is already in use");
        String hash = password(req, "password");
        String invite = Json.str(req, "inviteCode");
        User inviter = null;
        if (invite != null && !invite.isBlank()) {
            try {
                inviter = users.get(Long.parseLong(invite.trim()));
            } catch (NumberFormatException ignored) {
            }
            if (inviter == null || !inviter.loggedIn()) throw err(40001, "Invalid invite code");
        }
        checkCode(email, Json.str(req, "code"));
        User u = newUser(1);
        u.email = email;
        u.passwordHash = hash;
        u.nickName = email.substring(0, email.indexOf('@'));
        String gift = null;
        if (inviter != null) {
            int coins = seed.get("inviteGift").getAsInt();
            u.giftCoins += coins;
            gift = "Invite gift: " + coins + " coins";
        }
        return session(u, gift);
    }

    synchronized long addEmailUser(String email, String password) {
        User u = newUser(1);
        u.email = normEmail(email);
        u.passwordHash = Crypto.sha256Hex(password);
        u.nickName = u.email.substring(0, u.email.indexOf('@'));
        return u.userId;
    }

    synchronized boolean passwordMatches(String email, String password) {
        User u = byEmail(normEmail(email));
        return u != null && u.passwordHash != null && u.passwordHash.equals(Crypto.sha256Hex(password));
    }

    synchronized Map<String, Object> login(JsonObject req) {
        String email = normEmail(Json.str(req, "email"));
        User u = byEmail(email);
        String plain = crypto.openFromApp(Json.str(req, "password"));
        if (u == null || u.passwordHash == null || plain == null || !u.passwordHash.equals(Crypto.sha256Hex(plain))) {
            throw err(40003, "Wrong email or password");
        }
        return session(u, null);
    }

    /** idToken: a JWT (payload claims sub, email, name) or, failing that, the subject itself. */
    synchronized Map<String, Object> thirdLogin(JsonObject req) {
        String idToken = Json.str(req, "idToken");
        if (idToken == null || idToken.isBlank()) throw err(40001, "Google sign-in failed");
        String sub = idToken, email = null, name = null;
        String[] parts = idToken.split("\\.");
        if (parts.length >= 2) {
            try {
                JsonObject claims = Json.parse(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                        java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                sub = Json.str(claims, "sub");
                email = Json.str(claims, "email");
                name = Json.str(claims, "name");
            } catch (RuntimeException ignored) {
                sub = idToken;
            }
        }
        if (sub == null) throw err(40001, "Google sign-in failed");
        User u = null;
        for (User x : users.values()) if (sub.equals(x.googleSub)) u = x;
        if (u == null) {
            u = newUser(2);
            u.googleSub = sub;
            if (email != null && byEmail(email.toLowerCase()) == null) u.email = email.toLowerCase();
            if (name != null) u.nickName = name;
        }
        return session(u, null);
    }

    synchronized void resetPassword(JsonObject req) {
        String email = normEmail(Json.str(req, "email"));
        User u = byEmail(email);
        if (u == null) throw err(40008, "This email is not registered");
        String hash = password(req, "newPassword");
        checkCode(email, Json.str(req, "code"));
        u.passwordHash = hash;
        if (u.loginType == 0) {
            // A device account that bound this email now has a password: it becomes an email account.
            u.loginType = 1;
            u.deviceHash = null;
        }
    }

    synchronized void changePassword(User u, JsonObject req) {
        if (u.passwordHash == null) throw err(40014, "This account has no password");
        String old = crypto.openFromApp(Json.str(req, "oldPassword"));
        if (old == null || !u.passwordHash.equals(Crypto.sha256Hex(old))) throw err(40003, "Wrong password");
        u.passwordHash = password(req, "newPassword");
    }

    synchronized String bindEmail(User u, JsonObject req) {
        String email = normEmail(Json.str(req, "email"));
        if (u.email != null) throw err(40014, "An email is already bound");
        if (byEmail(email) != null) throw err(40007, "This email is already in use");
        checkCode(email, Json.str(req, "code"));
        u.email = email;
        if (u.bindRewarded) return "";
        u.bindRewarded = true;
        int coins = seed.get("bindEmailReward").getAsInt();
        u.giftCoins += coins;
        return coins + " coins for binding your email";
    }

    /** Logout ends the account's sessions; logoff also deletes it. Both answer a new anonymous session. */
    synchronized Map<String, Object> logout(User u, boolean delete) {
        revoke(u.userId);
        if (delete) {
            users.remove(u.userId);
            for (Comment c : comments.values()) if (c.userId == u.userId) c.deleted = true;
        }
        return session(newUser(0), null);
    }

    synchronized Map<String, Object> userInfo(User u) {
        boolean unread = false;
        for (Message msg : u.messages) unread |= !msg.read;
        int works = 0;
        for (Series s : series.values()) if (s.authorId == u.userId && online(s)) works++;
        return m("userId", u.userId, "nickName", u.nickName, "sex", u.sex, "avatar", url(u.avatar), "seriesCount", works,
                "email", u.email, "hasNewMsg", unread,
                "bindEmailTip", u.email == null && !u.bindRewarded ? "Bind your email to get " + seed.get("bindEmailReward").getAsInt() + " coins" : null);
    }

    synchronized void updateUser(User u, JsonObject req) {
        String name = Json.str(req, "nickName");
        if (req.has("nickName")) {
            if (name == null || name.isBlank()) throw err(40001, "Please enter a nickname");
            u.nickName = name.trim();
        }
        Long sex = Json.lng(req, "sex");
        if (sex != null) u.sex = sex.intValue();
        String avatar = Json.str(req, "avatar");
        if (avatar != null) u.avatar = avatar;
    }

    synchronized String uploadAvatar(User u, byte[] image) {
        if (image == null || image.length == 0) throw err(40001, "No image received");
        String name = "u" + u.userId + "-" + newId() + ".jpg";
        uploads.put(name, image);
        u.avatar = "/avatar/" + name;
        return url(u.avatar);
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    // ------------------------------------------------------------------ series, chapters and lists

    synchronized Map<String, Object> seriesDetail(User u, long id) {
        Series s = series.get(id);
        if (s == null || !watchable(u, s)) throw err(40020, "This series is no longer available");
        User author = users.get(s.authorId);
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Chapter c : s.chapters) {
            list.add(chapterBean(u, s, c));
            if (!owned(u, s, c)) total += c.price;
        }
        History h = u == null ? null : u.history.get(id);
        boolean[] set = settings(u, id);
        String day = today();
        return m("seriesId", s.seriesId, "seriesName", s.name, "cover", url(s.cover),
                "isCollect", u != null && u.collects.containsKey(id), "autoBuy", set[0],
                "chapterId", h == null ? null : h.chapterId, "playProgress", h == null ? null : h.progress,
                "totalPrice", total, "isFullSeriesPaid", total == 0, "userId", s.authorId,
                "avatar", author == null ? null : url(author.avatar), "nickName", author == null ? null : author.nickName,
                "onlineTime", s.onlineTime, "openBarrage", set[1], "isVip", vipActive(u),
                "vipExpireTime", u == null || u.vipType < 0 ? null : u.vipExpireTime,
                "maxAdEpisodesPerDay", seed.get("maxAdEpisodesPerDay").getAsInt(),
                "currentAdEpisodesPerDay", u != null && day.equals(u.adDay) ? u.adCount : 0, "chapters", list);
    }

    synchronized Map<String, Object> homeRecommend(User u, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (Series s : series.values()) {
            if (!online(s) || (u != null && u.dislikes.containsKey(s.seriesId))) continue;
            Chapter c = s.chapters.get(0);
            History h = u == null ? null : u.history.get(s.seriesId);
            if (h != null && chapters.containsKey(h.chapterId) && open(u, s, chapters.get(h.chapterId))) c = chapters.get(h.chapterId);
            all.add(m("seriesId", s.seriesId, "seriesName", s.name, "seriesIntro", s.intro, "cover", url(s.cover),
                    "chapterCover", chapterCover(c), "playUrl", playUrl(c), "seriesCount", s.chapters.size(),
                    "chapterId", c.chapterId, "chapterName", c.name, "isCollect", u != null && u.collects.containsKey(s.seriesId),
                    "isLike", u != null && u.likes.containsKey(c.chapterId), "likeCount", likeCount(c.chapterId),
                    "commentCount", commentCount(c.chapterId), "openBarrage", settings(u, s.seriesId)[1],
                    "isHorizontal", s.horizontal, "tags", tagNames(s)));
        }
        return page(all, startIndex, limit);
    }

    private Map<String, Object> tagBean(int id) {
        JsonObject t = tags.get(id);
        return m("tagId", id, "tagName", t.get("tagName").getAsString(), "sort", t.get("sort").getAsInt());
    }

    synchronized List<Object> tagMenu() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("menu")) list.add(tagBean(e.getAsInt()));
        return list;
    }

    synchronized List<Object> tagCategories() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            List<Object> children = new ArrayList<>();
            for (JsonElement c : o.getAsJsonArray("children")) children.add(tagBean(c.getAsInt()));
            list.add(m("parentTag", tagBean(o.get("parent").getAsInt()), "childTags", children));
        }
        return list;
    }

    private List<Series> visible(User u) {
        List<Series> list = new ArrayList<>();
        for (Series s : series.values()) if (online(s) && (u == null || !u.dislikes.containsKey(s.seriesId))) list.add(s);
        return list;
    }

    synchronized Map<String, Object> tagSeries(User u, int tagId, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (Series s : visible(u)) if (s.tags.contains(tagId)) all.add(tagVideo(s));
        return page(all, startIndex, limit);
    }

    private List<Object> ads(String key) {
        List<Object> list = new ArrayList<>();
        JsonObject ads = seed.getAsJsonObject("ads");
        if (ads.has(key)) for (JsonElement e : ads.getAsJsonArray(key)) list.add(e);
        return list;
    }

    synchronized Map<String, Object> bannerConfig(User u, int tagId) {
        List<Object> banners = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonArray only = o.has("tagIds") ? o.remove("tagIds").getAsJsonArray() : new JsonArray();
            if (only.size() > 0 && !only.contains(new com.google.gson.JsonPrimitive(tagId))) continue;
            if (o.has("landingPageUrl")) o.addProperty("landingPageUrl", url(o.get("landingPageUrl").getAsString()));
            o.addProperty("cover", url("/img/banner/" + o.get("position").getAsInt() + ".png"));
            banners.add(o);
        }
        List<Object> recommends = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("recommends")) {
            JsonObject o = e.getAsJsonObject();
            Series s = series.get(o.get("seriesId").getAsLong());
            if (s == null || !online(s) || s.tags.contains(tagId) || (u != null && u.dislikes.containsKey(s.seriesId))) continue;
            Map<String, Object> r = tagVideo(s);
            r.put("position", o.get("position").getAsInt());
            recommends.add(r);
        }
        return m("banners", banners, "recommends", recommends, "bannerAdConfigs", ads("banner"), "seriesAdConfigs", ads("series"));
    }

    synchronized List<Object> rankList(int type) {
        List<Series> list = visible(null);
        list.sort((a, b) -> switch (type) {
            case 2 -> Long.compare(b.trend, a.trend);
            case 3 -> Long.compare(b.searches, a.searches);
            case 4 -> Long.compare(b.onlineTime, a.onlineTime);
            default -> Long.compare(b.plays, a.plays);
        });
        List<Object> out = new ArrayList<>();
        for (Series s : list.subList(0, Math.min(10, list.size()))) {
            // sort: the heat shown on the row, the figure the type ranks by (plays for the newest)
            long heat = type == 2 ? s.trend : type == 3 ? s.searches : s.plays;
            out.add(m("cover", url(s.cover), "seriesId", s.seriesId, "seriesName", s.name, "seriesCount", s.chapters.size(),
                    "seriesIntro", s.intro, "seriesProgress", s.progress, "sort", heat, "tagNames", tagNames(s)));
        }
        return out;
    }

    synchronized Map<String, Object> author(long userId) {
        User a = users.get(userId);
        boolean isAuthor = false;
        for (Series s : series.values()) isAuthor |= s.authorId == userId;
        if (a == null || !isAuthor) throw err(40013, "Author not found");
        Map<String, Object> info = userInfo(a);
        info.keySet().retainAll(List.of("userId", "nickName", "sex", "avatar", "seriesCount"));
        return info;
    }

    synchronized Map<String, Object> authorWorks(User u, long userId, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (Series s : visible(u)) if (s.authorId == userId) all.add(tagVideo(s));
        return page(all, startIndex, limit);
    }

    synchronized void setSeriesSetting(User u, JsonObject req) {
        Series s = seriesOrThrow(Json.lng(req, "seriesId", 0));
        boolean[] set = settings(u, s.seriesId);
        Boolean autoBuy = Json.bool(req, "autoBuy"), barrage = Json.bool(req, "openBarrage");
        if (autoBuy != null) set[0] = autoBuy;
        if (barrage != null) set[1] = barrage;
    }

    // ------------------------------------------------------------------ likes, collects, history, dislikes

    synchronized void likeChapter(User u, JsonObject req) {
        Chapter c = chapterOrThrow(Json.lng(req, "chapterId", 0));
        if (Boolean.TRUE.equals(Json.bool(req, "status"))) {
            u.likes.remove(c.chapterId);
            u.likes.put(c.chapterId, now());
        } else {
            u.likes.remove(c.chapterId);
        }
    }

    synchronized void unlikeChapters(User u, List<Long> ids) {
        for (Long id : ids) u.likes.remove(id);
    }

    synchronized void collect(User u, List<Long> ids, boolean status) {
        for (Long id : ids) {
            seriesOrThrow(id);
            u.collects.remove(id);
            if (status) u.collects.put(id, now());
        }
    }

    private String watchedName(User u, Series s) {
        History h = u.history.get(s.seriesId);
        Chapter c = h == null ? null : chapters.get(h.chapterId);
        return c == null ? s.chapters.get(0).name : c.name;
    }

    synchronized Map<String, Object> collectList(User u, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Long, Long> e : newestFirst(u.collects)) {
            Series s = series.get(e.getKey());
            History h = u.history.get(s.seriesId);
            int sort = h == null || !chapters.containsKey(h.chapterId) ? 1 : chapters.get(h.chapterId).sort;
            all.add(m("chapterName", watchedName(u, s), "cover", url(s.cover), "createTime", e.getValue(),
                    "seriesId", s.seriesId, "seriesName", s.name, "seriesProgress", "EP " + sort + "/" + s.chapters.size()));
        }
        return page(all, startIndex, limit);
    }

    synchronized Map<String, Object> likeList(User u, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Long, Long> e : newestFirst(u.likes)) {
            Chapter c = chapters.get(e.getKey());
            Series s = series.get(c.seriesId);
            all.add(m("chapterId", c.chapterId, "chapterName", c.name, "cover", chapterCover(c), "seriesId", s.seriesId,
                    "seriesName", s.name, "createTime", e.getValue()));
        }
        return page(all, startIndex, limit);
    }

    synchronized void addHistory(User u, JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Chapter c = chapters.get(Json.lng(o, "chapterId", 0));
            if (c == null) continue;
            u.history.remove(c.seriesId);
            u.history.put(c.seriesId, new History(c.chapterId, Json.lng(o, "playProgress", 0), now()));
        }
    }

    synchronized void deleteHistory(User u, List<Long> seriesIds) {
        for (Long id : seriesIds) u.history.remove(id);
    }

    synchronized void countPlay(long chapterId) {
        Chapter c = chapterOrThrow(chapterId);
        Series s = series.get(c.seriesId);
        s.plays++;
        s.trend++;
    }

    synchronized Map<String, Object> historyList(User u, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Long, History> e : newestFirst(u.history)) {
            Series s = series.get(e.getKey());
            all.add(m("chapterName", watchedName(u, s), "cover", url(s.cover), "createTime", e.getValue().time,
                    "seriesId", s.seriesId, "seriesName", s.name));
        }
        return page(all, startIndex, limit);
    }

    synchronized void dislike(User u, long seriesId) {
        seriesOrThrow(seriesId);
        u.dislikes.remove(seriesId);
        u.dislikes.put(seriesId, now());
    }

    synchronized void undislike(User u, List<Long> ids) {
        for (Long id : ids) u.dislikes.remove(id);
    }

    synchronized Map<String, Object> dislikeList(User u, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Long, Long> e : newestFirst(u.dislikes)) {
            Series s = series.get(e.getKey());
            all.add(m("seriesId", s.seriesId, "seriesName", s.name, "cover", url(s.cover), "tagNames", tagNames(s),
                    "createTime", e.getValue()));
        }
        return page(all, startIndex, limit);
    }

    // ------------------------------------------------------------------ search

    private boolean matches(Series s, String kw) {
        String k = kw.toLowerCase();
        if (s.name.toLowerCase().contains(k) || s.intro.toLowerCase().contains(k)) return true;
        for (String t : tagNames(s)) if (t.toLowerCase().contains(k)) return true;
        User a = users.get(s.authorId);
        return a != null && a.nickName.toLowerCase().contains(k);
    }

    synchronized List<Object> keywordMatches(User u, String kw) {
        List<Object> list = new ArrayList<>();
        if (kw == null || kw.isBlank()) return list;
        String k = kw.trim().toLowerCase();
        for (Series s : visible(u)) {
            int i = s.name.toLowerCase().indexOf(k);
            if (i < 0) continue;
            String hl = s.name.substring(0, i) + "<font color=\"#FF4B6E\">" + s.name.substring(i, i + k.length()) + "</font>"
                    + s.name.substring(i + k.length());
            list.add(m("seriesId", s.seriesId, "seriesName", s.name, "highlightSeriesName", hl));
        }
        return list;
    }

    synchronized Map<String, Object> search(User u, String kw, Long startIndex, int limit) {
        String k = kw == null ? "" : kw.trim();
        if (u != null && !k.isEmpty() && startIndex == null) {
            u.searches.remove(k);
            u.searches.addFirst(k);
            while (u.searches.size() > 10) u.searches.removeLast();
        }
        List<Object> all = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Series s : visible(u)) {
                if (!matches(s, k)) continue;
                Map<String, Object> bean = m("seriesId", s.seriesId, "seriesName", s.name, "cover", url(s.cover), "status", s.status);
                all.add(bean);
            }
        }
        return page(all, startIndex, limit);
    }

    synchronized void searchRecord(long seriesId) {
        seriesOrThrow(seriesId).searches++;
    }

    synchronized List<Object> searchHistory(User u) {
        return new ArrayList<>(u.searches);
    }

    synchronized void clearSearchHistory(User u) {
        u.searches.clear();
    }

    private List<Series> bySearches(User u) {
        List<Series> list = visible(u);
        list.sort((a, b) -> Long.compare(b.searches, a.searches));
        return list.subList(0, Math.min(8, list.size()));
    }

    synchronized List<Object> searchHot(User u) {
        List<Object> list = new ArrayList<>();
        for (Series s : bySearches(u)) list.add(m("seriesId", s.seriesId, "seriesName", s.name, "cover", url(s.cover), "status", s.status));
        return list;
    }

    synchronized List<Object> searchRank(User u) {
        List<Object> list = new ArrayList<>();
        for (Series s : bySearches(u)) {
            Map<String, Object> bean = tagVideo(s);
            bean.put("sort", s.searches);
            list.add(bean);
        }
        return list;
    }

    /** Series sharing a tag with what the user collected or watched and has not watched yet; else the most played. */
    synchronized List<Object> searchLike(User u) {
        Set<Integer> liked = new HashSet<>();
        if (u != null) {
            for (Long id : u.collects.keySet()) liked.addAll(series.get(id).tags);
            for (Long id : u.history.keySet()) liked.addAll(series.get(id).tags);
        }
        List<Series> list = visible(u);
        list.sort((a, b) -> Long.compare(b.plays, a.plays));
        List<Object> out = new ArrayList<>();
        for (Series s : list) {
            boolean seen = u != null && u.history.containsKey(s.seriesId);
            if (!seen && (liked.isEmpty() || !Collections.disjoint(liked, s.tags))) out.add(tagVideo(s));
        }
        return out.subList(0, Math.min(6, out.size()));
    }

    synchronized List<Object> searchRecommends(User u) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("searchRecommends")) {
            JsonObject o = e.getAsJsonObject();
            Series s = series.get(o.get("seriesId").getAsLong());
            if (s == null || !online(s)) continue;
            Map<String, Object> bean = tagVideo(s);
            bean.put("position", o.get("position").getAsInt());
            list.add(bean);
        }
        return list;
    }

    // ------------------------------------------------------------------ comments, messages, danmaku

    private Map<String, Object> commentBean(User viewer, Comment c) {
        User a = users.get(c.userId);
        boolean children = false;
        for (Comment x : comments.values()) children |= x.rootId == c.commentId && !x.deleted;
        return m("avatar", a == null ? null : url(a.avatar), "commentId", c.commentId, "content", c.content,
                "createTime", c.createTime, "hasChildren", children, "isLike", viewer != null && c.likes.contains(viewer.userId),
                "likeCount", c.likes.size(), "nickName", a == null ? "User" : a.nickName, "userId", c.userId);
    }

    synchronized Map<String, Object> commentList(User u, long chapterId, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        List<Comment> roots = new ArrayList<>();
        for (Comment c : comments.values()) if (c.chapterId == chapterId && c.rootId == 0 && !c.deleted) roots.add(c);
        Collections.reverse(roots);
        for (Comment c : roots) all.add(commentBean(u, c));
        return page(all, startIndex, limit);
    }

    private List<Comment> replies(long rootId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (c.rootId == rootId && !c.deleted) list.add(c);
        return list;
    }

    synchronized Map<String, Object> childList(User u, long rootId, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (Comment c : replies(rootId)) {
            Map<String, Object> bean = commentBean(u, c);
            bean.remove("hasChildren");
            Comment to = comments.get(c.replyToId);
            User toUser = to == null || to.commentId == rootId ? null : users.get(to.userId);
            bean.put("replyNickName", toUser == null ? null : toUser.nickName);
            all.add(bean);
        }
        return page(all, startIndex, limit);
    }

    synchronized long addComment(User u, Long chapterId, Long replyTo, String content) {
        if (content == null || content.isBlank()) throw err(40001, "Please write something");
        Comment parent = replyTo == null || replyTo == 0 ? null : comments.get(replyTo);
        if (replyTo != null && replyTo != 0 && (parent == null || parent.deleted)) throw err(40013, "This comment was deleted");
        long chapter = parent != null ? parent.chapterId : chapterOrThrow(chapterId == null ? 0 : chapterId).chapterId;
        long root = parent == null ? 0 : parent.rootId == 0 ? parent.commentId : parent.rootId;
        Comment c = new Comment(newId(), chapter, u.userId, root, parent == null ? 0 : parent.commentId, content.trim(), now());
        comments.put(c.commentId, c);
        if (parent != null && parent.userId != u.userId && users.containsKey(parent.userId)) {
            users.get(parent.userId).messages.add(new Message(newId(), 2, u.userId, c.commentId, now()));
        }
        return c.commentId;
    }

    synchronized void likeComment(User u, long commentId, boolean status) {
        Comment c = comments.get(commentId);
        if (c == null || c.deleted) throw err(40013, "This comment was deleted");
        if (!status) {
            c.likes.remove(u.userId);
            return;
        }
        if (c.likes.add(u.userId) && c.userId != u.userId && users.containsKey(c.userId)) {
            List<Message> inbox = users.get(c.userId).messages;
            inbox.removeIf(msg -> msg.type == 1 && msg.actorId == u.userId && msg.commentId == commentId);
            inbox.add(new Message(newId(), 1, u.userId, commentId, now()));
        }
    }

    synchronized void deleteComment(User u, long commentId) {
        Comment c = comments.get(commentId);
        if (c == null || c.deleted) throw err(40013, "This comment was deleted");
        if (c.userId != u.userId) throw err(40014, "You can only delete your own comments");
        c.deleted = true;
        if (c.rootId == 0) for (Comment r : replies(c.commentId)) r.deleted = true;
    }

    synchronized Map<String, Object> messageList(User u, Long startIndex, int limit) {
        List<Object> all = new ArrayList<>();
        for (int i = u.messages.size() - 1; i >= 0; i--) {
            Message msg = u.messages.get(i);
            User actor = users.get(msg.actorId);
            Comment c = comments.get(msg.commentId);
            Series s = c == null ? null : series.get(chapters.get(c.chapterId).seriesId);
            all.add(m("avatar", actor == null ? null : url(actor.avatar), "createTime", msg.createTime, "isRead", msg.read,
                    "messageId", msg.messageId, "nickName", actor == null ? "User" : actor.nickName,
                    "seriesName", s == null ? null : s.name, "type", msg.type));
        }
        return page(all, startIndex, limit);
    }

    synchronized void readMessages(User u) {
        for (Message msg : u.messages) msg.read = true;
    }

    private Message message(User u, long id, int type) {
        for (Message msg : u.messages) if (msg.messageId == id && msg.type == type) return msg;
        throw err(40013, "Message not found");
    }

    private Comment alive(long id) {
        Comment c = comments.get(id);
        if (c == null || c.deleted) throw err(40013, "This comment was deleted");
        return c;
    }

    synchronized Map<String, Object> messageLikeDetail(User u, long messageId) {
        Comment c = alive(message(u, messageId, 1).commentId);
        Chapter ch = chapters.get(c.chapterId);
        Series s = series.get(ch.seriesId);
        Map<String, Object> bean = commentBean(u, c);
        bean.putAll(m("chapterId", ch.chapterId, "chapterName", ch.name, "commentCount", commentCount(ch.chapterId),
                "cover", chapterCover(ch), "seriesId", s.seriesId, "seriesName", s.name));
        return bean;
    }

    synchronized Map<String, Object> messageReplyDetail(User u, long messageId) {
        Comment reply = alive(message(u, messageId, 2).commentId);
        Comment mine = comments.get(reply.replyToId);
        Chapter ch = chapters.get(reply.chapterId);
        Series s = series.get(ch.seriesId);
        List<Object> all = new ArrayList<>();
        for (Comment c : replies(reply.rootId)) all.add(commentBean(u, c));
        return m("chapterId", ch.chapterId, "chapterName", ch.name, "commentCount", commentCount(ch.chapterId),
                "cover", chapterCover(ch), "seriesId", s.seriesId, "seriesName", s.name, "comment", commentBean(u, reply),
                "replyComment", mine == null || mine.deleted ? null : commentBean(u, mine), "replyComments", all);
    }

    private long addBarrageLocked(long chapterId, String content, long time) {
        long id = newId();
        barrageTimes.computeIfAbsent(chapterId, k -> new ArrayList<>()).add(new long[] {id, time});
        barrageTexts.computeIfAbsent(chapterId, k -> new ArrayList<>()).add(content);
        return id;
    }

    synchronized long addBarrage(User u, JsonObject req) {
        Chapter c = chapterOrThrow(Json.lng(req, "chapterId", 0));
        String content = Json.str(req, "content");
        if (content == null || content.isBlank()) throw err(40001, "Please write something");
        return addBarrageLocked(c.chapterId, content.trim(), Math.max(0, Json.lng(req, "time", 0)));
    }

    synchronized List<Object> barrages(long chapterId) {
        List<long[]> times = barrageTimes.getOrDefault(chapterId, List.of());
        List<String> texts = barrageTexts.getOrDefault(chapterId, List.of());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) list.add(m("barrageId", times.get(i)[0], "content", texts.get(i), "time", times.get(i)[1]));
        list.sort((a, b) -> Long.compare((Long) a.get("time"), (Long) b.get("time")));
        return new ArrayList<>(list);
    }

    synchronized void report(User u, JsonObject req) {
        reports.add((u == null ? 0 : u.userId) + ":" + req);
    }

    // ------------------------------------------------------------------ ads

    private int adsToday(User u) {
        if (!today().equals(u.adDay)) {
            u.adDay = today();
            u.adCount = 0;
        }
        return u.adCount;
    }

    /** An owned episode stays open until the VIP ends (or for good: 100 years on) rather than an ad expiry. */
    private Map<String, Object> adUnlockDetail(User u, Chapter c) {
        Series s = series.get(c.seriesId);
        long expire = !owned(u, s, c) ? u.adUnlocks.getOrDefault(c.chapterId, 0L)
                : u.bought.contains(c.chapterId) ? now() + 100L * 365 * 86400 : u.vipExpireTime;
        return m("playUrl", open(u, s, c) ? playUrl(c) : null, "unlockExpireTime", expire, "currentAdEpisodesPerDay", adsToday(u));
    }

    /** status 1 new session, 2 already unlocked (detail given), 3 daily cap reached. */
    synchronized Map<String, Object> adSession(User u, JsonObject req) {
        Chapter c = chapterOrThrow(Json.lng(req, "chapterId", 0));
        if (c.kind != 2) throw err(40014, "This episode can't be unlocked by an ad");
        if (!online(series.get(c.seriesId))) throw err(40020, "This series is no longer available");
        if (open(u, series.get(c.seriesId), c)) return m("status", 2, "adUnlockDetail", adUnlockDetail(u, c));
        int max = seed.get("maxAdEpisodesPerDay").getAsInt();
        if (adsToday(u) >= max) {
            return m("status", 3, "exceedsLimitDesc", "You have unlocked " + max + " episodes with ads today. Come back tomorrow or become VIP.");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        adSessions.put(id, new AdSession(u.userId, c.chapterId));
        return m("status", 1, "adSessionId", id);
    }

    /** type 2 = the user earned the reward: the episode unlocks for adUnlockHours; other types are only recorded. */
    synchronized Map<String, Object> adReport(User u, String sessionId, int type) {
        AdSession s = adSessions.get(sessionId);
        if (s == null || s.userId != u.userId) throw err(40013, "Ad session not found");
        Chapter c = chapters.get(s.chapterId);
        if (type == 2 && !s.rewarded) {
            s.rewarded = true;
            adsToday(u);
            u.adCount++;
            u.adUnlocks.put(c.chapterId, now() + seed.get("adUnlockHours").getAsLong() * 3600);
        }
        Map<String, Object> detail = adUnlockDetail(u, c);
        if (type != 2) detail.put("playUrl", null);
        return detail;
    }

    synchronized void adShow(JsonElement req) {
        adShows.add(req);
    }

    synchronized Object operationConfig(int activityType) {
        JsonObject all = seed.getAsJsonObject("operation");
        if (!all.has(String.valueOf(activityType))) return m();
        JsonObject o = all.getAsJsonObject(String.valueOf(activityType)).deepCopy();
        if (o.has("recommendConfig")) {
            JsonObject r = o.getAsJsonObject("recommendConfig");
            r.addProperty("cover", url("/img/promo/" + activityType + ".png"));
            if (r.has("landingPageUrl")) r.addProperty("landingPageUrl", url(r.get("landingPageUrl").getAsString()));
        }
        return o;
    }

    synchronized List<Object> adConfig(int type) {
        return ads(String.valueOf(type));
    }

    // ------------------------------------------------------------------ welfare

    /** The user's last sign-in was daysAgo days ago, after a streak of the given days. */
    synchronized void setSignStreak(long userId, int streak, int daysAgo) {
        User u = userOrThrow(userId);
        u.signDay = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo).toString();
        u.signStreak = streak;
    }

    private int streakShown(User u) {
        if (u == null || u.signDay == null) return 0;
        if (u.signDay.equals(today())) return u.signStreak;
        return u.signDay.equals(yesterday()) && u.signStreak < 7 ? u.signStreak : 0;
    }

    synchronized Map<String, Object> signInList(User u) {
        List<Object> plan = new ArrayList<>();
        JsonArray coins = seed.getAsJsonArray("signIn");
        for (int i = 0; i < coins.size(); i++) plan.add(m("stage", i + 1, "coin", coins.get(i).getAsInt()));
        return m("canSignIn", u == null || !today().equals(u.signDay), "continuousDays", streakShown(u), "signInReward", plan);
    }

    synchronized int signIn(User u) {
        if (today().equals(u.signDay)) throw err(40014, "You have already signed in today");
        u.signStreak = streakShown(u) + 1;
        u.signDay = today();
        int coin = seed.getAsJsonArray("signIn").get(u.signStreak - 1).getAsInt();
        u.giftCoins += coin;
        return coin;
    }

    private void watchToday(User u) {
        if (!today().equals(u.watchDay)) {
            u.watchDay = today();
            u.watchSeconds = 0;
            u.claimedStages.clear();
        }
    }

    synchronized void watchDuration(User u, long seconds) {
        watchToday(u);
        u.watchSeconds += Math.max(0, seconds);
    }

    /** Reward status: 1 claimed, 2 claimable, 3 not reached yet; stage = minutes watched today. */
    synchronized Map<String, Object> watchDetail(User u) {
        List<Object> rewards = new ArrayList<>();
        if (u != null) watchToday(u);
        for (JsonElement e : seed.getAsJsonArray("watchRewards")) {
            JsonObject o = e.getAsJsonObject();
            int stage = o.get("stage").getAsInt();
            int status = u != null && u.claimedStages.contains(stage) ? 1 : u != null && u.watchSeconds >= stage * 60L ? 2 : 3;
            rewards.add(m("stage", stage, "coin", o.get("coin").getAsInt(), "status", status));
        }
        return m("inviteUrl", u == null ? null : url("/page/invite?code=" + u.userId), "watchDuration", u == null ? 0 : u.watchSeconds / 60,
                "watchRewards", rewards);
    }

    synchronized void receiveCoin(User u, int stage) {
        watchToday(u);
        for (JsonElement e : seed.getAsJsonArray("watchRewards")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("stage").getAsInt() != stage) continue;
            if (u.claimedStages.contains(stage)) throw err(40014, "Already claimed");
            if (u.watchSeconds < stage * 60L) throw err(40014, "Watch " + stage + " minutes today to claim this reward");
            u.claimedStages.add(stage);
            u.giftCoins += o.get("coin").getAsInt();
            return;
        }
        throw err(40013, "No such reward");
    }

    // ------------------------------------------------------------------ wallet and purchases

    synchronized Map<String, Object> balance(User u) {
        return m("coinBalance", u.coins, "giftCoinBalance", u.giftCoins);
    }

    private void charge(User u, int price) {
        if (u.balance() < price) throw err(40019, "Not enough coins");
        long fromGift = Math.min(u.giftCoins, price);
        u.giftCoins -= fromGift;
        u.coins -= price - fromGift;
    }

    /** Buys the given episodes not owned yet, all or nothing; answers [{chapterId, playUrl}] of the open ones. */
    private List<Object> buy(User u, Series s, List<Chapter> wanted, String what) {
        if (!online(s)) throw err(40020, "This series is no longer available");
        List<Chapter> toBuy = new ArrayList<>();
        int price = 0;
        for (Chapter c : wanted) {
            if (!owned(u, s, c)) {
                toBuy.add(c);
                price += c.price;
            }
        }
        charge(u, price);
        for (Chapter c : toBuy) u.bought.add(c.chapterId);
        if (!toBuy.isEmpty()) {
            u.seriesPaidAt.put(s.seriesId, now());
            u.payRecords.add(m("payId", "P" + newId(), "amount", "-" + price, "brief", "《" + s.name + "》" + what, "payTime", now()));
        }
        List<Object> out = new ArrayList<>();
        for (Chapter c : wanted) if (open(u, s, c)) out.add(m("chapterId", c.chapterId, "playUrl", playUrl(c)));
        return out;
    }

    synchronized String buyChapter(User u, long chapterId) {
        Chapter c = chapterOrThrow(chapterId);
        buy(u, series.get(c.seriesId), List.of(c), c.name);
        return playUrl(c);
    }

    synchronized List<Object> buySeries(User u, long seriesId) {
        Series s = seriesOrThrow(seriesId);
        return buy(u, s, s.chapters, "whole series");
    }

    synchronized List<Object> buyBatch(User u, long seriesId, List<Long> ids) {
        Series s = seriesOrThrow(seriesId);
        List<Chapter> wanted = new ArrayList<>();
        for (Chapter c : s.chapters) if (ids.contains(c.chapterId)) wanted.add(c);
        if (wanted.isEmpty()) throw err(40001, "Please choose episodes");
        return buy(u, s, wanted, wanted.size() + " episodes");
    }

    /** BatchPayChapter list: the episodes the user can still buy. */
    synchronized List<Object> batchList(User u, long seriesId) {
        Series s = seriesOrThrow(seriesId);
        if (!online(s)) throw err(40020, "This series is no longer available");
        List<Object> list = new ArrayList<>();
        for (Chapter c : s.chapters) {
            if (!owned(u, s, c)) list.add(m("chapterId", c.chapterId, "chapterName", c.name, "sort", c.sort, "price", c.price));
        }
        return list;
    }

    private int paidCount(User u, Series s) {
        int n = 0;
        for (Chapter c : s.chapters) if (u.bought.contains(c.chapterId)) n++;
        return n;
    }

    private boolean allBought(User u, Series s) {
        for (Chapter c : s.chapters) if (c.kind != 0 && !u.bought.contains(c.chapterId)) return false;
        return true;
    }

    /** PurchasedBean list, latest purchase first; payCount 0 = the whole series. */
    synchronized Map<String, Object> purchasedList(User u, Long startIndex, int limit) {
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(u.seriesPaidAt.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Long, Long> e : entries) {
            Series s = series.get(e.getKey());
            all.add(m("cover", url(s.cover), "payCount", allBought(u, s) ? 0 : paidCount(u, s), "paySeriesId", s.seriesId,
                    "seriesCount", s.chapters.size(), "seriesId", s.seriesId, "seriesName", s.name,
                    "seriesProgress", s.progress, "status", s.status));
        }
        return page(all, startIndex, limit);
    }

    synchronized Map<String, Object> purchasedDetail(User u, long seriesId) {
        Series s = seriesOrThrow(seriesId);
        if (!u.seriesPaidAt.containsKey(seriesId)) throw err(40013, "No purchase for this series");
        List<Object> list = new ArrayList<>();
        for (Chapter c : s.chapters) if (u.bought.contains(c.chapterId)) list.add(m("chapterId", c.chapterId, "chapterName", c.name));
        return m("chapters", list, "cover", url(s.cover), "seriesId", s.seriesId, "seriesName", s.name,
                "seriesProgress", s.progress, "status", s.status);
    }

    synchronized Map<String, Object> payHistory(User u, String next, int limit) {
        List<Object> list = new ArrayList<>(u.payRecords);
        Collections.reverse(list);
        return cursorPage(list, next, limit);
    }

    synchronized Map<String, Object> rechargeHistory(User u, String next, int limit) {
        List<Object> list = new ArrayList<>(u.rechargeRecords);
        Collections.reverse(list);
        return cursorPage(list, next, limit);
    }

    private JsonArray rights() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("recharge").getAsJsonArray("rights")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("imageUrl", url("/img/right/" + r.get("name").getAsString().hashCode() + ".png"));
            out.add(r);
        }
        return out;
    }

    private List<Object> goods(boolean vip) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("recharge").getAsJsonArray(vip ? "vip" : "coin")) {
            JsonObject g = e.getAsJsonObject();
            list.add(m("goodsId", g.get("goodsId").getAsString(), "goodsName", g.get("goodsName").getAsString(),
                    "amountSymbol", "$", "amountUnit", "USD", "amount", g.get("amount").getAsFloat(),
                    "originalAmount", g.has("originalAmount") ? g.get("originalAmount").getAsFloat() : g.get("amount").getAsFloat(),
                    "coins", vip ? null : g.get("coins").getAsString(), "giftCoins", vip ? null : g.get("giftCoins").getAsString(),
                    "discountText", Json.str(g, "discountText"), "goodsDescription", Json.str(g, "description"),
                    "privilegeType", vip ? 1 : 0, "vipGoodsPermissions", vip ? rights() : null,
                    "recommend", g.has("recommend") ? g.get("recommend").getAsInt() : 0));
        }
        return list;
    }

    synchronized Map<String, Object> rechargeChannels() {
        Map<String, Object> coinChannel = m("name", "googlepay", "displayName", "Google Play", "iconUrl", url("/img/channel/googlepay.png"),
                "description", "Pay with Google Play", "supportProxyType", 1, "rechargeGoods", goods(false));
        Map<String, Object> vipChannel = m("name", "googlepay", "displayName", "Google Play", "iconUrl", url("/img/channel/googlepay.png"),
                "description", "Pay with Google Play", "supportProxyType", 1, "vipOpenGoods", goods(true));
        return m("coinRechargeChannel", m("channels", List.of(coinChannel), "bizName", "coin", "areaId", 1, "countryCode", "US",
                        "language", "en", "rechargePromotions", List.of("Bigger packs give bonus coins"),
                        "rechargeDescription", "Coins unlock paid episodes. Bonus coins are spent first."),
                "vipRechargeChannel", m("channels", List.of(vipChannel), "bizName", "vip", "areaId", 1, "countryCode", "US",
                        "language", "en", "vipPromotions", List.of("Watch VIP series free and skip ads"),
                        "vipOpenDescription", "VIP unlocks VIP series and ad episodes and gives daily bonus coins."),
                "rechargeDescription", "Purchases are processed by Google Play.");
    }

    private JsonObject findGoods(String goodsId, boolean[] vip) {
        for (String kind : new String[] {"coin", "vip"}) {
            for (JsonElement e : seed.getAsJsonObject("recharge").getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                    vip[0] = kind.equals("vip");
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The body arrives as {"body": RSA(OwnTradeReq JSON)}; answers OwnTradeBean with the introducer
     * JSON {developerPayload: Base64({obfuscated_accountid, obfuscated_profileid}), payPluginPacketName,
     * tradeCode} and its SHA1withRSA signature.
     */
    synchronized Map<String, Object> ownTrade(User u, JsonObject req) {
        String plain = crypto.openFromApp(Json.str(req, "body"));
        if (plain == null) throw err(40001, "Order request could not be read");
        JsonObject trade = Json.parse(plain).getAsJsonObject();
        boolean[] vip = new boolean[1];
        JsonObject goods = findGoods(Json.str(trade, "pid", "goodsId"), vip);
        if (goods == null) throw err(40001, "Unknown goods");
        String tradeCode = "T" + now() + newId();
        orders.put(tradeCode, new Order(tradeCode, u.userId, goods, vip[0]));
        Map<String, Object> payload = m("obfuscated_accountid", Crypto.sha256Hex("account:" + u.userId).substring(0, 32),
                "obfuscated_profileid", tradeCode);
        String introducer = Json.GSON.toJson(m("developerPayload",
                Crypto.b64(Json.GSON.toJson(payload).getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                "payPluginPacketName", "com.android.vending", "tradeCode", tradeCode));
        return m("introducer", introducer, "sign", crypto.sign(forgeOrderSignatures ? introducer + " " : introducer));
    }

    boolean forgeOrderSignatures;
    /** Consumes a purchase token at Google Play (the billing stand-in's store), as the server does once it credited it. */
    java.util.function.Consumer<String> playStoreConsume = token -> { };

    synchronized void rechargeEarlier(User u, String goodsId) {
        boolean[] vip = new boolean[1];
        JsonObject goods = findGoods(goodsId, vip);
        if (goods == null) throw new IllegalArgumentException("no goods " + goodsId);
        String tradeCode = "T" + now() + newId();
        orders.put(tradeCode, new Order(tradeCode, u.userId, goods, vip[0]));
        String token = "earlier-" + tradeCode;
        paidTokens.add(token);
        JsonObject item = new JsonObject();
        item.addProperty("purchaseToken", token);
        item.addProperty("productId", goodsId);
        JsonObject req = new JsonObject();
        req.add("tokens", new JsonArray());
        req.getAsJsonArray("tokens").add(item);
        notifyGooglePay(u, req);
    }

    synchronized void markPurchasePaid(String token) {
        paidTokens.add(token);
    }

    /** Status 1 only when every token was marked paid by a test; each token credits once. */
    synchronized Map<String, Object> notifyGooglePay(User u, JsonObject req) {
        JsonArray tokens = req.has("tokens") && req.get("tokens").isJsonArray() ? req.getAsJsonArray("tokens") : new JsonArray();
        boolean ok = tokens.size() > 0;
        for (JsonElement e : tokens) {
            JsonObject t = e.getAsJsonObject();
            String token = Json.str(t, "purchaseToken"), product = Json.str(t, "productId");
            if (token != null && creditedTokens.contains(token)) continue;
            if (token == null || !paidTokens.contains(token)) {
                ok = false;
                continue;
            }
            Order order = null;
            for (Order o : orders.values()) {
                if (!o.paid && o.userId == u.userId && o.goods.get("goodsId").getAsString().equals(product)) order = o;
            }
            if (order == null) {
                ok = false;
                continue;
            }
            order.paid = true;
            creditedTokens.add(token);
            playStoreConsume.accept(token);
            JsonObject g = order.goods;
            String brief;
            if (order.vip) {
                long base = Math.max(now(), u.vipExpireTime);
                u.vipExpireTime = base + g.get("days").getAsLong() * 86400;
                u.vipType = g.get("vipType").getAsInt();
                brief = "VIP +" + g.get("days").getAsInt() + " days";
            } else {
                u.coins += g.get("coins").getAsLong();
                u.giftCoins += g.get("giftCoins").getAsLong();
                brief = "+" + g.get("coins").getAsLong() + " coins" + (g.get("giftCoins").getAsLong() > 0 ? " +" + g.get("giftCoins").getAsLong() + " bonus" : "");
            }
            u.rechargeRecords.add(m("rechargeId", order.tradeCode, "brief", brief, "rechargeTime", now(),
                    "goodsName", g.get("goodsName").getAsString(), "goodsType", order.vip ? 2 : 1));
        }
        return m("status", ok ? 1 : 0);
    }

    /** gainStatus: 0 today's VIP gift coins can be claimed, 1 claimed (or VIP expired: renew), 2 no VIP. */
    synchronized Map<String, Object> vipInfo(User u) {
        int gain = u.vipType < 0 ? 2 : vipActive(u) && !today().equals(u.vipGiftDay) ? 0 : 1;
        return m("userId", u.userId, "gainStatus", gain, "giftCoin", seed.get("vipGiftCoin").getAsFloat(),
                "vipPermission", vipActive(u) ? 1 : 0, "permissions", rights(), "vipType", u.vipType, "expireTime", u.vipExpireTime);
    }

    synchronized Map<String, Object> gainGiftCoin(User u) {
        if (!vipActive(u)) throw err(40014, "Only VIP members get daily bonus coins");
        if (today().equals(u.vipGiftDay)) throw err(40014, "Already claimed today");
        u.vipGiftDay = today();
        u.giftCoins += seed.get("vipGiftCoin").getAsLong();
        return m("gainStatus", 1);
    }

    // ------------------------------------------------------------------ misc

    synchronized Map<String, Object> checkUpdate(String version) {
        String latest = seed.get("latestVersion").getAsString();
        boolean newer = compareVersions(latest, version == null ? "0" : version) > 0;
        return m("downloadUrl", url("/page/download"), "forceUpdate", false, "hasUpdate", newer,
                "title", newer ? "Version " + latest : null, "content", newer ? "Bug fixes and improvements." : null);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    synchronized void deviceReport(JsonElement req) {
        deviceReports.add(req);
    }

    synchronized void logUpload(JsonElement req) {
        if (req.isJsonArray()) for (JsonElement e : req.getAsJsonArray()) logs.add(e);
    }

    /** The reasons of a resource type, as reportType: text; type 3 is the complaint (copyright) entry. */
    synchronized List<Object> reportReasons(int type) {
        List<Object> list = new ArrayList<>();
        JsonObject all = seed.getAsJsonObject("reportReasons");
        JsonObject reasons = all.has(String.valueOf(type)) ? all.getAsJsonObject(String.valueOf(type)) : new JsonObject();
        for (Map.Entry<String, JsonElement> e : reasons.entrySet()) {
            list.add(m("reportType", Integer.parseInt(e.getKey()), "content", e.getValue().getAsString()));
        }
        return list;
    }

    // ------------------------------------------------------------------ test hooks and views

    synchronized void addCoins(long userId, long coins) {
        userOrThrow(userId).coins += coins;
    }

    synchronized void grantVip(long userId, long expireEpochSeconds) {
        User u = userOrThrow(userId);
        u.vipExpireTime = expireEpochSeconds;
        if (u.vipType < 0) u.vipType = 1;
    }

    synchronized void setSeriesStatus(long seriesId, int status) {
        seriesOrThrow(seriesId).status = status;
    }

    private User userOrThrow(long userId) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        return u;
    }

    public synchronized User user(long userId) {
        return users.get(userId);
    }

    public synchronized User userByEmail(String email) {
        return byEmail(email.trim().toLowerCase());
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The user's search keywords, newest first. */
    public synchronized List<String> searchHistoryOf(long userId) {
        return new ArrayList<>(userOrThrow(userId).searches);
    }

    /** The chapter's comments (roots and replies, deleted ones included, flagged), oldest first. */
    public synchronized List<Comment> comments(long chapterId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (c.chapterId == chapterId) list.add(c);
        return list;
    }

    /** The users who like the comment. */
    public synchronized Set<Long> commentLikes(long commentId) {
        Comment c = comments.get(commentId);
        return c == null ? Set.of() : new HashSet<>(c.likes);
    }

    /** The chapter's danmakus as {time seconds, text}, by time. */
    public synchronized List<String> danmakus(long chapterId) {
        List<String> list = new ArrayList<>();
        for (Object o : barrages(chapterId)) {
            Map<?, ?> m = (Map<?, ?>) o;
            list.add(m.get("time") + " " + m.get("content"));
        }
        return list;
    }

    /** Series id to last watched chapter and progress, oldest first. */
    public synchronized Map<Long, History> history(long userId) {
        return new LinkedHashMap<>(userOrThrow(userId).history);
    }

    /** Own-trade orders taken so far (paid or not). */
    public synchronized int orders() {
        return orders.size();
    }

    public synchronized Set<Long> purchasedChapters(long userId) {
        return new HashSet<>(userOrThrow(userId).bought);
    }

    public synchronized List<Long> collected(long userId) {
        return new ArrayList<>(userOrThrow(userId).collects.keySet());
    }

    public synchronized List<Long> likedChapters(long userId) {
        return new ArrayList<>(userOrThrow(userId).likes.keySet());
    }

    public synchronized List<Long> dislikedSeries(long userId) {
        return new ArrayList<>(userOrThrow(userId).dislikes.keySet());
    }

    /** The user's settings of a series: {autoBuy, openBarrage}. */
    public synchronized boolean[] seriesSettings(long userId, long seriesId) {
        return settings(userOrThrow(userId), seriesId).clone();
    }

    public synchronized Set<Long> adUnlockedChapters(long userId) {
        return new HashSet<>(userOrThrow(userId).adUnlocks.keySet());
    }

    public synchronized int unreadMessages(long userId) {
        return (int) users.get(userId).messages.stream().filter(msg -> !msg.read).count();
    }

    /** Test hook: the user has unlocked n episodes with ads today. */
    public synchronized void setAdsToday(long userId, int n) {
        User u = userOrThrow(userId);
        adsToday(u);
        u.adCount = n;
    }

    public synchronized List<Long> disliked(long userId) {
        return new ArrayList<>(users.get(userId).dislikes.keySet());
    }

    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized int uploadedLogs() {
        return logs.size();
    }

    /** How often the series' episodes were played (POST /play/history/count). */
    public synchronized long plays(long seriesId) {
        return series.get(seriesId).plays;
    }

    /** How often the series was picked from search results (POST /search). */
    public synchronized long searches(long seriesId) {
        return series.get(seriesId).searches;
    }

    /** The ad unit of each reported ad exposure (POST /ad/report/show), in report order. */
    public synchronized List<String> adShowUnits() {
        List<String> units = new ArrayList<>();
        for (JsonElement e : adShows) units.add(Json.str(e.getAsJsonObject(), "adUnitId"));
        return units;
    }

    /** The url of each uploaded log, in upload order. */
    public synchronized List<String> uploadedLogUrls() {
        List<String> urls = new ArrayList<>();
        for (JsonElement e : logs) urls.add(Json.str(e.getAsJsonObject(), "url"));
        return urls;
    }

    public synchronized int deviceReports() {
        return deviceReports.size();
    }
}
