/*
 * Stand-in for the app's own server (the real one can't be had here). It serves the contract in
 * JOBS.md ("The stand-in server (stubs/), its contract") on 127.0.0.1 only, keeping users, tokens,
 * messages and daily counts in memory, for the JUnit/Robolectric tests and the README "Start"
 * command. Chat answers are plain text built from what was asked, not a model.
 *
 * HTTP: JSON {"code":0,"msg":"","data":...}; code 0 is success, any other code an error with msg.
 * The user is found by the "token" header (missing/unknown: code 401 "请先登录"), except for
 * api/user/wxLogin, api/user/register and api/upgrade/info. Unknown paths answer HTTP 404.
 * WebSocket ws/{token}: "ping" answers "pong"; a JSON question answers a receipt (questionType "0"),
 * chunks of 4 characters (questionType "1") and an end (questionType "2"), or code "400" once the
 * count is used up. The answer is "关于「<question>」：" + "（k:v，k:v）" for a template's other values
 * (in the order received) + "示例回答。".
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int CHUNK = 4;
    private static final Gson WITH_NULLS = new GsonBuilder().serializeNulls().create();

    /** Field names follow the app's User2Entity, so Gson writes the JSON the app parses. */
    private static final class User {
        long id;
        String uuid, unionId = "0", token;
        int gender = 0;
        String head = "1", nickName, openId, phone, status = "0", createTime, updateTime;
        Vip userVipLimitInfoDTO;
    }

    private static final class Vip {
        boolean exceed = false;
        int haveCount, reqCount = 0;
        String reqDate, beginDate, endDate;
        int userId;
        boolean vip = false;
    }

    private static final class Msg {
        int adminUserId = 0;
        String createTime, msgContent, updateTime;
        long id, userId;
        int replyFlag = 0;
    }

    private final String latestVersion;
    private final int dailyCount;
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Object lock = new Object();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byAuthCode = new HashMap<>();
    private final Map<String, User> byName = new HashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final List<String> wsMessages = new CopyOnWriteArrayList<>();
    private long nextUserId = 1000, nextMsgId = 0, nextQuestionId = 0;

    public StandInServer(String latestVersion, int dailyCount) {
        this.latestVersion = latestVersion;
        this.dailyCount = dailyCount;
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    /** Starts listening on 127.0.0.1 at a free port. */
    public void start() {
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" (the app's chatai.api). */
    public String apiUrl() { return "http://127.0.0.1:" + server.getPort() + "/"; }

    /** "ws://127.0.0.1:PORT/ws/" (the app's chatai.ws); the app appends its token. */
    public String wsUrl() { return "ws://127.0.0.1:" + server.getPort() + "/ws/"; }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The underlying server, e.g. for takeRequest() / getRequestCount(). */
    public MockWebServer mockWebServer() { return server; }

    /** The raw WebSocket texts received so far (every text except the "ping" heartbeat), oldest first. */
    public List<String> wsMessages() { return new ArrayList<>(wsMessages); }

    /** The stored user for a token as the JSON the app gets, or null when there is none. */
    public JsonObject user(String token) {
        synchronized (lock) {
            User u = token == null ? null : byToken.get(token);
            return u == null ? null : gson.toJsonTree(u).getAsJsonObject();
        }
    }

    /** Sets the remaining daily count of the user with this token (0 uses it up). */
    public void setHaveCount(String token, int haveCount) {
        synchronized (lock) {
            User u = byToken.get(token);
            if (u == null) throw new IllegalArgumentException("no user for token " + token);
            u.userVipLimitInfoDTO.haveCount = haveCount;
            u.userVipLimitInfoDTO.exceed = haveCount <= 0;
        }
    }

    // ---- HTTP ----

    private MockResponse handle(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        while (path.startsWith("/")) path = path.substring(1);
        if (path.startsWith("ws/")) return upgrade(path.substring(3));
        if (path.startsWith("download/")) {
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody("stand-in " + path.substring(9));
        }
        JsonObject body = parseBody(request);
        synchronized (lock) {
            switch (path) {
                case "api/user/wxLogin": return wxLogin(body);
                case "api/user/register": return register(body);
                case "api/upgrade/info": return upgradeInfo(request.getHeader("version"));
                case "api/user/modify": case "api/user/selectUserInfo": case "api/user/logout":
                case "api/message/selectMsgListByUserId": case "api/message/sendMsg":
                    break;
                default: return new MockResponse().setResponseCode(404).setBody("not found");
            }
            String token = request.getHeader("token");
            User user = token == null || token.isEmpty() ? null : byToken.get(token);
            if (user == null) return error(401, "请先登录");
            switch (path) {
                case "api/user/modify": return modify(user, body);
                case "api/user/selectUserInfo": return ok(gson.toJsonTree(user));
                case "api/user/logout": return logout(user);
                case "api/message/selectMsgListByUserId": return msgList(user, body);
                default: return sendMsg(user, body);
            }
        }
    }

    private MockResponse wxLogin(JsonObject body) {
        String code = str(body, "authCode");
        if (code == null || code.isBlank()) return error(500, "authCode不能为空");
        User u = byAuthCode.get(code);
        if (u == null) {
            u = newUser("微信用户");
            u.openId = "openid-" + code;
            byAuthCode.put(code, u);
        }
        return ok(gson.toJsonTree(u));
    }

    private MockResponse register(JsonObject body) {
        String name = str(body, "nickName"), pwd = str(body, "password"), check = str(body, "passwordCheck");
        if (name == null || name.isBlank() || pwd == null || pwd.isEmpty() || check == null || check.isEmpty()) {
            return error(500, "请填写完整信息");
        }
        if (!pwd.equals(check)) return error(500, "两次密码不一致");
        if (byName.containsKey(name)) return error(500, "该账号已注册");
        User u = newUser(name);
        u.phone = name;
        byName.put(name, u);
        return ok(gson.toJsonTree(u));
    }

    private User newUser(String nickName) {
        User u = new User();
        u.id = ++nextUserId;
        u.uuid = String.valueOf(10000000 + u.id);
        u.token = UUID.randomUUID().toString();
        u.nickName = nickName;
        u.createTime = u.updateTime = now();
        Vip v = new Vip();
        v.haveCount = dailyCount;
        v.exceed = dailyCount <= 0;
        v.reqDate = LocalDate.now().toString();
        v.userId = (int) u.id;
        u.userVipLimitInfoDTO = v;
        byToken.put(u.token, u);
        return u;
    }

    private MockResponse modify(User u, JsonObject body) {
        String head = str(body, "head"), nick = str(body, "nickName"), gender = str(body, "gender");
        if (nick != null && nick.isBlank()) return error(500, "昵称不能为空");
        if (head != null) u.head = head;
        if (nick != null) u.nickName = nick;
        if (gender != null) {
            try {
                u.gender = (int) Double.parseDouble(gender);
            } catch (NumberFormatException e) {
                return error(500, "性别不正确");
            }
        }
        u.updateTime = now();
        return ok(gson.toJsonTree(u));
    }

    private MockResponse logout(User u) {
        byToken.remove(u.token);
        byAuthCode.values().remove(u);
        byName.values().remove(u);
        messages.removeIf(m -> m.userId == u.id);
        return ok(new JsonObject());
    }

    private MockResponse msgList(User u, JsonObject body) {
        int pageNum = Math.max(1, num(body, "pageNum", 1)), pageSize = Math.max(1, num(body, "pageSize", 10));
        List<Msg> own = new ArrayList<>();
        for (Msg m : messages) if (m.userId == u.id) own.add(m);
        long from = (long) (pageNum - 1) * pageSize;
        List<Msg> page = from >= own.size() ? List.of()
                : own.subList((int) from, (int) Math.min(own.size(), from + pageSize));
        JsonObject data = new JsonObject();
        data.add("list", gson.toJsonTree(page));
        return ok(data);
    }

    private MockResponse sendMsg(User u, JsonObject body) {
        String text = str(body, "msg");
        if (text == null || text.isBlank()) return error(500, "消息不能为空");
        Msg m = new Msg();
        m.id = ++nextMsgId;
        m.userId = u.id;
        m.msgContent = text;
        m.createTime = m.updateTime = now();
        messages.add(m);
        return ok(new JsonObject());
    }

    private MockResponse upgradeInfo(String version) {
        boolean newer = version == null || version.isBlank() || compareVersions(latestVersion, version) > 0;
        JsonObject data = new JsonObject();
        data.addProperty("upgradeType", newer ? 1 : 0);
        data.addProperty("versionName", latestVersion);
        data.addProperty("content", "新版本 " + latestVersion + "：修复问题，体验更流畅。");
        data.addProperty("url", apiUrl() + "download/app-" + latestVersion + ".apk");
        return ok(data);
    }

    /** Compares dotted numbers ("1.0.0" < "1.2.0"); a part's leading digits count, missing parts are 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? leadingNumber(x[i]) : 0, i < y.length ? leadingNumber(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static long leadingNumber(String s) {
        int end = 0;
        while (end < s.length() && end < 18 && Character.isDigit(s.charAt(end))) end++;
        return end == 0 ? 0 : Long.parseLong(s.substring(0, end));
    }

    private MockResponse ok(JsonElement data) { return json(0, "", data); }

    private MockResponse error(int code, String msg) { return json(code, msg, null); }

    private MockResponse json(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);   // null becomes JSON null
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(WITH_NULLS.toJson(o));
    }

    /** The body as a JSON object; a form body (a=b&c=d) or anything else unreadable counts as its fields or {}. */
    private static JsonObject parseBody(RecordedRequest request) {
        String text = request.getBody().snapshot().utf8().trim();   // a copy: takeRequest() still sees the body
        if (text.startsWith("{")) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
                return new JsonObject();
            }
        }
        JsonObject o = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    /** A field as text (numbers and strings alike), or null when missing or JSON null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        try {
            return s == null ? fallback : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() { return LocalDateTime.now().format(TIME); }

    // ---- WebSocket ----

    private MockResponse upgrade(String token) {
        synchronized (lock) {
            if (token.isEmpty() || !byToken.containsKey(token)) {
                return new MockResponse().setResponseCode(403).setBody("unknown token");
            }
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                if ("ping".equals(text)) {
                    ws.send("pong");
                    return;
                }
                wsMessages.add(text);
                answer(ws, token, text);
            }

            @Override public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }
        });
    }

    private void answer(WebSocket ws, String token, String text) {
        JsonObject q;
        try {
            q = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;   // not a question
        }
        String type = str(q, "type") == null ? "" : str(q, "type");
        String question = str(q, "question");
        String questionId;
        int left;
        synchronized (lock) {
            User u = byToken.get(token);
            if (u == null || question == null || question.isBlank() || u.userVipLimitInfoDTO.haveCount <= 0) {
                String why = u == null ? "请先登录" : u.userVipLimitInfoDTO.haveCount <= 0 ? "今日次数已用完" : "问题不能为空";
                ws.send(wsJson("400", type, "", "", why, u == null ? 0 : Math.max(0, u.userVipLimitInfoDTO.haveCount)));
                return;
            }
            Vip v = u.userVipLimitInfoDTO;
            left = --v.haveCount;
            v.reqCount++;
            v.exceed = left <= 0;
            questionId = String.valueOf(++nextQuestionId);
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            String k = e.getKey();
            if (!k.equals("type") && !k.equals("question") && !k.equals("userId")) values.put(k, str(q, k));
        }
        StringBuilder answer = new StringBuilder("关于「").append(question).append("」：");
        if (!values.isEmpty()) {
            List<String> parts = new ArrayList<>();
            values.forEach((k, val) -> parts.add(k + ":" + val));
            answer.append("（").append(String.join("，", parts)).append("）");
        }
        answer.append("示例回答。");
        ws.send(wsJson("200", type, "0", questionId, "", left));
        int[] cps = answer.codePoints().toArray();
        for (int i = 0; i < cps.length; i += CHUNK) {
            ws.send(wsJson("200", type, "1", questionId, new String(cps, i, Math.min(CHUNK, cps.length - i)), left));
        }
        ws.send(wsJson("200", type, "2", questionId, "", left));
    }

    private static String wsJson(String code, String type, String questionType, String questionId, String context, int haveCount) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("type", type);
        o.addProperty("questionType", questionType);
        o.addProperty("questionId", questionId);
        o.addProperty("context", context);
        o.addProperty("haveCount", haveCount);
        return o.toString();
    }
}
