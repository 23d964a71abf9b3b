package server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * Login by phone: slider captcha -> SMS code -> login; sign-out; the update check.
 * Captcha images are W x H; the piece image is P wide and H high (the piece drawn at the gap's
 * y), so the app places it at y 0 and sends the dragged x in original-image pixels.
 */
final class Login {
    static final int W = 300, H = 150, P = 44, TOLERANCE = 6, MAX_FAILS = 5;
    static final long TTL = 5 * 60_000;

    static void register(BackendServer s) {
        s.on("getLoginSecurityVCode", Login::captcha);
        s.on("checkSecurityVCode", Login::checkCaptcha);
        s.on("getSMCodeByLogin", Login::sendSmsCode);
        s.on("login", Login::login);
        s.on("signOut", Login::signOut);
        s.onBare("checkLatestVersion.json", BackendServer.JSON, Login::latestVersion);
    }

    static Object captcha(Req r) {
        String device = r.get("deviceNum") != null ? r.get("deviceNum") : UUID.randomUUID().toString();
        int x = P + 20 + State.RND.nextInt(W - 2 * P - 30), y = 8 + State.RND.nextInt(H - P - 16);
        BufferedImage big = background(), small = new BufferedImage(P, H, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Shape piece = piece(0, y);
        g.setClip(piece);
        g.drawImage(big, -x, 0, null);
        g.setClip(null);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(2));
        g.draw(piece);
        g.dispose();
        g = big.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0, 0, 0, 140));
        g.fill(piece(x, y));
        g.setColor(new Color(255, 255, 255, 180));
        g.draw(piece(x, y));
        g.dispose();

        String token = State.token();
        State st = r.state;
        st.captchas.remove(st.captchaByDevice.put(device, token));
        st.captchas.put(token, new State.Ticket(r.get("phoneNum"), device, null, x, TTL));
        return Json.obj("vcodeToken", token, "deviceNum", device, "smallImage", png(small), "bigImage", png(big));
    }

    static Object checkCaptcha(Req r) throws Err {
        String token = r.get("vcodeToken");
        State.Ticket c = token == null ? null : r.state.captchas.get(token);
        if (c == null || c.expired() || !c.device.equals(r.get("deviceNum"))) {
            throw new Err(BackendServer.CAPTCHA_EXPIRED, "验证码已失效，请刷新");
        }
        int x;
        try {
            x = (int) Math.round(Double.parseDouble(r.need("x")));
        } catch (NumberFormatException e) {
            throw new Err(BackendServer.REFUSED, "参数错误：x");
        }
        if (Math.abs(x - c.x) > TOLERANCE) {
            if (++c.fails >= MAX_FAILS) r.state.captchas.remove(token);
            throw new Err(BackendServer.CAPTCHA_FAILED, "验证失败，请重试");
        }
        r.state.captchas.remove(token);
        String phone = r.get("phoneNum") != null ? r.get("phoneNum") : c.phone, ok = State.token();
        r.state.passes.put(ok, new State.Ticket(phone, c.device, null, x, TTL));
        return Json.obj("phoneNum", phone, "x", "" + x, "vcodeToken", token, "successToken", ok, "deviceNum", c.device);
    }

    /** The SMS and mail sender stand-ins: the code goes to this log (an e-mail address gets a mail). */
    static Object sendSmsCode(Req r) throws Err {
        String phone = r.get("phoneNum") != null && r.get("phoneNum").contains("@") ? r.email("phoneNum") : phone(r), token = r.get("successToken");
        State.Ticket pass = token == null ? null : r.state.passes.remove(token);
        if (pass == null || pass.expired() || pass.phone != null && !pass.phone.equals(phone)
                || !pass.device.equals(r.get("deviceNum"))) {
            throw new Err(BackendServer.CAPTCHA_EXPIRED, "请先完成滑块验证");
        }
        sendCode(r.state, phone, pass.device);
        return null;
    }

    static void sendCode(State st, String to, String device) {
        String code = String.format("%06d", State.RND.nextInt(1_000_000));
        st.smsCodes.put(to, new State.Ticket(to, device, code, 0, TTL));
        System.out.println((to.contains("@") ? "MAIL to " : "SMS to ") + to + ": " + code);
    }

    static Object login(Req r) throws Err {
        String phone = phone(r), device = r.need("deviceNum");
        checkCode(r, phone, r.get("smCode"));
        Map<String, Object> user = r.state.user(phone);
        if (user == null) user = r.state.addUser(phone);
        return report(user, r.state.login(phone, device).token, "1");
    }

    /** The code sent to phone (or mail address) must match; it is used up. */
    static void checkCode(Req r, String phone, String code) throws Err {
        State.Ticket c = r.state.smsCodes.get(phone);
        if (c == null || c.expired()) throw new Err(BackendServer.REFUSED, "验证码已失效，请重新获取");
        if (!c.value.equals(code)) {
            if (++c.fails >= MAX_FAILS) r.state.smsCodes.remove(phone);
            throw new Err(BackendServer.REFUSED, "验证码错误");
        }
        r.state.smsCodes.remove(phone);
    }

    static Object signOut(Req r) throws Err {
        r.state.sessions.remove(r.session().token);
        return null;
    }

    /** UpdateAppModel, unwrapped: needUpdate below "latest", needForceUpdate below "minimum". */
    static Object latestVersion(Req r) {
        Map<String, Object> u = r.state.map("update");
        String v = r.get("appVersion");
        if (v == null) return Json.obj("errorCode", BackendServer.REFUSED, "errorMessage", "缺少版本号");
        return Json.obj("needUpdate", compare(v, (String) u.get("latest")) < 0,
                "needForceUpdate", compare(v, (String) u.get("minimum")) < 0,
                "updateDesc", u.get("desc"), "updateUrl", u.get("url"));
    }

    /** TYLoginReportModel of a user; accountList items are TYBindedTwtReprotModel (no password). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> report(Map<String, Object> user, String token, String loginType) {
        List<Object> accounts = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) user.getOrDefault("accounts", List.of())) {
            Map<String, Object> m = new LinkedHashMap<>(a);
            m.remove("password");
            m.putIfAbsent("userType", user.get("userType"));
            m.putIfAbsent("officeno", user.get("officeno"));
            m.put("phoneNum", user.get("phone"));
            accounts.add(m);
        }
        return Json.obj("loginType", loginType, "token", token, "realName", user.get("realName"),
                "userName", user.get("phone"), "email", user.get("email"), "accountList", accounts,
                "messageConfigList", user.get("messageConfigList"), "province", user.get("province"),
                "city", user.get("city"), "certno", user.get("certno"));
    }

    static String phone(Req r) throws Err {
        String p = r.get("phoneNum");
        if (p == null || !p.matches("1\\d{10}")) throw new Err(BackendServer.REFUSED, "手机号格式不正确");
        return p;
    }

    /** Dotted versions by number: compare("1.9", "1.10") < 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = (b == null ? "0" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(num(x, i), num(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long num(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Long.parseLong(parts[i]) : 0;
    }

    /** A piece P x P at (x, y): a square with knobs on top and right. */
    static Shape piece(int x, int y) {
        Area a = new Area(new Rectangle2D.Double(1, 9, 34, 34));
        a.add(new Area(new Ellipse2D.Double(10, 1, 16, 16)));
        a.add(new Area(new Ellipse2D.Double(27, 18, 16, 16)));
        return AffineTransform.getTranslateInstance(x, y).createTransformedShape(a);
    }

    /** A random picture: a gradient and shapes, so the gap can be seen but not guessed. */
    static BufferedImage background() {
        BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, color(255), W, H, color(255)));
        g.fillRect(0, 0, W, H);
        for (int i = 0; i < 24; i++) {
            g.setColor(new Color(color(256).getRGB() & 0xffffff | 0x90000000, true));
            int w = 10 + State.RND.nextInt(60), h = 10 + State.RND.nextInt(60);
            int cx = State.RND.nextInt(W) - w / 2, cy = State.RND.nextInt(H) - h / 2;
            if (i % 2 == 0) g.fillOval(cx, cy, w, h);
            else g.fillRect(cx, cy, w, h);
        }
        g.dispose();
        return img;
    }

    private static Color color(int bound) {
        return new Color(State.RND.nextInt(bound), State.RND.nextInt(bound), State.RND.nextInt(bound));
    }

    static String png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
