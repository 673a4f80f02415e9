/*
 * Part of the backend stand-in (see BackendServer): the state, seeded from seed.json, and the work of
 * every path the app calls. Replies use the app's envelope {code, message, data}: 200 is success,
 * 602 a missing or malformed parameter, 603 a refused request with its reason, 604 an unknown token
 * (log in again), 701 a mobile number that is not registered.
 * Seed values may hold dates relative to the day the server starts: {d}, {d+1}, {d-2} give
 * "yyyy-MM-dd", {ms:d-1 08:30} gives that moment in epoch milliseconds, {month} the month "yyyy-MM".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Routes {
    /** A refused request: its code and message go back in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object answer(Map<String, String> p);
    }

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final ZoneId ZONE = ZoneId.systemDefault();

    final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> raw = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final DocumentRoutes documents = new DocumentRoutes(this);
    private final Random random = new Random();
    private long nextId = 9000;

    Routes(File seed) throws IOException {
        db = JsonParser.parseString(expandDates(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)))
                .getAsJsonObject();
        new AccountRoutes(this).register();
        new TripRoutes(this).register();
        documents.register();
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A path whose reply is the data itself, without the envelope (update check, app config). */
    void onRaw(String path, Route route) {
        raw.put(path, route);
    }

    synchronized Object answer(String path, Map<String, String> p) {
        try {
            if (raw.containsKey(path)) {
                return raw.get(path).answer(p);
            }
            Route route = routes.get(path);
            if (route == null) {
                byte[] image = documents.image(path);
                if (image != null) {
                    return image;
                }
                throw new Fail(404, "no such path: " + path);
            }
            return envelope(200, "成功", route.answer(p));
        } catch (NumberFormatException e) {
            throw new Fail(602, "参数错误");
        }
    }

    static JsonObject envelope(int code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", BackendServer.GSON.toJsonTree(data));
        return reply;
    }

    static Fail refuse(String message) {
        return new Fail(603, message);
    }

    // ---- accounts and tokens

    String login(JsonObject account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, account);
        account.addProperty("token", token);
        return token;
    }

    void logout(String token) {
        tokens.remove(token);
    }

    JsonObject account(Map<String, String> p) {
        JsonObject account = tokens.get(p.get("token"));
        if (account == null) {
            throw new Fail(604, "登录已失效，请重新登录");
        }
        return account;
    }

    /**
     * Rent paid and insurance bought for 60 more days. The seed has every driver's ended, and no
     * path of the app renews them (payments answer unpaid): only a test's own call does, through
     * the "backend.renew" entry that BackendServer.start leaves in the JVM's properties.
     */
    synchronized void renew(String mobile) {
        for (JsonElement e : db.getAsJsonArray("drivers")) {
            JsonObject driver = e.getAsJsonObject();
            if (mobile.equals(s(driver, "driverMobile"))) {
                String until = LocalDate.now().plusDays(60).toString();
                driver.addProperty("renewFinishTime", until);
                if (driver.has("insurance")) {
                    for (JsonElement insurance : driver.getAsJsonArray("insurance")) {
                        insurance.getAsJsonObject().addProperty("endDate", until);
                    }
                }
            }
        }
    }

    /**
     * The back office's review passing: the driver's submitted documents approved (driverStatus 3).
     * No path of the app does it; a test's own call does, through "backend.approve".
     */
    synchronized void approve(String mobile) {
        one(all("drivers"), "driverMobile", mobile, "").addProperty("driverStatus", 3);
    }

    JsonObject driver(Map<String, String> p) {
        JsonObject account = account(p);
        if (!account.has("driverMobile")) {
            throw new Fail(604, "请使用司机账号登录");
        }
        return account;
    }

    JsonObject agent(Map<String, String> p) {
        JsonObject account = account(p);
        if (!account.has("userName")) {
            throw new Fail(604, "请使用调度账号登录");
        }
        return account;
    }

    /** Stands in for the SMS gateway: the code is kept for the number and printed. */
    void sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw refuse("手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] sms to " + mobile + ": " + code);
    }

    /** A code is good once. */
    void checkCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw refuse("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    // ---- records

    JsonArray array(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (test.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The records of one driver: each carries the driver's mobile under "driver". */
    List<JsonObject> mine(String name, JsonObject driver) {
        String mobile = s(driver, "driverMobile");
        return where(name, o -> mobile.equals(s(o, "driver")));
    }

    JsonObject one(List<JsonObject> list, String field, String value, String missing) {
        for (JsonObject o : list) {
            if (s(o, field).equals(value)) {
                return o;
            }
        }
        throw refuse(missing);
    }

    JsonObject add(String name, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", String.valueOf(++nextId));
        }
        array(name).add(record);
        return record;
    }

    void remove(String name, JsonObject record) {
        array(name).remove(record);
    }

    // ---- values

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value.trim());
    }

    static BigDecimal money(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(602, "参数错误：缺少" + key);
        }
        return value.trim();
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** The day of a value that is either epoch milliseconds or text starting "yyyy-MM-dd". */
    static String day(String value) {
        if (value.matches("\\d{9,}")) {
            return Instant.ofEpochMilli(Long.parseLong(value)).atZone(ZONE).toLocalDate().toString();
        }
        return value.length() >= 10 ? value.substring(0, 10) : value;
    }

    static String millis(String dateTime) {
        return String.valueOf(LocalDateTime.parse(dateTime, DATE_TIME).atZone(ZONE).toInstant().toEpochMilli());
    }

    static long daysUntil(String date) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date));
    }

    /** Newest first by the given time field, then the 1-based page. */
    static List<JsonObject> page(List<JsonObject> list, String timeField, Map<String, String> p) {
        list.sort(Comparator.comparing((JsonObject o) -> Long.parseLong("0" + s(o, timeField).replaceAll("\\D", ""))).reversed());
        int page = Math.max(1, n(p.get("page")));
        int size = p.containsKey("pageSize") ? Math.max(1, n(p.get("pageSize"))) : list.size() + 1;
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String hash(String algorithm, String text) {
        return hash(algorithm, text.getBytes(StandardCharsets.UTF_8));
    }

    static String hash(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A WeChat app-pay order for the amount: the stand-in prepares it and signs it as the pay API
     * does, but nothing pays it here, so whatever it is for stays unpaid.
     */
    JsonObject payOrder(String what, BigDecimal amount) {
        JsonObject pay = db.getAsJsonObject("pay");
        JsonObject order = new JsonObject();
        order.addProperty("appid", s(pay, "appid"));
        order.addProperty("partnerid", s(pay, "partnerid"));
        order.addProperty("prepayid", "wx" + Long.toHexString(random.nextLong()));
        order.addProperty("packages", "Sign=WXPay");
        order.addProperty("noncestr", Long.toHexString(random.nextLong()));
        order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String signed = "appid=" + s(order, "appid") + "&noncestr=" + s(order, "noncestr") + "&package=Sign=WXPay"
                + "&partnerid=" + s(order, "partnerid") + "&prepayid=" + s(order, "prepayid")
                + "&timestamp=" + s(order, "timestamp") + "&key=" + s(pay, "key");
        order.addProperty("sign", hash("MD5", signed).toUpperCase());
        System.out.println("[backend] pay order " + s(order, "prepayid") + " for " + what + ": " + amount + " (unpaid)");
        return order;
    }

    private static String expandDates(String text) {
        text = text.replace("{month}", YearMonth.now().toString());
        Matcher m = Pattern.compile("\\{(ms:)?d([+-]\\d+)?( \\d\\d:\\d\\d)?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate date = LocalDate.now().plusDays(m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", "")));
            String value = date.toString();
            if (m.group(1) != null) {
                LocalTime time = m.group(3) == null ? LocalTime.MIDNIGHT : LocalTime.parse(m.group(3).trim());
                value = String.valueOf(date.atTime(time).atZone(ZONE).toInstant().toEpochMilli());
            }
            m.appendReplacement(out, value);
        }
        m.appendTail(out);
        return out.toString();
    }
}
