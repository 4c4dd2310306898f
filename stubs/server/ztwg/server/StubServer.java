// Stand-in for the app's backend, which cannot be had: serves the POST endpoints the app calls under /app-api on
// 127.0.0.1 from data.json (in memory), and placeholder files under /app-api/file/. Billing is a stand-in that never pays.
package ztwg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The stand-in server. {@link #start(int)} serves; the public methods below the handlers are for tests only. */
public class StubServer {

    public static final String PREFIX = "/app-api";
    static final String OK = "000000", FAIL = "000001", KICKED = "000002";
    private static final int NONE = 0, OPTIONAL = 1, USER = 2;

    interface Handler {
        Object handle(JSONObject p, JSONObject user) throws Exception;
    }

    static class Route {
        final int auth;
        final Handler handler;

        Route(int auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(FAIL, message);
        }
    }

    private final HttpServer http;
    private final String base;
    private final JSONObject db;
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * Tokens never expire and live only in this map, so reset() or a restart logs every client
     * out, and the next USER route answers KICKED.
     */
    private final Map<String, String> tokens = new HashMap<>();   // token -> userSeq
    /**
     * No SMS is ever sent: getSMSCode prints the code and stores it here, one per phone and type,
     * with a newer request replacing the older one. checkCode removes it after one correct use,
     * and tests read it through smsCode().
     */
    private final Map<String, String> smsCodes = new HashMap<>(); // phone + "/" + type -> code
    private final Random random = new SecureRandom();
    /**
     * One counter feeds both newSeq and newUser, and reset() does not rewind it, so keys stay
     * unique only within a process. With seq at 5, newSeq("o") gives o-n5, and a following newUser
     * gives u-n1006.
     */
    private int seq = 1;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("ztwg.server.port", 8090);
        StubServer server = start(port);
        System.out.println("[stub server] listening; start the app with -Dztwg.api.url=" + server.getBaseUrl());
        Thread.currentThread().join();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        // Binds only the loopback address. Port 0 lets the system choose, and base reads the
        // chosen port back from the bound socket.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        db = new JSONObject();
        // reset() has to come after base is set, because it writes base into the data wherever
        // "{base}" appears; the routes are filled before start() so no request meets an empty
        // table.
        reset();
        routes();
        http.createContext(PREFIX + "/", this::exchange);
        http.start();
    }

    /** Loads the data file again and forgets tokens and SMS codes: the state the server starts with. */
    public synchronized void reset() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            db.clear();
            db.putAll(JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base)));
        }
        for (JSONObject u : rows("users")) {
            // data.json holds plain passwords, and only their MD5 hex is kept. Login compares it
            // case-insensitively with userPwd, so a seeded user logs in by sending the MD5 of the
            // password, not the password itself.
            u.put("pwd", md5(u.getString("password")));
            u.remove("password");
        }
        tokens.clear();
        smsCodes.clear();
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        // Any HTTP method is served the same way, and everything after /app-api picks the route:
        // /app-api/user/login.json looks up /user/login.json.
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        byte[] body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        // Every file is made up from its name and nothing is read from disk: png or jpg give a
        // flat 64×64 square, wav gives a tone, and apk and html give a line of text. Any other
        // ending gives null and so a 404 with an empty body.
        if (path.startsWith("/file/")) {
            String name = path.substring(6);
            body = file(name);
            type = name.endsWith(".wav") ? "audio/wav" : name.endsWith(".html") ? "text/html;charset=utf-8"
                    : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        } else {
            // Route failures still go out as HTTP 200 with the code in returnCode; an unknown
            // path, for example, answers 200 with 000404. Only /file/ misses ever get a non-200
            // status.
            body = JSON.toJSONString(answer(path, params(ex)), SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            status = 404;
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer takes -1 as no body at all; a length of 0 would mean a chunked body.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Every JSON request runs under this lock, as do reset() and the test methods, so handlers
     * change rows and maps one at a time.
     */
    private synchronized JSONObject answer(String path, JSONObject p) {
        JSONObject out = new JSONObject(true);
        try {
            Route route = routes.get(path);
            if (route == null) throw new Fail("000404", "接口不存在");
            Object data = route.handler.handle(p, user(route.auth, p.getString("token")));
            out.put("returnCode", OK);
            out.put("returnMsg", "成功");
            out.put("data", data);
        } catch (Fail f) {
            out.put("returnCode", f.code);
            out.put("returnMsg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out.put("returnCode", "999999");
            out.put("returnMsg", "服务器异常");
        }
        return out;
    }

    private JSONObject user(int auth, String token) {
        boolean given = token != null && !token.isEmpty();
        // NONE never looks at the token. OPTIONAL skips it only when it is absent, so an OPTIONAL
        // route given an unknown token still fails with KICKED.
        if (auth == NONE || auth == OPTIONAL && !given) return null;
        if (!given) throw new Fail(KICKED, "请先登录");
        String userSeq = tokens.get(token);
        if (userSeq == null) throw new Fail(KICKED, "登陆被踢出,请重新登录");
        return find("users", "userSeq", userSeq);
    }

    /** Query string, then the body: a JSON object (upJson) or form parameters. */
    private static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        // Body keys are put after query keys and win on a clash. A JSON body keeps nested values
        // such as questionsMap as objects, while form values are always strings.
        if (body.startsWith("{")) p.putAll(JSON.parseObject(body));
        else form(body, p);
        return p;
    }

    private static void form(String text, JSONObject p) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- placeholder files

    private static byte[] file(String name) throws IOException {
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            // OR-ing 0x808080 onto seven bits per channel keeps each channel in 0x80..0xFF, so
            // every name gets a light colour and the same name always gets the same one.
            int rgb = 0x808080 | name.hashCode() & 0x7f7f7f;
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            return png(image);
        }
        if (name.endsWith(".wav")) return wav();
        if (name.endsWith(".apk")) return ("placeholder package " + name).getBytes(StandardCharsets.UTF_8);
        if (name.endsWith(".html")) return ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        return null;
    }

    /** One second of a 440 Hz tone, 8 kHz 8-bit mono PCM. */
    private static byte[] wav() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        // Samples swing 60 around the 8-bit midpoint 128, so bytes stay within 68..188. The
        // 44-byte header declares 8000 data bytes, which is one second at 8000 samples a second.
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        return b.array();
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        return png(image);
    }

    // ---------------------------------------------------------------- data helpers

    @SuppressWarnings("unchecked")
    private List<JSONObject> rows(String table) {
        JSONArray a = db.getJSONArray(table);
        if (a == null) db.put(table, a = new JSONArray());
        return (List<JSONObject>) (List<?>) a;
    }

    private JSONObject find(String table, String key, Object value) {
        // Returns the first match by equals on the stored value, so types must agree (a String
        // never matches an Integer), and a null value matches nothing.
        for (JSONObject r : rows(table)) if (value != null && value.equals(r.get(key))) return r;
        return null;
    }

    private List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows(table)) if (value != null && value.equals(r.get(key))) out.add(r);
        return out;
    }

    private JSONObject need(String table, String key, Object value, String message) {
        JSONObject r = find(table, key, value);
        if (r == null) throw new Fail(message);
        return r;
    }

    /** A row of the user's own (its userSeq matches), or a failure. */
    private JSONObject own(String table, String key, Object value, JSONObject user, String message) {
        JSONObject r = find(table, key, value);
        if (r == null || !user.getString("userSeq").equals(r.getString("userSeq"))) throw new Fail(message);
        return r;
    }

    private static JSONObject copy(JSONObject row, String... drop) {
        JSONObject c = (JSONObject) row.clone();
        for (String k : drop) c.remove(k);
        return c;
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject c = new JSONObject(true);
        if (row != null) for (String k : keys) if (row.containsKey(k)) c.put(k, row.get(k));
        return c;
    }

    private static JSONObject list(List<?> list) {
        JSONObject o = new JSONObject(true);
        o.put("list", list);
        return o;
    }

    /** pageNum counts from 1; pageSize defaults to 10. */
    private static JSONObject page(List<?> all, JSONObject p) {
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 10;
        // With 25 rows, pageNum 3 and pageSize 10, from is 20, and rows 20..24 come back with
        // total "25". A missing or zero pageNum counts as 1, and a page past the end is empty.
        int from = Math.max(0, (Math.max(1, p.getIntValue("pageNum")) - 1) * size);
        JSONObject o = list(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        o.put("total", String.valueOf(all.size()));
        return o;
    }

    private static String s(JSONObject p, String key) {
        String v = p.getString(key);
        return v == null ? "" : v;
    }

    private String newSeq(String prefix) {
        return prefix + "-n" + seq++;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String mask(String account) {
        // Only an 11-character account is masked, so 12345678901 becomes 123****8901; anything
        // else passes through unchanged.
        return account != null && account.length() == 11 ? account.substring(0, 3) + "****" + account.substring(7) : account;
    }

    // ---------------------------------------------------------------- beans built from the rows

    private String issueToken(JSONObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.getString("userSeq"));
        return token;
    }

    /** LoginInPyBean: the user with its default address, referrer, counts and the token. */
    private JSONObject loginBean(JSONObject u, String token, String businessCode) {
        JSONObject b = copy(u, "pwd", "readChapters", "consultation", "giftClaimed", "supSpreadSeq");
        b.put("token", token);
        b.put("businessCode", businessCode);
        b.putAll(regionNames(u));
        // If several addresses are marked default, the one found last supplies the address fields.
        for (JSONObject a : where("addresses", "userSeq", u.getString("userSeq")))
            if ("A".equals(a.getString("defaultState"))) b.putAll(pick(addressBean(a), "addressSeq", "contactName", "contactTel", "addressDetail"));
        JSONObject sup = find("users", "userSeq", u.getString("supSpreadSeq"));
        if (sup != null) {
            b.put("supSpreadAccount", sup.getString("userAccount"));
            b.put("supSpreadName", sup.getString("nickName"));
            b.put("supSpreadParentName", sup.getString("userParent"));
        }
        int unread = 0;
        for (JSONObject n : where("news", "userSeq", u.getString("userSeq"))) if ("A".equals(n.getString("readState"))) unread++;
        b.put("newsNum", unread);
        b.put("collectionNum", where("collections", "userSeq", u.getString("userSeq")).size());
        b.put("followNum", where("follows", "userSeq", u.getString("userSeq")).size());
        return b;
    }

    private JSONObject regionNames(JSONObject r) {
        JSONObject b = new JSONObject(true);
        b.putAll(pick(find("provinces", "provinceCode", r.getString("provinceCode")), "provinceName"));
        b.putAll(pick(find("cities", "cityCode", r.getString("cityCode")), "cityName"));
        b.putAll(pick(find("zones", "zoneCode", r.getString("zoneCode")), "zoneName"));
        return b;
    }

    private JSONObject addressBean(JSONObject a) {
        JSONObject b = copy(a);
        b.putAll(regionNames(a));
        return b;
    }

    /** The teacher's or expert's fields of a course. */
    private void people(JSONObject b, JSONObject course) {
        if (course == null) return;
        b.put("relationType", course.getString("relationType"));
        JSONObject t = find("teachers", "teacherSeq", course.getString("teacherSeq"));
        JSONObject e = find("experts", "expertSeq", course.getString("expertSeq"));
        b.putAll(pick(t, "teacherSeq", "teacherName", "teacherHead", "teacherTit", "teacherDir", "teacherLabel"));
        b.putAll(pick(e, "expertSeq", "expertName", "expertHead", "expertTit", "expertDir", "expertLabel"));
        b.put("teacher", t != null ? t.getString("teacherName") : e != null ? e.getString("expertName") : "");
    }

    private JSONObject productBean(JSONObject product) {
        JSONObject b = copy(product);
        people(b, find("courses", "courseSeq", product.getString("courseSeq")));
        return b;
    }

    private List<JSONObject> chapters(JSONObject course, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray read = user == null ? null : user.getJSONArray("readChapters");
        for (Object o : course.getJSONArray("chapters")) {
            JSONObject c = copy((JSONObject) o);
            c.put("readState", read != null && read.contains(c.getString("chapterSeq")) ? "B" : "A");
            out.add(c);
        }
        return out;
    }

    /** CourseBean: the course with its teacher or expert and the read count. */
    private JSONObject courseBean(JSONObject course, JSONObject user) {
        JSONObject b = copy(course, "chapters");
        people(b, course);
        int read = 0;
        List<JSONObject> chapters = chapters(course, user);
        for (JSONObject c : chapters) if ("B".equals(c.getString("readState"))) read++;
        b.put("totalCount", chapters.size());
        b.put("readCount", read);
        return b;
    }

    private boolean purchased(JSONObject user, String productSeq) {
        if (user == null) return false;
        for (JSONObject o : where("orders", "productSeq", productSeq))
            if (user.getString("userSeq").equals(o.getString("userSeq")) && "B".equals(o.getString("payState"))
                    && !"C".equals(o.getString("orderState"))) return true;
        return false;
    }

    private JSONObject collectionOf(JSONObject user, String productSeq) {
        if (user != null) for (JSONObject c : where("collections", "productSeq", productSeq))
            if (user.getString("userSeq").equals(c.getString("userSeq"))) return c;
        return null;
    }

    private JSONObject followOf(JSONObject user, String objSeq) {
        if (user != null) for (JSONObject f : where("follows", "followObjSeq", objSeq))
            if (user.getString("userSeq").equals(f.getString("userSeq"))) return f;
        return null;
    }

    private static int thanks(JSONObject record, String answerType) {
        int n = 0;
        for (Object a : record.getJSONArray("expertAnswerList"))
            if (answerType == null || answerType.equals(((JSONObject) a).getString("answerType"))) n += ((JSONObject) a).getJSONArray("thanks").size();
        return n;
    }

    private JSONObject expertAnswer(JSONObject a, String unionId) {
        JSONObject b = copy(a, "thanks");
        b.putAll(pick(find("experts", "expertSeq", a.getString("expertSeq")), "expertHead", "expertName", "expertTit", "expertLabel"));
        b.put("thankState", unionId != null && a.getJSONArray("thanks").contains(unionId) ? "A" : "B");
        return b;
    }

    /** The fields shared by AnswerBean, AnswerDetailsBean, YiTiWenDetailBean and SheQuAnswerDetailsBean. */
    private JSONObject recordBean(JSONObject r, String unionId) {
        JSONObject b = copy(r, "userSeq", "questions");
        JSONObject e = find("experts", "expertSeq", r.getString("appointSeq"));
        b.putAll(pick(e, "expertName", "expertTit", "expertLabel", "expertHead"));
        b.put("appointExpert", pick(e, "expertSeq", "expertName", "expertHead", "expertTit", "expertLabel"));
        List<JSONObject> answers = new ArrayList<>();
        JSONArray products = new JSONArray();
        for (Object o : r.getJSONArray("expertAnswerList")) {
            JSONObject a = expertAnswer((JSONObject) o, unionId);
            answers.add(a);
            products.addAll(a.getJSONArray("reProductList"));
            String type = a.getString("answerType");
            // answerType B fills the grow fields, C fills the teach ones, and anything else fills
            // the health ones. The time key is the field's first letter, as in gTime for B.
            String field = "B".equals(type) ? "grow" : "C".equals(type) ? "teach" : "health";
            b.put(field + "Answer", a.getString("answerContent"));
            b.put(field + "Seq", a.getString("expertSeq"));
            b.put(field.charAt(0) + "Time", a.getString("answerTime"));
            b.put(field + "Count", String.valueOf(thanks(r, type)));
        }
        for (String f : new String[]{"grow", "teach", "health"}) if (!b.containsKey(f + "Count")) b.put(f + "Count", "0");
        b.put("expertAnswerList", answers);
        b.put("reProductList", products);
        b.put("thankCount", String.valueOf(thanks(r, null)));
        return b;
    }

    private JSONObject collageBean(JSONObject c) {
        JSONObject b = copy(c, "members");
        b.putAll(pick(find("products", "productSeq", c.getString("productSeq")), "productName", "productImage", "productType"));
        List<JSONObject> users = new ArrayList<>();
        for (Object o : c.getJSONArray("members")) {
            JSONObject m = (JSONObject) o;
            JSONObject u = pick(find("users", "userSeq", m.getString("userSeq")), "userSeq", "userAccount", "userName");
            u.put("payState", m.getString("payState"));
            users.add(u);
        }
        JSONObject leader = find("users", "userSeq", c.getString("userSeq"));
        b.put("userAccount", leader.getString("userAccount"));
        b.put("userName", leader.getString("userName"));
        b.put("collageUserList", users);
        b.put("currentNumber", users.size());
        b.put("surplusDate", 86400);   // seconds left, as the screens count it down: a day from each look
        return b;
    }

    /** Gives the coins of a mission (sign-in, article reading, ...) up to its daily or one-time total. */
    private void award(JSONObject user, String missionType) {
        JSONObject m = find("missions", "missionType", missionType);
        // The cap is checked before a full award is added, so the last award can pass it. With
        // totalIntegral 10 and integral 4, the user reaches 4, 8, then 12, and gets nothing after
        // that.
        if (m == null || earned(user, missionType) >= m.getIntValue("totalIntegral")) return;
        JSONObject i = new JSONObject(true);
        i.put("integralSeq", newSeq("i"));
        i.put("userSeq", user.getString("userSeq"));
        i.put("integralMessage", m.getString("missionMsg"));
        i.put("integralOption", "A");
        i.put("integralNum", m.getString("integral"));
        i.put("cTime", now());
        i.put("missionType", missionType);
        rows("integrals").add(i);
        user.put("userIntegral", user.getIntValue("userIntegral") + m.getIntValue("integral"));
    }

    /** Coins earned for a mission: today for daily ones (sign, readArticle), ever for the others. */
    private int earned(JSONObject user, String missionType) {
        boolean daily = "sign".equals(missionType) || "readArticle".equals(missionType);
        int sum = 0;
        for (JSONObject i : where("integrals", "missionType", missionType))
            if (user.getString("userSeq").equals(i.getString("userSeq")) && (!daily || i.getString("cTime").startsWith(daysAgo(0))))
                sum += i.getIntValue("integralNum");
        return sum;
    }

    private int integralSince(JSONObject user, String from, String to) {
        int sum = 0;
        for (JSONObject i : where("integrals", "userSeq", user.getString("userSeq"))) {
            // Only the date part of cTime counts, and both ends are inclusive, so from and to both
            // set to today give just today's coins.
            String day = i.getString("cTime").substring(0, 10);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) sum += i.getIntValue("integralNum");
        }
        return sum;
    }

    private void checkCode(String phone, String type, String code) {
        String expected = smsCodes.get(phone + "/" + type);
        // A code works once: a correct one is removed, and a wrong one is kept for another try.
        if (expected == null || !expected.equals(code)) throw new Fail("验证码错误");
        smsCodes.remove(phone + "/" + type);
    }

    private JSONObject byUnionId(String unionId) {
        return unionId == null || unionId.isEmpty() ? null : find("users", "unionId", unionId);
    }

    private JSONObject superior(String spreadCode, JSONObject user) {
        JSONObject sup = find("users", "spreadCode", spreadCode);
        // Rejects an unknown code, and also the user's own code, checked by reference since rows
        // come from the same list.
        if (sup == null || sup == user) throw new Fail("推广码无效");
        return sup;
    }

    /**
     * Made up locally, not issued by WeChat: the prepay id is a time value, and the sign is the
     * MD5 of this JSON text rather than WeChat Pay's signature keyed with the merchant key, so no
     * real payment can follow from it.
     */
    private static JSONObject wechatInfo() {
        JSONObject w = new JSONObject(true);
        w.put("partnerid", "stub-partner");
        w.put("prepayid", "wx" + Long.toHexString(System.nanoTime()));
        w.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.put("sign", md5(w.toJSONString()).toUpperCase());
        return w;
    }

    private void account(JSONObject user, String inOrDe, String accountType, BigDecimal amount, String remarks) {
        JSONObject a = new JSONObject(true);
        a.put("accountSeq", newSeq("ac"));
        a.put("userSeq", user.getString("userSeq"));
        a.put("inOrDe", inOrDe);
        a.put("accountType", accountType);
        a.put("accountAmount", money(amount));
        a.put("accountRemarks", remarks);
        a.put("accountState", "B");
        a.put("cTime", now());
        rows("accounts").add(0, a);
    }

    /** Marks an order paid; a membership product makes its buyer a member. */
    private void pay(JSONObject order) {
        order.put("payState", "B");
        order.put("sTime", now());
        JSONObject product = find("products", "productSeq", order.getString("productSeq"));
        // Only productType B orders move to orderState B on payment; others keep A.
        if ("B".equals(product.getString("productType"))) order.put("orderState", "B");
        JSONObject user = find("users", "userSeq", order.getString("userSeq"));
        if ("A".equals(product.getString("becomeProduct"))) {
            user.put("levelSeq", product.getString("levelSeq"));
            user.put("levelName", product.getString("levelName"));
            award(user, "purchaseVip");
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String path, int auth, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    private void routes() {
        // ---- account
        on("/user/login.json", NONE, (p, u) -> {
            JSONObject user = need("users", "userAccount", s(p, "userAccount"), "该账号未注册");
            if (!user.getString("pwd").equalsIgnoreCase(s(p, "userPwd"))) throw new Fail("账号或密码错误");
            return loginBean(user, issueToken(user), OK);
        });
        on("/public/getSMSCode.json", NONE, (p, u) -> {
            String phone = s(p, "mobile"), type = s(p, "smsCodeType");
            // A valid phone is 1 followed by ten digits. Type A (register) needs an unknown number
            // and type B (reset) a known one; other listed types are not checked against the
            // users.
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
            if (!db.getJSONArray("smsTypes").contains(type)) throw new Fail("验证码类型错误");
            boolean known = find("users", "userAccount", phone) != null;
            if ("A".equals(type) && known) throw new Fail("该手机号已注册");
            if ("B".equals(type) && !known) throw new Fail("该手机号未注册");
            String code = digits(6);
            smsCodes.put(phone + "/" + type, code);
            System.out.println("[stub server] SMS code for " + phone + " (type " + type + "): " + code);
            return null;
        });
        on("/user/register.json", NONE, (p, u) -> {
            String phone = s(p, "userAccount");
            // The spread code is checked before the SMS code, so a bad spread code fails without
            // using up the SMS code.
            JSONObject sup = s(p, "spreadCode").isEmpty() ? null : superior(s(p, "spreadCode"), null);
            checkCode(phone, "A", s(p, "code"));
            if (find("users", "userAccount", phone) != null) throw new Fail("该手机号已注册");
            // userPwd is stored exactly as sent, and login later compares it with whatever is sent
            // then, while seeded users hold an MD5. resetPwd and updatePwd store their passwords
            // the same way.
            JSONObject user = newUser(phone, s(p, "userPwd"));
            if (sup != null) user.put("supSpreadSeq", sup.getString("userSeq"));
            return null;
        });
        on("/user/resetPwd.json", NONE, (p, u) -> {
            checkCode(s(p, "userAccount"), "B", s(p, "code"));
            need("users", "userAccount", s(p, "userAccount"), "该手机号未注册").put("pwd", s(p, "userPwd"));
            return null;
        });
        on("/user/updatePwd.json", USER, (p, u) -> {
            if (!u.getString("pwd").equalsIgnoreCase(s(p, "userPwdOld"))) throw new Fail("旧密码错误");
            u.put("pwd", s(p, "userPwdNew"));
            return null;
        });
        on("/user/synUserInfo.json", USER, (p, u) -> loginBean(u, s(p, "token"), OK));
        on("/user/updateUserInfo.json", USER, (p, u) -> {
            for (String k : new String[]{"userSex", "userName", "userBirthday", "userAddr", "userParent", "provinceCode", "cityCode", "zoneCode"})
                if (p.containsKey(k)) u.put(k, p.getString(k));
            if (!s(u, "userName").isEmpty() && !s(u, "userBirthday").isEmpty() && !s(u, "zoneCode").isEmpty())
                award(u, "perfect");
            return null;
        });
        on("/appwechat/synWechatInfo.json", NONE, (p, u) -> {
            JSONObject user = byUnionId(s(p, "unionId"));
            if (user == null) {   // a WeChat account with no phone yet: the app binds one (BindPhoneActivity)
                JSONObject b = pick(p, "openId", "unionId", "nickName", "headImgUrl");
                b.put("businessCode", "000051");
                return b;
            }
            user.put("openId", s(p, "openId"));
            return loginBean(user, issueToken(user), OK);
        });
        on("/appwechat/wechatBindMobile.json", NONE, (p, u) -> {
            String phone = s(p, "mobile");
            checkCode(phone, "C", s(p, "code"));
            JSONObject user = find("users", "userAccount", phone);
            boolean created = user == null;
            if (created) user = newUser(phone, "");
            user.put("unionId", s(p, "unionId"));
            user.put("openId", s(p, "openId"));
            // businessCode is 000052 only when this call created the account.
            return loginBean(user, issueToken(user), created ? "000052" : OK);
        });
        on("/appwechat/wechatBindSup.json", NONE, (p, u) -> {
            JSONObject user = byUnionId(s(p, "unionId"));
            if (user == null) throw new Fail("请先绑定手机号");
            user.put("supSpreadSeq", superior(s(p, "spreadCode"), user).getString("userSeq"));
            return loginBean(user, issueToken(user), OK);
        });
        on("/relation/queryRelation.json", NONE, (p, u) -> {
            JSONObject user = byUnionId(s(p, "unionId"));
            JSONObject sup = user == null ? null : find("users", "userSeq", user.getString("supSpreadSeq"));
            return sup == null ? null : pick(sup, "userSeq", "spreadCode", "userName", "nickName", "headImgUrl");
        });
        on("/user/bindSuperior.json", USER, (p, u) -> {
            if (!s(u, "supSpreadSeq").isEmpty()) throw new Fail("您已绑定推广人");
            u.put("supSpreadSeq", superior(s(p, "spreadCode"), u).getString("userSeq"));
            return null;
        });
        on("/user/myCode.json", USER, (p, u) -> {
            JSONObject o = new JSONObject();
            o.put("qrCodeBase64", java.util.Base64.getEncoder().encodeToString(
                    qr("{\"codeType\":\"personal\",\"codeInfo\":{\"spreadCode\":\"" + u.getString("spreadCode") + "\"}}")));
            return o;
        });
        on("/user/userSignIn.json", USER, (p, u) -> {
            // earned() counts only today's coins for sign, so a user can sign in once per calendar
            // day.
            if (earned(u, "sign") > 0) throw new Fail("今日已签到");
            award(u, "sign");
            return null;
        });

        // ---- home, catalogue, courses
        on("/activity/getActivityList.json", NONE, (p, u) ->
                list(s(p, "activityPosition").isEmpty() ? rows("banners") : where("banners", "activityPosition", s(p, "activityPosition"))));
        on("/activity/getPopupList.json", NONE, (p, u) -> list(rows("popups")));
        on("/productClass/getProductClassList.json", NONE, (p, u) -> list(rows("productClasses")));
        on("/product/getProductList.json", NONE, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows("products"))
                if ((s(p, "productClassSeq").isEmpty() || s(p, "productClassSeq").equals(r.getString("productClassSeq")))
                        && (s(p, "becomeProduct").isEmpty() || s(p, "becomeProduct").equals(r.getString("becomeProduct"))))
                    out.add(productBean(r));
            return page(out, p);
        });
        on("/product/getProductDetails.json", OPTIONAL, (p, u) -> {
            JSONObject product = need("products", "productSeq", s(p, "productSeq"), "商品不存在");
            JSONObject b = productBean(product);
            JSONObject course = find("courses", "courseSeq", product.getString("courseSeq"));
            if (course != null) {
                b.put("courseDetails", courseBean(course, u));
                b.put("courseChapterList", chapters(course, u));
            }
            List<JSONObject> open = new ArrayList<>();
            for (JSONObject c : where("collages", "productSeq", product.getString("productSeq")))
                if ("A".equals(c.getString("collageState"))) open.add(collageBean(c));
            b.put("collageOrderList", open);
            b.putIfAbsent("productCollageList", new JSONArray());
            b.putIfAbsent("productEvaluateList", new JSONArray());
            b.putIfAbsent("courseChapterList", new JSONArray());
            JSONObject collection = collectionOf(u, product.getString("productSeq"));
            b.put("collectionBool", collection == null ? "A" : "B");
            b.put("collectionSeq", collection == null ? "" : collection.getString("collectionSeq"));
            b.put("purchasedBool", purchased(u, product.getString("productSeq")) ? "B" : "A");
            return b;
        });
        on("/course/getCourseDetails.json", USER, (p, u) -> {
            JSONObject course = need("courses", "courseSeq", s(p, "courseSeq"), "课程不存在");
            JSONObject b = courseBean(course, u);
            b.put("courseChapterList", chapters(course, u));
            return b;
        });
        on("/course/getCourseList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : rows("courses"))
                for (JSONObject product : where("products", "courseSeq", c.getString("courseSeq")))
                    if (purchased(u, product.getString("productSeq"))) out.add(courseBean(c, u));
            return page(out, p);
        });
        on("/course/chapterState.json", USER, (p, u) -> {
            for (JSONObject c : rows("courses"))
                for (Object o : c.getJSONArray("chapters"))
                    if (s(p, "chapterSeq").equals(((JSONObject) o).getString("chapterSeq"))) {
                        JSONArray read = u.getJSONArray("readChapters");
                        if (read == null) u.put("readChapters", read = new JSONArray());
                        if (!read.contains(s(p, "chapterSeq"))) read.add(s(p, "chapterSeq"));
                        return null;
                    }
            throw new Fail("章节不存在");
        });
        on("/teacher/teacherDetails.json", OPTIONAL, (p, u) -> {
            JSONObject b = copy(need("teachers", "teacherSeq", s(p, "teacherSeq"), "老师不存在"));
            b.put("followBool", followOf(u, b.getString("teacherSeq")) == null ? "A" : "B");
            List<JSONObject> courses = new ArrayList<>();
            for (JSONObject c : where("courses", "teacherSeq", b.getString("teacherSeq")))
                for (JSONObject product : where("products", "courseSeq", c.getString("courseSeq")))
                    courses.add(pick(product, "productSeq", "productName", "productImage", "productSketch"));
            b.put("teacherCourseList", courses);
            return b;
        });

        // ---- experts and consultations
        on("/expertUser/expertPushUserList.json", NONE, (p, u) -> page(where("experts", "expertPush", "A"), p));
        on("/expertUser/expertUserList.json", OPTIONAL, (p, u) ->
                page(s(p, "expertId").isEmpty() ? rows("experts") : where("experts", "expertId", s(p, "expertId")), p));
        on("/expertUser/expertUserDetails.json", OPTIONAL, (p, u) -> {
            JSONObject b = copy(need("experts", "expertSeq", s(p, "expertSeq"), "专家不存在"));
            String seq = b.getString("expertSeq");
            b.put("followBool", followOf(u, seq) == null ? "A" : "B");
            List<JSONObject> courses = new ArrayList<>(), answers = new ArrayList<>();
            for (JSONObject c : where("courses", "expertSeq", seq))
                for (JSONObject product : where("products", "courseSeq", c.getString("courseSeq")))
                    courses.add(pick(product, "productSeq", "productName", "productImage", "productSketch"));
            int thanked = 0;
            for (JSONObject r : rows("records"))
                for (Object o : r.getJSONArray("expertAnswerList"))
                    if (seq.equals(((JSONObject) o).getString("expertSeq"))) {
                        thanked += ((JSONObject) o).getJSONArray("thanks").size();
                        JSONObject a = pick((JSONObject) o, "answerContent");
                        a.put("recordSeq", r.getString("recordSeq"));
                        answers.add(a);
                    }
            b.put("expertCourseList", courses);
            b.put("answerList", answers);
            b.put("thankCount", String.valueOf(thanked));
            return b;
        });
        on("/follow/addFollow.json", USER, (p, u) -> {
            String type = s(p, "followType"), obj = s(p, "followObjSeq");
            if ("A".equals(type)) need("teachers", "teacherSeq", obj, "老师不存在");
            else need("experts", "expertSeq", obj, "专家不存在");
            if (followOf(u, obj) != null) throw new Fail("您已关注");
            JSONObject f = new JSONObject(true);
            f.put("followSeq", newSeq("f"));
            f.put("userSeq", u.getString("userSeq"));
            f.put("followType", "A".equals(type) ? "A" : "B");
            f.put("followObjSeq", obj);
            rows("follows").add(0, f);
            return null;
        });
        on("/follow/delFollow.json", USER, (p, u) -> {
            JSONObject f = find("follows", "followSeq", s(p, "followSeq"));
            // Accepts either the follow's own seq or the seq of the followed teacher or expert.
            if (f == null || !u.getString("userSeq").equals(f.getString("userSeq"))) f = followOf(u, s(p, "followSeq"));
            if (f == null) throw new Fail("您未关注");
            rows("follows").remove(f);
            return null;
        });
        on("/follow/followList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : where("follows", "userSeq", u.getString("userSeq"))) {
                JSONObject b = copy(f);
                b.putAll(pick(find("teachers", "teacherSeq", f.getString("followObjSeq")),
                        "teacherDir", "teacherLabel", "teacherTit", "teacherHead", "teacherName", "teacherIntr"));
                b.putAll(pick(find("experts", "expertSeq", f.getString("followObjSeq")),
                        "expertDir", "expertHead", "expertMsg", "expertTit", "expertNum", "expertName", "expertLabel"));
                out.add(b);
            }
            return page(out, p);
        });
        on("/expert/getJournalAddress.json", USER, (p, u) -> db.getJSONObject("journalAddress"));
        on("/expert/getConsultation.json", USER, (p, u) -> {
            JSONObject c = u.getJSONObject("consultation");
            if (c == null) {
                c = pick(u, "userName", "userSex", "userBirthDate", "provinceCode", "cityCode", "zoneCode");
            }
            JSONObject b = copy(c);
            b.putAll(regionNames(c));
            return b;
        });
        on("/expert/getExpertQuestions.json", USER, (p, u) -> {
            JSONObject o = new JSONObject(true);
            // Only a seq is handed out here; the record itself is created by the first
            // submitAnswer call that brings it.
            o.put("recordSeq", newSeq("r"));
            o.put("subjectList", rows("subjects"));
            return o;
        });
        on("/expert/subAnswer.json", USER, (p, u) -> {
            if (s(u, "levelSeq").isEmpty()) throw new Fail("开通会员后才能向专家提问");
            need("experts", "expertSeq", s(p, "appointSeq"), "专家不存在");
            JSONObject questions = p.getJSONObject("questionsMap");
            if (questions == null || questions.isEmpty()) throw new Fail("请填写问题");
            u.put("consultation", pick(p, "userName", "userSex", "userBirthDate", "provinceCode", "cityCode", "zoneCode", "babyRaiser", "fillRole"));
            StringBuilder text = new StringBuilder();
            for (JSONObject subject : rows("subjects")) {
                Object answer = questions.get(subject.getString("subjectSeq"));
                if (answer != null) text.append(subject.getString("subjectMsg")).append("：").append(answer).append('\n');
            }
            JSONObject r = newRecord(u, newSeq("r"));
            r.put("answerType", s(p, "answerType"));
            r.put("appointSeq", s(p, "appointSeq"));
            r.put("answerContent", text.toString().trim());
            r.put("questions", questions);
            return null;
        });
        on("/expert/submitAnswer.json", USER, (p, u) -> {
            JSONObject subject = need("subjects", "subjectSeq", s(p, "subjectSeq"), "题目不存在");
            JSONObject r = find("records", "recordSeq", s(p, "recordSeq"));
            if (r == null) r = newRecord(u, s(p, "recordSeq"));
            else if (!u.getString("userSeq").equals(r.getString("userSeq"))) throw new Fail("咨询不存在");
            JSONArray list = r.getJSONArray("recordList");
            if (list == null) r.put("recordList", list = new JSONArray());
            JSONObject a = pick(subject, "subjectSeq", "subjectType", "subjectMsg");
            a.put("recordSeq", r.getString("recordSeq"));
            a.put("answerContent", s(p, "answerContent"));
            list.add(a);
            return null;
        });
        on("/expert/getAnswerList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : where("records", "userSeq", u.getString("userSeq"))) out.add(recordBean(r, null));
            out.sort(Comparator.comparing((JSONObject r) -> r.getString("cTime")).reversed());
            return page(out, p);
        });
        on("/expert/getAnswerDetails.json", USER, (p, u) ->
                recordBean(own("records", "recordSeq", s(p, "recordSeq"), u, "咨询不存在"), u.getString("unionId")));
        on("/expert/continueConsult.json", USER, (p, u) -> {
            JSONObject r = own("records", "recordSeq", s(p, "recordSeq"), u, "咨询不存在");
            if (s(p, "contentInfo").trim().isEmpty()) throw new Fail("请输入您想继续咨询的问题");
            for (Object o : r.getJSONArray("expertAnswerList")) {
                JSONObject a = (JSONObject) o;
                if (!s(p, "expertSeq").equals(a.getString("expertSeq"))) continue;
                JSONObject ext = pick(p, "recordSeq", "expertSeq", "contentInfo");
                ext.put("recordExt", newSeq("rx"));
                ext.put("extType", "A");
                ext.put("cTime", now());
                a.getJSONArray("recordExtList").add(ext);
                return null;
            }
            throw new Fail("该专家未解答此咨询");
        });
        on("/expert/evaluate.json", USER, (p, u) -> {
            JSONObject r = own("records", "recordSeq", s(p, "recordSeq"), u, "咨询不存在");
            if (!"C".equals(r.getString("recordState"))) throw new Fail("专家尚未解答");
            if ("B".equals(r.getString("evaluateState"))) throw new Fail("您已评价");
            for (String k : new String[]{"mainEvaluate", "growEvaluate", "teachEvaluate", "healthEvaluate"}) r.put(k, p.getIntValue(k));
            r.put("evaluateContent", s(p, "evaluateContent"));
            r.put("evaluateState", "B");
            r.put("eTime", now());
            return null;
        });

        // ---- community
        on("/community/hottestOrNewestList.json", NONE, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows("records"))
                if ("A".equals(r.getString("recordPush")) && "C".equals(r.getString("recordState")) && r.getString("answerContent").contains(s(p, "answerContent"))) {
                    JSONObject b = pick(recordBean(r, null), "recordSeq", "answerContent", "answerType", "cTime", "expertName", "expertTit",
                            "growAnswer", "teachAnswer", "healthAnswer", "thankCount");
                    JSONObject owner = find("users", "userSeq", r.getString("userSeq"));
                    b.put("userAccount", mask(owner.getString("userAccount")));
                    b.put("headImgUrl", owner.getString("headImgUrl"));
                    out.add(b);
                }
            Comparator<JSONObject> order = "Hottest".equals(s(p, "type"))
                    ? Comparator.comparing((JSONObject b) -> b.getIntValue("thankCount")) : Comparator.comparing((JSONObject b) -> b.getString("cTime"));
            out.sort(order.reversed());
            return page(out, p);
        });
        on("/community/recordDetails.json", NONE, (p, u) -> {
            JSONObject r = need("records", "recordSeq", s(p, "recordSeq"), "问题不存在");
            String unionId = s(p, "unionId");
            JSONObject b = recordBean(r, unionId);
            b.putAll(pick(find("users", "userSeq", r.getString("userSeq")), "userAccount", "userName", "userParent", "openId", "unionId", "nickName", "headImgUrl"));
            JSONObject viewer = byUnionId(unionId), help = assistance(unionId, r.getString("recordSeq"));
            JSONArray helpers = help == null ? new JSONArray() : help.getJSONArray("helpers");
            // && binds before ||, so the record is unlocked for the asker or any member, or once
            // helpers reach pushNum, which is 3 for a record made by newRecord.
            boolean open = viewer != null && (viewer.getString("userSeq").equals(r.getString("userSeq")) || !s(viewer, "levelSeq").isEmpty())
                    || helpers.size() >= r.getIntValue("pushNum");
            b.put("unlockState", open ? "A" : "B");
            List<JSONObject> helping = new ArrayList<>();
            for (Object o : helpers) {
                JSONObject h = copy((JSONObject) o);
                h.put("assistanceSeq", help.getString("assistanceSeq"));
                helping.add(h);
            }
            b.put("helpingList", helping);
            return b;
        });
        on("/community/addThank.json", NONE, (p, u) -> {
            if (byUnionId(s(p, "unionId")) == null) throw new Fail("请先登录");
            JSONObject r = need("records", "recordSeq", s(p, "recordSeq"), "问题不存在");
            for (Object o : r.getJSONArray("expertAnswerList")) {
                JSONObject a = (JSONObject) o;
                if (!s(p, "thankType").equals(a.getString("answerType"))) continue;
                if (a.getJSONArray("thanks").contains(s(p, "unionId"))) throw new Fail("您已点过赞");
                a.getJSONArray("thanks").add(s(p, "unionId"));
                return null;
            }
            throw new Fail("解答不存在");
        });
        on("/community/myAssistanceList.json", NONE, (p, u) -> page(zhuLi(where("assistances", "unionId", s(p, "unionId"))), p));
        on("/community/helpAssistanceList.json", NONE, (p, u) -> {
            List<JSONObject> helped = new ArrayList<>();
            for (JSONObject a : rows("assistances"))
                for (Object h : a.getJSONArray("helpers"))
                    if (s(p, "unionId").equals(((JSONObject) h).getString("unionId"))) helped.add(a);
            return page(zhuLi(helped), p);
        });
        on("/article/articleModelList.json", NONE, (p, u) -> list(rows("articleModules")));
        on("/article/articleList.json", NONE, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : rows("articles"))
                if ((s(p, "articleModelSeq").isEmpty() || s(p, "articleModelSeq").equals(a.getString("articleModelSeq")))
                        && a.getString("articleTitle").contains(s(p, "articleTitle"))) out.add(a);
            Comparator<JSONObject> order = "Hottest".equals(s(p, "type"))
                    ? Comparator.comparing((JSONObject a) -> a.getIntValue("articleNum")) : Comparator.comparing((JSONObject a) -> a.getString("cTime"));
            out.sort(order.reversed());
            return page(out, p);
        });
        on("/article/articleDetails.json", OPTIONAL, (p, u) -> {
            JSONObject a = need("articles", "articleSeq", s(p, "articleSeq"), "文章不存在");
            // Each view adds one to the count and, for a signed-in reader, may earn the daily
            // readArticle coins.
            a.put("articleNum", String.valueOf(a.getIntValue("articleNum") + 1));
            if (u != null) award(u, "readArticle");
            return copy(a, "articleImgList");
        });
        on("/news/newsList.json", USER, (p, u) -> {
            List<JSONObject> out = where("news", "userSeq", u.getString("userSeq"));
            out.sort(Comparator.comparing((JSONObject n) -> n.getString("cTime")).reversed());
            return page(out, p);
        });
        on("/news/newsDetails.json", USER, (p, u) -> {
            JSONObject n = own("news", "newsSeq", s(p, "newsSeq"), u, "消息不存在");
            if ("A".equals(n.getString("readState"))) {
                n.put("readState", "B");
                n.put("rTime", now());
            }
            return n;
        });
        on("/share/getImageText.json", OPTIONAL, (p, u) -> {
            String type = s(p, "shareType");
            JSONObject text = db.getJSONObject("shareTexts").getJSONObject(type);
            if (text == null) throw new Fail("分享类型错误");
            JSONObject b = copy(text);
            String query = "shareType=" + type;
            String image = base + "/file/logo.png";
            if ("product".equals(type)) {
                JSONObject product = need("products", "productSeq", s(p, "productSeq"), "商品不存在");
                image = product.getString("productImage");
                b.put("shareTit", product.getString("productName"));
                query += "&productSeq=" + product.getString("productSeq");
            } else if ("article".equals(type)) {
                JSONObject article = need("articles", "articleSeq", s(p, "articleSeq"), "文章不存在");
                image = article.getJSONArray("articleImgList").getJSONObject(0).getString("articleImgUrl");
                b.put("shareTit", article.getString("articleTitle"));
                query += "&articleSeq=" + article.getString("articleSeq");
            } else if ("community".equals(type)) {
                need("records", "recordSeq", s(p, "recordSeq"), "问题不存在");
                if (byUnionId(s(p, "unionId")) == null) throw new Fail("请先登录");
                JSONObject a = assistance(s(p, "unionId"), s(p, "recordSeq"));
                // A viewer's first community share of a record creates their assistance for it.
                if (a == null) rows("assistances").add(a = newAssistance(s(p, "unionId"), s(p, "recordSeq")));
                query += "&assistanceSeq=" + a.getString("assistanceSeq");
            }
            if (u != null) query += "&spreadCode=" + u.getString("spreadCode");
            b.put("productImage", image);
            b.put("shareUrl", base + "/file/share.html?" + query);
            b.put("posterList", rows("posters"));
            return b;
        });
        on("/share/getShareImage.json", OPTIONAL, (p, u) -> {
            String type = s(p, "shareType");
            if (!"product".equals(type) && !"collage".equals(type) && !"download".equals(type)) throw new Fail("分享类型错误");
            String url = base + "/file/share.html?codeType=" + type + "&productSeq=" + s(p, "productSeq") + "&collageOrderSeq=" + s(p, "collageOrderSeq")
                    + (u == null ? "" : "&spreadCode=" + u.getString("spreadCode"));
            JSONObject o = new JSONObject();
            o.put("shareImage", qr(url));
            return o;
        });

        // ---- group buying
        on("/collage/getCollageDetails.json", NONE, (p, u) -> collageBean(need("collages", "collageOrderSeq", s(p, "collageOrderSeq"), "拼团不存在")));
        on("/collage/myCollageList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : rows("collages"))
                for (Object m : c.getJSONArray("members"))
                    if (u.getString("userSeq").equals(((JSONObject) m).getString("userSeq"))
                            && (s(p, "collageState").isEmpty() || s(p, "collageState").equals(c.getString("collageState")))) out.add(collageBean(c));
            return page(out, p);
        });
        on("/collage/collageCode.json", NONE, (p, u) -> {
            JSONObject c = need("collages", "collageOrderSeq", s(p, "collageOrderSeq"), "拼团不存在");
            JSONObject o = new JSONObject();
            o.put("qrCodeBase64", java.util.Base64.getEncoder().encodeToString(qr("{\"codeType\":\"group\",\"codeInfo\":{\"collageOrderSeq\":\""
                    + c.getString("collageOrderSeq") + "\",\"productSeq\":\"" + c.getString("productSeq") + "\"}}")));
            return o;
        });

        // ---- tasks, coins, gifts, ranking, membership
        on("/mission/missionList.json", USER, (p, u) -> {
            JSONObject o = new JSONObject(true);
            o.put("todayIntegral", integralSince(u, daysAgo(0), daysAgo(0)));
            o.put("weekIntegral", integralSince(u, daysAgo(6), daysAgo(0)));
            o.put("allIntegral", u.getIntValue("userIntegral"));
            o.put("signState", earned(u, "sign") > 0 ? "B" : "A");
            List<JSONObject> missions = new ArrayList<>();
            for (JSONObject m : rows("missions")) {
                JSONObject b = copy(m);
                b.put("currentIntegral", earned(u, m.getString("missionType")));
                missions.add(b);
            }
            o.put("missionList", missions);
            return o;
        });
        on("/integral/getIntegralList.json", USER, (p, u) -> {
            List<JSONObject> out = where("integrals", "userSeq", u.getString("userSeq"));
            out.sort(Comparator.comparing((JSONObject i) -> i.getString("cTime")).reversed());
            return page(out, p);
        });
        on("/user/getGradeList.json", USER, (p, u) -> page(where("grades", "userSeq", u.getString("userSeq")), p));
        on("/gift/giftList.json", USER, (p, u) -> {
            JSONObject o = new JSONObject(true);
            o.put("giftState", u.getBooleanValue("giftClaimed") ? "A" : "B");
            List<JSONObject> gifts = new ArrayList<>();
            for (JSONObject g : rows("gifts")) {
                JSONObject b = copy(g);
                b.putAll(pick(find("products", "productSeq", g.getString("productSeq")),
                        "productName", "productPrice", "productImage", "productSketch", "productIntegral"));
                gifts.add(b);
            }
            o.put("gifeProductList", gifts);
            return o;
        });
        on("/gift/receiveGift.json", USER, (p, u) -> {
            if (u.getBooleanValue("giftClaimed")) throw new Fail("您已领取过新手礼包");
            u.put("giftClaimed", true);
            award(u, "receiveGift");
            return null;
        });
        on("/small/receiveSmall.json", USER, (p, u) -> {
            if ("A".equals(u.getString("smallClassState"))) throw new Fail("您已报名");
            u.put("smallClassState", "A");
            award(u, "receiveSmall");
            return null;
        });
        on("/ranking/rankingList.json", OPTIONAL, (p, u) -> {
            List<JSONObject> ranking = new ArrayList<>();
            for (JSONObject r : rows("users")) {
                JSONObject b = pick(r, "userSeq", "userAccount", "userName", "userParent", "headImgUrl", "campusSeq", "campusName");
                String type = s(p, "dateType");
                b.put("integral", "A".equals(type) ? integralSince(r, daysAgo(6), daysAgo(0))
                        : "B".equals(type) ? integralSince(r, daysAgo(13), daysAgo(7)) : r.getIntValue("userIntegral"));
                ranking.add(b);
            }
            // The sort is stable, so users with equal coins keep their order in the data.
            ranking.sort(Comparator.comparing((JSONObject b) -> b.getIntValue("integral")).reversed());
            JSONObject o = new JSONObject(true);
            for (int i = 0; i < ranking.size(); i++) {
                ranking.get(i).put("ranking", i + 1);
                if (u != null && u.getString("userSeq").equals(ranking.get(i).getString("userSeq"))) o.put("userInfo", ranking.get(i));
            }
            o.put("userIdentity", u == null ? "A" : u.getString("userIdentity"));
            o.put("rankingList", ranking);
            return o;
        });
        on("/level/myLevelInfo.json", USER, (p, u) -> {
            JSONObject b = pick(loginBean(u, "", OK), "levelSeq", "levelName", "userParent", "userAccount", "spreadCode", "balance",
                    "supSpreadAccount", "supSpreadName", "supSpreadParentName");
            List<JSONObject> invited = where("users", "supSpreadSeq", u.getString("userSeq"));
            int members = 0;
            for (JSONObject i : invited) if (!s(i, "levelSeq").isEmpty()) members++;
            b.put("lowerLevelNum", String.valueOf(invited.size()));
            b.put("totalLevel", String.valueOf(members));
            String[] keys = {"todayIncome", "weekIncome", "monthIncome", "totalIncome"};
            for (int k = 0; k < keys.length; k++) b.put(keys[k], money(income(u, "ABCD".substring(k, k + 1), null)));
            int courses = 0;
            for (JSONObject product : rows("products")) if (!s(product, "courseSeq").isEmpty() && purchased(u, product.getString("productSeq"))) courses++;
            b.put("totalCourse", String.valueOf(courses));
            return b;
        });
        on("/level/incomeList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            income(u, s(p, "incomeType"), out);
            return page(out, p);
        });
        on("/level/myLevelList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject i : where("users", "supSpreadSeq", u.getString("userSeq"))) {
                boolean member = !s(i, "levelSeq").isEmpty();
                // leveType A keeps only members and B only non-members; anything else keeps both.
                if ("A".equals(s(p, "leveType")) && !member || "B".equals(s(p, "leveType")) && member) continue;
                JSONObject b = pick(i, "headImgUrl", "userParent", "nickName", "userAccount");
                b.put("levelGrade", member ? 1 : 0);
                b.put("cTime", s(i, "cTime"));
                out.add(b);
            }
            return page(out, p);
        });

        // ---- addresses and collections
        on("/address/getAddressList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : where("addresses", "userSeq", u.getString("userSeq"))) out.add(addressBean(a));
            return page(out, p);
        });
        on("/address/addAddress.json", USER, (p, u) -> {
            JSONObject a = new JSONObject(true);
            a.put("addressSeq", newSeq("a"));
            a.put("userSeq", u.getString("userSeq"));
            saveAddress(a, p, u);
            rows("addresses").add(a);
            return null;
        });
        on("/address/updateAddress.json", USER, (p, u) -> {
            saveAddress(own("addresses", "addressSeq", s(p, "addressSeq"), u, "地址不存在"), p, u);
            return null;
        });
        on("/address/delAddress.json", USER, (p, u) -> {
            rows("addresses").remove(own("addresses", "addressSeq", s(p, "addressSeq"), u, "地址不存在"));
            return null;
        });
        on("/collection/getCollectionList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : where("collections", "userSeq", u.getString("userSeq"))) {
                JSONObject b = copy(c);
                b.putAll(pick(find("products", "productSeq", c.getString("productSeq")), "productName", "productSketch", "productPrice", "productImage"));
                out.add(b);
            }
            return page(out, p);
        });
        on("/collection/addCollection.json", USER, (p, u) -> {
            need("products", "productSeq", s(p, "productSeq"), "商品不存在");
            if (collectionOf(u, s(p, "productSeq")) != null) throw new Fail("您已收藏");
            JSONObject c = pick(p, "productSeq");
            c.put("collectionSeq", newSeq("c"));
            c.put("userSeq", u.getString("userSeq"));
            rows("collections").add(0, c);
            return c;
        });
        on("/collection/delCollection.json", USER, (p, u) -> {
            JSONObject c = find("collections", "collectionSeq", s(p, "collectionSeq"));
            if (c == null || !u.getString("userSeq").equals(c.getString("userSeq"))) c = collectionOf(u, s(p, "collectionSeq"));
            if (c == null) throw new Fail("收藏不存在");
            rows("collections").remove(c);
            return null;
        });

        // ---- orders and wallet (stand-in billing: nothing is paid unless the balance covers it or a test calls markOrderPaid)
        on("/order/createOrder.json", USER, (p, u) -> {
            JSONObject product = need("products", "productSeq", s(p, "productSeq"), "商品不存在");
            if ("B".equals(product.getString("productType")) && purchased(u, product.getString("productSeq"))) throw new Fail("您已购买过该商品");
            int count = Math.max(1, p.getIntValue("buyNum"));
            BigDecimal amount = new BigDecimal(product.getString("productPrice")).multiply(BigDecimal.valueOf(count));
            boolean balance = "A".equals(s(p, "payType"));
            if (balance && new BigDecimal(u.getString("balance")).compareTo(amount) < 0) throw new Fail("余额不足");
            JSONObject o = pick(p, "orderType", "productSeq", "payType", "payChannel", "orderChannel", "collageOrderSeq");
            if (!s(p, "addressSeq").isEmpty()) {
                JSONObject a = addressBean(own("addresses", "addressSeq", s(p, "addressSeq"), u, "地址不存在"));
                o.putAll(pick(a, "addressSeq", "contactName", "contactTel"));
                o.put("addressDetail", a.getString("provinceName") + a.getString("cityName") + a.getString("zoneName") + a.getString("addressDetail"));
            } else if ("B".equals(product.getString("productDeliver"))) throw new Fail("请添加收货地址");
            o.put("orderSeq", newSeq("o"));
            o.put("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + digits(4));
            o.put("userSeq", u.getString("userSeq"));
            o.put("buyNum", count);
            o.put("orderAmount", money(amount));
            o.put("orderState", "A");
            o.put("payState", "A");
            o.put("deliveryState", "A");
            o.put("campusName", u.getString("campusName"));
            o.put("verificationNum", "A".equals(product.getString("productType")) ? digits(8) : "");
            o.put("cTime", now());
            rows("orders").add(0, o);
            JSONObject reply = pick(o, "orderSeq", "orderNum");
            // Paying from the balance is the only request that completes a purchase. Any other
            // payType leaves the order unpaid, with made-up wechatInfo, until a test calls
            // markOrderPaid.
            if (balance) {
                u.put("balance", money(new BigDecimal(u.getString("balance")).subtract(amount)));
                account(u, "B", "C", amount, "购买" + product.getString("productName"));
                pay(o);
            } else reply.put("wechatInfo", wechatInfo());
            return new JSONObject[]{reply};
        });
        on("/order/orderPay.json", USER, (p, u) -> {
            JSONObject o = own("orders", "orderSeq", s(p, "orderSeq"), u, "订单不存在");
            if (!"A".equals(o.getString("payState")) || "C".equals(o.getString("orderState"))) throw new Fail("订单无需支付");
            JSONObject reply = new JSONObject();
            reply.put("wechatInfo", wechatInfo());
            return new JSONObject[]{reply};
        });
        on("/recharge/createRecharge.json", USER, (p, u) -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(s(p, "amount"));
            } catch (NumberFormatException e) {
                throw new Fail("请输入正确的充值金额");
            }
            if (amount.signum() <= 0) throw new Fail("请输入正确的充值金额");
            JSONObject r = new JSONObject(true);
            r.put("rechargeSeq", newSeq("rc"));
            r.put("userSeq", u.getString("userSeq"));
            r.put("amount", money(amount));
            r.put("payState", "A");
            r.put("cTime", now());
            // A recharge stays unpaid for good; only addBalance raises a balance.
            rows("recharges").add(r);
            JSONObject reply = new JSONObject();
            reply.put("wechatInfo", wechatInfo());
            return new JSONObject[]{reply};
        });
        on("/order/getOrderList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : where("orders", "userSeq", u.getString("userSeq")))
                if ((s(p, "orderState").isEmpty() || s(p, "orderState").equals(o.getString("orderState")))
                        && (s(p, "payState").isEmpty() || s(p, "payState").equals(o.getString("payState")))
                        && (s(p, "deliveryState").isEmpty() || s(p, "deliveryState").equals(o.getString("deliveryState")))) out.add(orderBean(o));
            return page(out, p);
        });
        on("/order/getOrderDetails.json", USER, (p, u) -> orderBean(own("orders", "orderSeq", s(p, "orderSeq"), u, "订单不存在")));
        on("/order/applyRefund.json", USER, (p, u) -> {
            JSONObject o = own("orders", "orderSeq", s(p, "orderSeq"), u, "订单不存在");
            if ("C".equals(o.getString("orderState")) || "D".equals(o.getString("orderState"))) throw new Fail("订单已取消或正在审核");
            // An unpaid order is cancelled at once (C). A paid one moves to D with a pending
            // refund record, and no money goes back.
            if ("A".equals(o.getString("payState"))) {
                o.put("orderState", "C");
                return null;
            }
            o.put("orderState", "D");
            JSONObject refund = pick(o, "orderSeq", "orderChannel");
            refund.put("orderRefundSeq", newSeq("rf"));
            refund.put("refundAmount", o.getString("orderAmount"));
            refund.put("refundState", "A");
            refund.put("refundType", "A");
            refund.put("refundChannel", o.getString("payType"));
            refund.put("aTime", now());
            o.put("refundInfo", refund);
            return null;
        });
        on("/account/getAccountList.json", USER, (p, u) -> page(where("accounts", "userSeq", u.getString("userSeq")), p));
        on("/cash/getCashList.json", USER, (p, u) -> page(where("cashes", "userSeq", u.getString("userSeq")), p));

        // ---- regions, version
        on("/public/getProvinceList.json", NONE, (p, u) -> list(rows("provinces")));
        on("/public/getCityList.json", NONE, (p, u) -> list(where("cities", "provinceCode", s(p, "provinceCode"))));
        on("/public/getZoneList.json", NONE, (p, u) -> list(where("zones", "cityCode", s(p, "cityCode"))));
        on("/public/getVersion.json", NONE, (p, u) -> db.getJSONObject("version"));

        // ---- homework
        on("/task/getTaskDateList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : where("tasks", "userSeq", u.getString("userSeq")))
                if (s(p, "taskRelationState").isEmpty() || s(p, "taskRelationState").equals(t.getString("taskRelationState")))
                    out.add(copy(t, "items", "evaluate"));
            out.sort(Comparator.comparing((JSONObject t) -> t.getString("cTime")).reversed());
            return page(out, p);
        });
        on("/task/getTaskList.json", USER, (p, u) -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : own("tasks", "taskRelationSeq", s(p, "taskRelationSeq"), u, "作业不存在").getJSONArray("items")) {
                JSONObject item = copy((JSONObject) o);
                item.put("taskRelationSeq", s(p, "taskRelationSeq"));
                out.add(item);
            }
            return list(out);
        });
        on("/task/getTaskDetails.json", USER, (p, u) -> {
            for (JSONObject t : where("tasks", "userSeq", u.getString("userSeq")))
                for (Object o : t.getJSONArray("items"))
                    if (s(p, "taskSeq").equals(((JSONObject) o).getString("taskSeq"))) {
                        JSONObject b = copy((JSONObject) o);
                        b.putAll(pick(t, "taskRelationSeq", "taskLineSeq", "knowledgeSeq"));
                        return b;
                    }
            throw new Fail("题目不存在");
        });
        on("/task/subTask.json", USER, (p, u) -> {
            JSONObject t = own("tasks", "taskRelationSeq", s(p, "taskRelationSeq"), u, "作业不存在");
            int done = 0, right = 0;
            JSONObject hit = null;
            for (Object o : t.getJSONArray("items")) {
                JSONObject item = (JSONObject) o;
                if (s(p, "taskSeq").equals(item.getString("taskSeq"))) {
                    hit = item;
                    item.put("respondAnswer", s(p, "respondAnswer"));
                    item.put("taskBool", s(p, "taskBool"));
                    item.put("taskTime", s(p, "taskTime"));
                    item.put("taskState", "B");
                }
                if ("B".equals(item.getString("taskState"))) done++;
                if ("A".equals(item.getString("taskBool"))) right++;
            }
            if (hit == null) throw new Fail("题目不存在");
            if (done == t.getJSONArray("items").size()) {
                t.put("taskRelationState", "B");
                // Set only once every item is answered. With 4 items of which 3 have taskBool A,
                // correctRate becomes "0.75".
                t.put("correctRate", String.valueOf((double) right / done));
            }
            return null;
        });
        on("/task/queryTaskEvaluate.json", USER, (p, u) -> {
            JSONObject t = own("tasks", "taskRelationSeq", s(p, "taskRelationSeq"), u, "作业不存在");
            JSONObject b = pick(t, "taskRelationSeq", "taskLineSeq", "userSeq", "taskRelationState", "cTime");
            b.putAll(t.getJSONObject("evaluate"));
            return b;
        });
        on("/task/addTaskEvaluate.json", USER, (p, u) -> {
            JSONObject t = own("tasks", "taskRelationSeq", s(p, "taskRelationSeq"), u, "作业不存在");
            JSONObject e = t.getJSONObject("evaluate");
            if (!"B".equals(t.getString("taskRelationState"))) throw new Fail("作业未完成");
            if ("B".equals(e.getString("parentBool"))) throw new Fail("您已评价");
            if (p.getIntValue("parentLevel") <= 0 || s(p, "parentContent").trim().isEmpty()) throw new Fail("请完善评价");
            e.put("parentBool", "B");
            e.put("parentLevel", p.getIntValue("parentLevel"));
            e.put("parentContent", s(p, "parentContent"));
            return null;
        });
    }

    private JSONObject newUser(String phone, String pwdMd5) {
        JSONObject u = new JSONObject(true);
        // Shares seq with newSeq, so at seq 7 this user becomes u-n1007 with spreadCode ZT1007.
        String n = String.valueOf(1000 + seq++);
        u.put("userSeq", "u-n" + n);
        u.put("userAccount", phone);
        u.put("pwd", pwdMd5);
        for (String k : new String[]{"userName", "userParent", "userSex", "userBirthday", "userAddr", "provinceCode", "cityCode", "zoneCode",
                "nickName", "unionId", "openId", "supSpreadSeq", "campusSeq", "campusName", "levelSeq", "levelName"}) u.put(k, "");
        u.put("userIdentity", "B");
        u.put("headImgUrl", base + "/file/head-new.png");
        u.put("spreadCode", "ZT" + n);
        u.put("userGrade", 0);
        u.put("userIntegral", 0);
        u.put("balance", "0");
        u.put("proportion", 0.1);
        u.put("minProportion", 0.05);
        u.put("smallClassState", "B");
        u.put("smallNum", 0);
        u.put("cTime", now());
        rows("users").add(u);
        return u;
    }

    private JSONObject newRecord(JSONObject user, String recordSeq) {
        JSONObject r = new JSONObject(true);
        r.put("recordSeq", recordSeq);
        r.put("userSeq", user.getString("userSeq"));
        r.put("answerContent", "");
        r.put("recordState", "A");
        r.put("evaluateState", "A");
        r.put("recordPush", "B");
        r.put("pushNum", "3");
        r.put("cTime", now());
        r.put("expertAnswerList", new JSONArray());
        rows("records").add(r);
        return r;
    }

    private JSONObject assistance(String unionId, String recordSeq) {
        for (JSONObject a : where("assistances", "recordSeq", recordSeq)) if (unionId.equals(a.getString("unionId"))) return a;
        return null;
    }

    private JSONObject newAssistance(String unionId, String recordSeq) {
        JSONObject a = new JSONObject(true);
        a.put("assistanceSeq", newSeq("as"));
        a.put("recordSeq", recordSeq);
        a.put("unionId", unionId);
        a.put("assistanceState", "A");
        a.put("oTime", now());
        a.put("lTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L)));
        a.put("helpers", new JSONArray());
        return a;
    }

    /** ZhuLiBean: an assistance with its question and the asker. */
    private List<JSONObject> zhuLi(List<JSONObject> assistances) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : assistances) {
            JSONObject b = copy(a, "helpers");
            b.put("helpCount", String.valueOf(a.getJSONArray("helpers").size()));
            JSONObject r = find("records", "recordSeq", a.getString("recordSeq"));
            b.put("answerContent", r.getString("answerContent"));
            b.putAll(pick(byUnionId(a.getString("unionId")), "nickName", "headImgUrl", "userAccount", "userName", "userParent"));
            out.add(b);
        }
        return out;
    }

    private void saveAddress(JSONObject a, JSONObject p, JSONObject user) {
        for (String k : new String[]{"contactName", "contactTel", "provinceCode", "cityCode", "zoneCode", "addressDetail", "defaultState"})
            if (p.containsKey(k)) a.put(k, p.getString(k));
        if (s(a, "contactName").isEmpty() || s(a, "contactTel").isEmpty() || s(a, "addressDetail").isEmpty() || find("zones", "zoneCode", a.get("zoneCode")) == null)
            throw new Fail("请完善收货地址");
        // Marking one address as default turns every other address of the user to B.
        if ("A".equals(a.getString("defaultState")))
            for (JSONObject other : where("addresses", "userSeq", user.getString("userSeq"))) if (other != a) other.put("defaultState", "B");
    }

    /** Income of a member by period (A today, B week, C month, D all); adds the rows to out when given. */
    private BigDecimal income(JSONObject user, String type, List<JSONObject> out) {
        // An empty from for D lets every aTime pass, so D sums all income. C covers today and the
        // 29 days before it.
        String from = "A".equals(type) ? daysAgo(0) : "B".equals(type) ? daysAgo(6) : "C".equals(type) ? daysAgo(29) : "";
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject i : where("incomes", "userSeq", user.getString("userSeq")))
            if (i.getString("aTime").compareTo(from) >= 0) {
                sum = sum.add(new BigDecimal(i.getString("accountAmount")));
                if (out != null) out.add(i);
            }
        return sum;
    }

    /** OrderBean / OrderDetailBean: the order with its product. */
    private JSONObject orderBean(JSONObject o) {
        JSONObject b = copy(o);
        b.putAll(pick(find("products", "productSeq", o.getString("productSeq")), "productName", "productSketch", "productImage", "productType"));
        JSONObject c = find("collages", "collageOrderSeq", o.getString("collageOrderSeq"));
        if (c != null) {
            JSONObject bean = collageBean(c);
            b.put("collageList", bean.get("collageUserList"));
            b.put("collageState", c.getString("collageState"));
            b.put("collageUserSeq", c.getString("userSeq"));
        }
        return b;
    }

    // ---------------------------------------------------------------- test-only methods (no endpoint reaches these)

    /** Pays an unpaid order, as the payment provider would have; a membership order makes its buyer a member. */
    public synchronized void markOrderPaid(String orderSeq) {
        JSONObject o = find("orders", "orderSeq", orderSeq);
        if (o == null || !"A".equals(o.getString("payState"))) throw new IllegalArgumentException("no unpaid order " + orderSeq);
        // Besides balance payment, this is the only way an order becomes paid in this server.
        pay(o);
    }

    /** Adds to an account's balance, as a paid recharge would have. */
    public synchronized void addBalance(String userAccount, String amount) {
        JSONObject u = find("users", "userAccount", userAccount);
        if (u == null) throw new IllegalArgumentException("no account " + userAccount);
        u.put("balance", money(new BigDecimal(u.getString("balance")).add(new BigDecimal(amount))));
        account(u, "A", "A", new BigDecimal(amount), "充值");
    }

    /** The SMS code last sent to a phone for a type (A register, B reset password, C bind phone), or null. */
    public synchronized String smsCode(String phone, String type) {
        return smsCodes.get(phone + "/" + type);
    }
}
