// Stand-in for the tutoring REST server: answers POST json/reply/<Name> on 127.0.0.1 from in-memory state seeded from data.json.
package tutoringserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TutoringServer {

    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int UNKNOWN_ENDPOINT = 404;
    public static final int SERVER_ERROR = 500;

    interface Handler {
        JSONObject handle(Req r) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    static class Req {
        final Map<String, Object> body = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Part> parts = new HashMap<>();

        String str(String key) {
            Object v = body.get(key);
            return v == null ? "" : v.toString();
        }

        int num(String key) {
            Integer v = TypeUtils.castToInt(body.get(key));
            return v == null ? 0 : v;
        }

        boolean flag(String key) {
            Boolean v = TypeUtils.castToBoolean(body.get(key));
            return v != null && v;
        }
    }

    // Endpoint groups beside this class, one per part of the app; each registers its handlers through handle().
    private static final String[] GROUPS = {"HomeEndpoints", "ListEndpoints", "DetailEndpoints", "CommentEndpoints",
            "MatchEndpoints", "OrderEndpoints", "MeEndpoints", "TeacherEndpoints", "BukeEndpoints"};

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Map<Integer, JSONObject>> catalog = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> liveCodes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<Integer, Part> photos = new HashMap<>();
    private List<JSONObject> accounts;
    private JSONArray cities;
    private JSONObject version;
    private int nextId = 1;
    private HttpServer http;
    private ExecutorService executor;
    private String base;

    public TutoringServer() {
        handlers.put("GetAllCityTreeRequest", this::allCityTree);
        handlers.put("VersionGetCurrentRequest", this::versionGetCurrent);
        handlers.put("SmsRegisterValidateCodeRequest", this::smsSendCode);
        handlers.put("SmsValidateCodeRequest", this::smsValidateCode);
        handlers.put("AccountLoginRequest", this::accountLogin);
        handlers.put("WMyAccountRequest", this::myAccount);
        handlers.put("AccountSetPwdRequest", this::setPwd);
        handlers.put("AccountSetNickNameRequest", this::setNickName);
        handlers.put("AccountVerifyPhoneRequest", this::verifyPhone);
        handlers.put("AccountChangePhoneRequest", this::changePhone);
        handlers.put("PhotoUploadRequest", this::photoUpload);
        for (String group : GROUPS) {
            try {
                Class.forName("tutoringserver." + group).getDeclaredConstructor(TutoringServer.class).newInstance(this);
            } catch (ClassNotFoundException e) {
                // that part of the app is not served yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    void handle(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** The seed records of one kind ("courses", "matches", ...) by id, merged from every seed file; also kept state. */
    synchronized Map<Integer, JSONObject> table(String kind) {
        return catalog.computeIfAbsent(kind, k -> new TreeMap<>());
    }

    synchronized int nextId() {
        return nextId++;
    }

    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        load();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tutoring-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return base;
    }

    public synchronized String lastSmsCode(String phone) {
        return sentCodes.get(phone);
    }

    private void load() throws IOException {
        JSONObject data;
        try (InputStream in = TutoringServer.class.getResourceAsStream("data.json")) {
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        accounts = data.getJSONArray("accounts").toJavaList(JSONObject.class);
        for (JSONObject a : accounts) {
            nextId = Math.max(nextId, a.getIntValue("accId") + 1);
            a.put("headImg", url(a.getString("headImg")));
        }
        cities = data.getJSONArray("cities");
        version = data.getJSONObject("version");
        // Every other .json beside data.json holds records of some kinds, each with an "id"; records of one
        // kind and id from several files are merged field by field.
        File[] seeds = new File(URI.create(TutoringServer.class.getResource("data.json").toString())).getParentFile()
                .listFiles((dir, name) -> name.endsWith(".json") && !name.equals("data.json"));
        Arrays.sort(seeds);
        for (File seed : seeds) {
            JSONObject kinds = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
            for (String kind : kinds.keySet()) {
                if (kinds.get(kind) instanceof JSONArray) {
                    for (JSONObject record : kinds.getJSONArray(kind).toJavaList(JSONObject.class)) {
                        table(kind).computeIfAbsent(record.getIntValue("id"), id -> new JSONObject()).putAll(record);
                    }
                }
            }
        }
    }

    // ---- transport ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.startsWith("/json/reply/")) {
                byte[] out = JSON.toJSONString(dispatch(path.substring("/json/reply/".length()),
                        readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type")))
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(ex, 200, out);
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/photos/")) {
                Part p = photo(path);
                if (p == null) {
                    send(ex, 404, new byte[0]);
                } else {
                    ex.getResponseHeaders().set("Content-Type", type(p.filename));
                    send(ex, 200, p.bytes);
                }
            } else if ("GET".equals(ex.getRequestMethod()) && path.matches("/static/[\\w.-]+")) {
                InputStream in = TutoringServer.class.getResourceAsStream(path.substring(1));
                if (in == null) {
                    send(ex, 404, new byte[0]);
                } else {
                    ex.getResponseHeaders().set("Content-Type", type(path));
                    send(ex, 200, readAll(in));
                    in.close();
                }
            } else {
                send(ex, 404, new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private static String type(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }

    private synchronized Part photo(String path) {
        String[] seg = path.split("/");
        try {
            return photos.get(Integer.parseInt(seg[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private synchronized JSONObject dispatch(String name, byte[] body, String contentType) {
        int code = OK;
        String message = "OK";
        JSONObject reply;
        Handler h = handlers.get(name);
        try {
            if (h == null) {
                throw new Fail(UNKNOWN_ENDPOINT, "Unknown endpoint: " + name);
            }
            Req r = new Req();
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(body, contentType, r.parts);
            } else if (body.length > 0) {
                r.body.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            }
            reply = h.handle(r);
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
            reply = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
            code = SERVER_ERROR;
            message = String.valueOf(e);
            reply = new JSONObject();
        }
        if (!reply.containsKey("responseStatus")) {
            JSONObject status = new JSONObject();
            status.put("code", code);
            status.put("message", message);
            reply.put("responseStatus", status);
        }
        return reply;
    }

    private static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, Part> parts) {
        String boundary = param(contentType, "boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) {
                break;
            }
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = param(line, "name");
                    p.filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.bytes = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            parts.put(p.name, p);
            at = next;
        }
    }

    private static String param(String header, String key) {
        for (String s : header.split(";")) {
            String t = s.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- helpers for handlers ----

    static Fail fail(String message) {
        return new Fail(FAIL, message);
    }

    static JSONObject ok() {
        return new JSONObject();
    }

    static JSONObject data(Object payload) {
        JSONObject o = new JSONObject();
        o.put("data", payload);
        return o;
    }

    static JSONObject page(List<?> all, Req r) {
        int size = r.num("pagesize");
        int index = Math.max(1, r.num("pageindex"));
        if (size <= 0) {
            size = Math.max(1, all.size());
        }
        int from = Math.min(all.size(), (index - 1) * size);
        JSONObject o = new JSONObject();
        o.put("total", all.size());
        o.put("item", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
        return o;
    }

    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    JSONObject accountByPhone(String phone) {
        for (JSONObject a : accounts) {
            if (phone.equals(a.getString("phone"))) {
                return a;
            }
        }
        return null;
    }

    JSONObject account(Req r) {
        int id = r.num("accId");
        for (JSONObject a : accounts) {
            if (a.getIntValue("accId") == id) {
                return a;
            }
        }
        throw fail("账号不存在");
    }

    private static void checkPhone(String phone) {
        if (phone.isEmpty()) {
            throw fail("请输入手机号");
        }
        if (!phone.matches("\\d{5,15}")) {
            throw fail("手机号格式错误");
        }
    }

    private void useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(liveCodes.get(phone))) {
            throw fail("验证码错误");
        }
        liveCodes.remove(phone);
    }

    // ---- endpoints ----

    private JSONObject allCityTree(Req r) {
        JSONArray children = new JSONArray();
        for (int i = 0; i < cities.size(); i++) {
            JSONObject c = cities.getJSONObject(i);
            if (c.getIntValue("parentid") == r.num("parentid") && c.getIntValue("level") == r.num("level")) {
                children.add(c);
            }
        }
        JSONObject o = ok();
        o.put("dataJson", children.toJSONString());
        return o;
    }

    private JSONObject versionGetCurrent(Req r) {
        return new JSONObject(new HashMap<>(version));
    }

    private JSONObject smsSendCode(Req r) {
        String phone = r.str("phone");
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1000000));
        liveCodes.put(phone, code);
        sentCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok();
    }

    private JSONObject smsValidateCode(Req r) {
        String phone = r.str("phone");
        if (accountByPhone(phone) == null) {
            throw fail("该手机号未注册");
        }
        useCode(phone, r.str("validateCode"));
        return ok();
    }

    private JSONObject accountLogin(Req r) {
        String phone = r.str("phonenumber");
        String code = r.str("code");
        checkPhone(phone);
        JSONObject a = accountByPhone(phone);
        if (!code.isEmpty()) {
            useCode(phone, code);
            if (a == null) {
                a = new JSONObject();
                a.put("accId", nextId++);
                a.put("uid", 0);
                a.put("phone", phone);
                a.put("countryCode", r.str("telcountryCode"));
                a.put("password", "");
                a.put("nickName", "");
                a.put("headImg", "");
                a.put("teacher", false);
                accounts.add(a);
            }
        } else {
            if (a == null) {
                throw fail("该手机号未注册");
            }
            String pwd = r.str("passWord");
            if (pwd.isEmpty() || !pwd.equals(a.getString("password"))) {
                throw fail("密码错误");
            }
        }
        JSONObject o = ok();
        o.put("accId", a.getIntValue("accId"));
        o.put("uid", a.getIntValue("uid"));
        o.put("isSetPwd", !a.getString("password").isEmpty());
        o.put("teacher", a.getBooleanValue("teacher"));
        return o;
    }

    private JSONObject myAccount(Req r) {
        JSONObject a = account(r);
        JSONObject o = ok();
        o.put("countryCode", a.getString("countryCode"));
        o.put("phone", a.getString("phone"));
        o.put("nickName", a.getString("nickName"));
        o.put("headImg", a.getString("headImg"));
        o.put("noticcount", MatchEndpoints.unreadNotices(this, a.getIntValue("accId")));
        o.put("paidCount", MeEndpoints.unpaidOrders(this, a.getIntValue("accId")));
        JSONObject shoucan = new JSONObject();
        shoucan.put("WGetMatchLists", MatchEndpoints.collectedMatches(this, a.getIntValue("accId")));
        o.put("shoucan", shoucan);
        return o;
    }

    private JSONObject setPwd(Req r) {
        JSONObject a = account(r);
        String pwd = r.str("passWord");
        if (pwd.isEmpty()) {
            throw fail("请输入密码");
        }
        a.put("password", pwd);
        return ok();
    }

    private JSONObject setNickName(Req r) {
        JSONObject a = account(r);
        if (!r.str("nickName").isEmpty()) {
            a.put("nickName", r.str("nickName"));
        }
        if (!r.str("headImg").isEmpty()) {
            a.put("headImg", r.str("headImg"));
        }
        if (r.num("relationship") != 0) {
            a.put("relationship", r.num("relationship"));
        }
        return ok();
    }

    private JSONObject verifyPhone(Req r) {
        JSONObject a = accountByPhone(r.str("phone"));
        if (a == null) {
            throw fail("该手机号未注册");
        }
        JSONObject o = ok();
        o.put("accId", a.getIntValue("accId"));
        return o;
    }

    private JSONObject changePhone(Req r) {
        JSONObject a = account(r);
        String phone = r.str("phonenumber");
        checkPhone(phone);
        JSONObject owner = accountByPhone(phone);
        if (owner != null && owner != a) {
            throw fail("该手机号已被绑定");
        }
        useCode(phone, r.str("code"));
        a.put("phone", phone);
        a.put("countryCode", r.str("telcountryCode"));
        JSONObject o = ok();
        o.put("accId", a.getIntValue("accId"));
        return o;
    }

    private JSONObject photoUpload(Req r) throws IOException {
        Part p = r.parts.get("file");
        if (p == null || p.bytes.length == 0) {
            throw fail("没有上传文件");
        }
        if (p.filename == null || p.filename.isEmpty()) {
            p.filename = "photo";
        }
        int id = photos.size() + 1;
        photos.put(id, p);
        JSONObject o = ok();
        o.put("photoId", id);
        o.put("photoUrl", base + "photos/" + id + "/" + URLEncoder.encode(p.filename, "UTF-8").replace("+", "%20"));
        return o;
    }
}
