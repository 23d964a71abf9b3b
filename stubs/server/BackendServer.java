package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend: the server behind common/http/Api.java, which can't be had.
 * An HTTPS server (JDK only) answering {@code /wfx/api/app/<endpoint>} form posts with
 * {@code {"code","msg","data"}} as the app's BaseOperationResponse reads them, computed from the
 * in-memory {@link State} seeded from seed.json. The SMS sender and the captcha service are plain
 * stand-ins inside it: codes are written to this log. Start: {@code java -cp target/classes
 * server.BackendServer [port]} (port 443 by default; files are read from -Dbackend.dir, default
 * stubs/server).
 */
public class BackendServer {
    /** Password of server.p12 (key pair, alias "backend"). */
    public static final String KEYSTORE_PASSWORD = "backend";
    public static final String PREFIX = "/wfx/api/app/", JSON = "application/json;charset=UTF-8", HTML = "text/html;charset=UTF-8",
            XML = "text/xml;charset=GBK";
    static final Path DIR = Paths.get(System.getProperty("backend.dir", "stubs/server"));
    /**
     * Codes the app handles (RxHttpUtils, RxHttpHandle, ErrorPrompt, CheckSecurityCodeSubscriber).
     * REFUSED is mapped by none of them: the app shows the server's msg.
     */
    public static final String OK = "1000", SESSION_EXPIRED = "1001", OTHER_DEVICE = "1032",
            PASSWORD_RECHECK = "1036", CAPTCHA_EXPIRED = "1012", CAPTCHA_FAILED = "1050", REFUSED = "1002";

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** An endpoint: reads the request's fields and state, returns the data object. */
    public interface Handler {
        Object handle(Req r) throws Err;
    }

    /** A refusal: sent as {code, msg, data:null}. */
    public static final class Err extends Exception {
        private static final long serialVersionUID = 1L;
        public final String code;

        public Err(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form and query fields, and the session check. */
    public static final class Req {
        public final State state;
        public final String endpoint;
        public final Map<String, String> fields;

        Req(BackendServer server, String endpoint, Map<String, String> fields) {
            this.state = server.state;
            this.endpoint = endpoint;
            this.fields = fields;
        }

        /** The field, or null when absent or blank. */
        public String get(String name) {
            String v = fields.get(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        public String need(String name) throws Err {
            String v = get(name);
            if (v == null) throw new Err(REFUSED, "缺少参数：" + name);
            return v;
        }

        public String email(String name) throws Err {
            return address(get(name));
        }

        /** A ';'-separated list of addresses, each checked as by email(name). */
        public List<String> emails(String name) throws Err {
            List<String> out = new ArrayList<>();
            for (String v : (get(name) == null ? "" : get(name)).split(";")) out.add(address(v.trim()));
            return out;
        }

        /** v when it is one e-mail address; refused (1002) otherwise. */
        static String address(String v) throws Err {
            if (v == null || !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Err(REFUSED, "邮箱格式不正确");
            return v;
        }

        /** The caller's session from token (+ deviceNum): 1001 when unknown, 1032 when taken over. */
        public State.Session session() throws Err {
            State.Session s = state.sessions.get(get("token") == null ? "" : get("token"));
            if (s == null) throw new Err(SESSION_EXPIRED, "登录已失效，请重新登录");
            String device = get("deviceNum");
            if (s.kicked || device != null && !device.equals(s.device)) {
                throw new Err(OTHER_DEVICE, "账号已在其他设备登录");
            }
            return s;
        }

        public Map<String, Object> user() throws Err {
            Map<String, Object> u = state.user(session().phone);
            for (Object a : (List<?>) u.getOrDefault("accounts", List.of())) {
                if (Boolean.TRUE.equals(((Map<?, ?>) a).get("recheck")) && !"validateThirdPassword".equals(endpoint)) {
                    throw new Err(PASSWORD_RECHECK, "终端账号密码已变更，请重新验证");
                }
            }
            return u;
        }

        public String office() throws Err {
            return String.valueOf(user().get("officeno"));
        }
    }

    public final State state;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** bare endpoints -> their content type */
    private final Map<String, String> bare = new HashMap<>();
    private final HttpsServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public BackendServer(int port) throws Exception {
        state = new State(DIR.resolve("seed.json"));
        Login.register(this);
        LoginApi.register(this);
        AtsApi.register(this);
        QMsgApi.register(this);
        OrderApi.register(this);
        BookingApi.register(this);
        MainApi.register(this);
        TripApi.register(this);
        FlowApi.register(this);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(DIR.resolve("server.p12"))) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress(port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::serve);
        http.createContext("/html/common/", LoginApi::page);
        http.createContext("/wfx/trip/", ex -> TripApi.page(this, ex));
        http.createContext("/xingji/", MainApi::xingjiPage);
        http.setExecutor(pool);
    }

    /** Registers an endpoint answered as {code, msg, data}. */
    public void on(String endpoint, Handler h) {
        handlers.put(endpoint, h);
    }

    /** Registers an endpoint whose data object is sent as is, not wrapped (a String as the body), as type. */
    public void onBare(String endpoint, String type, Handler h) {
        on(endpoint, h);
        bare.put(endpoint, type);
    }

    /** Starts a server in this process (tests). */
    public static BackendServer start(int port) throws Exception {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null (what a person reads from the log). */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            State.Ticket t = state.smsCodes.get(phone);
            return t == null ? null : t.value;
        }
    }

    /** The gap's x of a pending captcha, by vcodeToken or by device number (its latest); -1 if none. */
    public int captchaGapX(String tokenOrDevice) {
        synchronized (state) {
            State.Ticket t = state.captchas.get(tokenOrDevice);
            if (t == null) t = state.captchas.get(state.captchaByDevice.getOrDefault(tokenOrDevice, ""));
            return t == null ? -1 : t.x;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            Handler h = handlers.get(name);
            if (h == null) {
                log(ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, JSON, "{\"code\":\"404\",\"msg\":\"no such endpoint: " + name + "\",\"data\":null}");
                return;
            }
            Map<String, String> f = form(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                f.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            Object out;
            String code, type = JSON;
            synchronized (state) {
                try {
                    Object data = h.handle(new Req(this, name, f));
                    code = OK;
                    out = bare.containsKey(name) ? data : reply(OK, "成功", data);
                    type = bare.getOrDefault(name, JSON);
                } catch (Err e) {
                    code = e.code;
                    out = reply(e.code, e.getMessage(), null);
                }
            }
            log(name + " " + f.keySet() + " -> " + code);
            send(ex, 200, type, out instanceof String ? (String) out : Json.write(out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, JSON, "{\"code\":\"500\",\"msg\":\"" + e.getClass().getSimpleName() + "\",\"data\":null}");
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> reply(String code, String msg, Object data) {
        return Json.obj("code", code, "msg", msg, "data", data);
    }

    /** application/x-www-form-urlencoded (the app's OkHttp FormBody), UTF-8. */
    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** body encoded in type's charset. */
    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(Charset.forName(type.substring(type.indexOf("charset=") + 8)));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** Page p (from 1) of n rows. */
    static <T> List<T> page(List<T> rows, int p, int n) {
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (p - 1) * n), Math.min(rows.size(), p * n)));
    }

    /** A number field, 0 when absent or empty. */
    static double num(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? 0 : Double.parseDouble(String.valueOf(v));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        BackendServer s = start(port);
        log("listening on https://production.example:" + port + PREFIX + " (" + s.handlers.size() + " endpoints)");
    }
}
