/*
 * Part of the stand-in for the backend hosts (NOT the real service; see StandInServer).
 * Backend: the REST API. An in-memory store of JSON records per table, a route table
 * (verb + path pattern -> handler), the {code, status, data} envelope, login/token checks, and
 * the device logic shared by all device kinds (Devices) and by scenes/timers/linkages (Actions).
 * JSON field names are those of the app's beans (Gson uses field names). Fields whose name
 * starts with "_" are the stand-in's own and never sent.
 */
package com.mimevo.app.config.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

final class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String TOPIC = "/cloud/resource/house/";

    final Site site;
    final MqttBridge mqtt;
    final Devices devices;
    final Actions actions;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<Long, JsonObject>> tables = new HashMap<>();
    private long nextId = 1;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final byte[] placeholder;
    private ScheduledExecutorService clock;

    Backend(Site site, MqttBridge mqtt) {
        this.site = site;
        this.mqtt = mqtt;
        this.placeholder = site.placeholderPng();
        this.devices = new Devices(this);
        this.actions = new Actions(this);
        Routes.declare(this);
    }

    // ---------------------------------------------------------------- store

    JsonObject add(String table, JsonObject rec) {
        long id = nextId++;
        rec.addProperty("id", id);
        tables.computeIfAbsent(table, k -> new LinkedHashMap<>()).put(id, rec);
        return rec;
    }

    JsonObject get(String table, long id) {
        Map<Long, JsonObject> t = tables.get(table);
        return t == null ? null : t.get(id);
    }

    JsonObject need(String table, long id) {
        JsonObject rec = get(table, id);
        if (rec == null) {
            throw new Fail(11, "资源不存在 (" + table + " " + id + ")");
        }
        return rec;
    }

    List<JsonObject> list(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        Map<Long, JsonObject> t = tables.get(table);
        if (t != null) {
            for (JsonObject rec : t.values()) {
                if (filter.test(rec)) {
                    out.add(rec);
                }
            }
        }
        return out;
    }

    List<JsonObject> where(String table, String field, long value) {
        return list(table, r -> num(r, field) == value);
    }

    void remove(String table, long id) {
        Map<Long, JsonObject> t = tables.get(table);
        if (t != null) {
            t.remove(id);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            try {
                return (long) Double.parseDouble(e.getAsString());
            } catch (NumberFormatException ex2) {
                return 0;
            }
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean()
                : "true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString()));
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A copy of the record without the stand-in's own "_" fields: what the app receives. */
    static JsonObject pub(JsonObject rec) {
        if (rec == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return o;
    }

    static JsonArray pubAll(List<JsonObject> recs) {
        JsonArray a = new JsonArray();
        for (JsonObject r : recs) {
            a.add(pub(r));
        }
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) {
            o.add(k, JsonNull.INSTANCE);
        } else if (v instanceof JsonElement) {
            o.add(k, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(k, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(k, (Boolean) v);
        } else {
            o.addProperty(k, v.toString());
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    String randomHex(int chars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < chars) {
            sb.append(Integer.toHexString(random.nextInt(16)).toUpperCase());
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- houses, floors, rooms

    JsonObject needHouse(long houseId) {
        if (houseId == 0) {
            throw new Fail(10, "参数错误：house_id 为空");
        }
        return need("houses", houseId);
    }

    JsonObject room(long roomId) {
        return roomId == 0 ? null : get("rooms", roomId);
    }

    JsonObject floorOfRoom(JsonObject room) {
        return room == null ? null : get("floors", num(room, "floor_id"));
    }

    long houseOfRoom(long roomId) {
        JsonObject floor = floorOfRoom(room(roomId));
        return floor == null ? 0 : num(floor, "house_id");
    }

    List<JsonObject> roomsOfHouse(long houseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : where("floors", "house_id", houseId)) {
            out.addAll(where("rooms", "floor_id", num(f, "id")));
        }
        return out;
    }

    // ---------------------------------------------------------------- MQTT

    void publish(long houseId, String function, JsonObject data) {
        if (houseId == 0) {
            return;
        }
        mqtt.publish(TOPIC + houseId, GSON.toJson(obj("function", function, "data", data)));
    }

    // ---------------------------------------------------------------- login

    String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
        return code;
    }

    synchronized String lastCode(String mobile) {
        return smsCodes.get(mobile);
    }

    synchronized String lightGradient(long lightId) {
        JsonObject light = get("devices", lightId);
        return light == null ? null : str(light, "_gradient");
    }

    synchronized String irSent(long gatewayId) {
        JsonObject gw = get("devices", gatewayId);
        return gw == null ? null : str(gw, "_sent");
    }

    JsonObject login(String mobile, String code) {
        if (empty(mobile)) {
            throw new Fail(10, "手机号不能为空");
        }
        if (empty(code)) {
            throw new Fail(62, "验证码不能为空");
        }
        if (!code.equals(smsCodes.get(mobile))) {
            throw new Fail(63, "验证码错误");
        }
        smsCodes.remove(mobile);
        JsonObject account = accountByMobile(mobile);
        if (account == null) {
            account = add("accounts", obj("mobile", mobile, "name", "", "sex", 0, "birthday", "",
                    "enable", 1, "register_time", now(), "head", ""));
        }
        return tokens(num(account, "id"));
    }

    JsonObject tokens(long accountId) {
        String access = randomHex(32);
        String refresh = randomHex(32);
        accessTokens.put(access, accountId);
        refreshTokens.put(refresh, accountId);
        return obj("access_token", access, "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", 7 * 24 * 3600, "account_id", accountId);
    }

    JsonObject refresh(String refreshToken) {
        Long account = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (account == null) {
            throw new Fail(403, "授权已过期，请重新登录");
        }
        return tokens(account);
    }

    void logout(String accessToken) {
        accessTokens.remove(accessToken);
    }

    JsonObject accountByMobile(String mobile) {
        for (JsonObject a : list("accounts", r -> mobile.equals(str(r, "mobile")))) {
            return a;
        }
        return null;
    }

    void putUpload(String name, byte[] bytes) {
        uploads.put(name, bytes);
    }

    synchronized byte[] uploadedImage(String path) {
        return path.startsWith("/images/head/") ? uploads.get(path.substring("/images/head/".length())) : null;
    }

    byte[] placeholder() {
        return placeholder;
    }

    // ---------------------------------------------------------------- device reports, clock

    synchronized void deviceReports(String serial, String property, String value) {
        devices.report(serial, property, value);
    }

    void startClock() {
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(() -> {
            synchronized (Backend.this) {
                try {
                    actions.tick();
                } catch (RuntimeException e) {
                    System.out.println("[stand-in] timer tick: " + e);
                }
            }
        }, 5, 15, TimeUnit.SECONDS);
    }

    void stopClock() {
        if (clock != null) {
            clock.shutdownNow();
            clock = null;
        }
    }

    // ---------------------------------------------------------------- HTTP dispatch

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segs;
        final boolean open;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.segs = pattern.substring(1).split("/");
            this.open = open;
            this.handler = handler;
            int n = 0;
            for (String s : segs) {
                n += s.startsWith("{") ? 0 : 1;
            }
            this.literals = n;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segs.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) {
                    vars.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
                } else if (!segs[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** Declares a route that needs a valid Bearer token. */
    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    /** Declares a route open without a token. */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String status) {
            super(status);
            this.code = code;
        }
    }

    /** A page (HTML) instead of a JSON envelope. */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    synchronized Reply handle(String method, String rawPath, String rawQuery, String authorization,
                              String contentType, byte[] body) {
        String path = decode(rawPath == null ? "/" : rawPath);
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String[] segs = path.substring(1).split("/");
        Route best = null;
        Map<String, String> vars = null;
        for (Route route : routes) {
            Map<String, String> v = route.match(method.toUpperCase(), segs);
            if (v != null && (best == null || route.literals > best.literals)) {
                best = route;
                vars = v;
            }
        }
        Req r = new Req(method, path, vars, parseQuery(rawQuery), body, contentType);
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring(7).trim() : null;
        r.token = token;
        if (best == null || !best.open) {
            Long account = token == null ? null : accessTokens.get(token);
            if (account == null) {
                return envelope(403, "授权已过期，请重新登录", null);
            }
            r.account = account;
        }
        if (best == null) {
            System.out.println("[stand-in] unmapped request: " + method + " " + path);
            return envelope(3, "不支持的接口: " + method + " " + path, null);
        }
        try {
            Object data = best.handler.handle(r);
            if (data instanceof Page) {
                return new Reply(200, "text/html; charset=UTF-8", ((Page) data).html.getBytes(StandardCharsets.UTF_8));
            }
            return envelope(0, "success", data);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (IllegalStateException | NumberFormatException | ClassCastException | NullPointerException e) {
            return envelope(10, "参数错误: " + e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(12, "系统错误: " + e, null);
        }
    }

    private static Reply envelope(int code, String status, Object data) {
        String json = "{\"code\":" + code + ",\"status\":" + GSON.toJson(status) + ",\"data\":"
                + (data == null ? "null" : data instanceof JsonElement ? GSON.toJson((JsonElement) data) : GSON.toJson(data))
                + "}";
        return new Reply(200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** One request: path variables, query parameters, body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> vars;
        final Map<String, String> query;
        final byte[] body;
        final String contentType;
        long account;
        String token;
        private JsonElement json;

        Req(String method, String path, Map<String, String> vars, Map<String, String> query, byte[] body,
            String contentType) {
            this.method = method;
            this.path = path;
            this.vars = vars == null ? new HashMap<>() : vars;
            this.query = query;
            this.body = body == null ? new byte[0] : body;
            this.contentType = contentType;
        }

        long id(String var) {
            try {
                return Long.parseLong(vars.get(var));
            } catch (NumberFormatException e) {
                throw new Fail(10, "参数错误: " + var + "=" + vars.get(var));
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        long ql(String name) {
            String v = query.get(name);
            if (empty(v)) {
                return 0;
            }
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(10, "参数错误: " + name + "=" + v);
            }
        }

        long qlNeed(String name) {
            long v = ql(name);
            if (v == 0) {
                throw new Fail(10, "参数错误: 缺少 " + name);
            }
            return v;
        }

        boolean qb(String name) {
            return "true".equalsIgnoreCase(query.get(name)) || "1".equals(query.get(name));
        }

        JsonElement json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                json = s.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(s);
            }
            return json;
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new Fail(10, "参数错误: 需要 JSON 对象");
            }
            return e.getAsJsonObject();
        }

        List<JsonObject> arr() {
            JsonElement e = json();
            List<JsonObject> out = new ArrayList<>();
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(x.getAsJsonObject());
                }
            } else if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            } else {
                throw new Fail(10, "参数错误: 需要 JSON 数组");
            }
            return out;
        }
    }
}
