package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * The main screens' endpoints: the black screen (sendCmd is a plain stand-in for the reservation
 * host: the reply is computed from the command), bound terminal accounts ("terminalAccounts" are
 * the ones that exist, with passwords), settings, QR codes (web logins "webLogins", invited users
 * "employees", skyecho users "skyechoUsers" and their XML page, sent in GBK as the app's XML client
 * reads it), the xingji page; trips are in TripApi.
 */
@SuppressWarnings("unchecked")
final class MainApi {
    /** The app's sign secrets (CommonUtils.getSignSecret) for the terminal password it AES-encrypts. */
    static final String[] SECRETS = {"wfx-pro-SIGN_SECRET_PRO_PLACEHOLDER", "wfx-dev-SIGN_SECRET_DEV_PLACEHOLDER"};

    static void register(BackendServer s) {
        s.on("sendCmd", MainApi::sendCmd);
        s.on("setStructCmd", r -> {
            using(r).put("isStruct", "true".equals(r.get("isStruct")));
            return null;
        });
        s.on("selectBindingTwtAndSkyecho", r -> Json.obj("echoUser", r.user().get("echoUser"),
                "twtList", Login.report(r.user(), null, null).get("accountList")));
        s.on("changeBindingTwt", MainApi::changeTwt);
        s.on("deleteBindingTwt", MainApi::deleteTwt);
        s.on("getVCode", MainApi::vCode);
        s.on("addBindingTwt", MainApi::addTwt);
        s.on("queryUnReadOrders", MainApi::unread);
        s.on("updateMessageConfig", r -> set(r, "messageConfigList", Json.parse(r.need("messageConfigList"))));
        s.on("bindClientid", r -> set(r, "clientid", r.need("clientid")));
        s.on("changeLocale", r -> set(r, "locale", r.need("locale")));
        s.on("xingji/buildReqUrl", r -> "https://production.example/xingji/?" + Stream.of("cmdType=cmdType", "pnr=pnr",
                "dep=departureCityCode", "arr=arriveCityCode", "date=departureTime").map(p -> p.split("="))
                .filter(p -> r.get(p[1]) != null).map(p -> p[0] + "=" + r.get(p[1])).collect(Collectors.joining("&")));
        s.on("validateQr", r -> {
            webLogin(r).put("state", "scanned");
            return Json.obj();
        });
        s.on("agreeLogin", r -> {
            Map<String, Object> w = webLogin(r);
            w.put("state", "confirmed");
            w.put("phone", r.user().get("phone"));
            return null;
        });
        s.on("addBindingEtermclouds", MainApi::addEmployee);
        s.onBare("skyecho/login_opuser.pl", BackendServer.XML, MainApi::skyechoPage);
        s.on("skyecho/scanSkyechoQrCode", r -> bindSkyecho(r, false));
        s.on("skyecho/coverRelate", r -> bindSkyecho(r, true));
    }

    static Object set(Req r, String key, Object value) throws Err {
        r.user().put(key, value);
        return null;
    }

    static List<Map<String, Object>> accounts(Req r) throws Err {
        return (List<Map<String, Object>>) r.user().computeIfAbsent("accounts", k -> new ArrayList<>());
    }

    static Map<String, Object> account(Req r, String num) throws Err {
        for (Map<String, Object> a : accounts(r)) if (a.get("twtAccountNum").equals(num)) return a;
        throw new Err(BackendServer.REFUSED, "未绑定该账号");
    }

    /** The account in use ("isUsing" 1). */
    static Map<String, Object> using(Req r) throws Err {
        for (Map<String, Object> a : accounts(r)) if ("1".equals(a.get("isUsing"))) return a;
        throw new Err(BackendServer.REFUSED, "请先绑定账号");
    }

    /** CmdResult's data: the command echoed with the session's office and terminal account. */
    static Object sendCmd(Req r) throws Err {
        Map<String, Object> a = using(r);
        String cmd = r.need("cmd").toUpperCase(), head = Boolean.TRUE.equals(a.get("isStruct")) ? "[STRUCT] " : "";
        return head + cmd + "↵" + r.office() + " " + a.get("twtAccountNum") + " " + cmd.split("[\\s:/]")[0] + " OK";
    }

    static Object changeTwt(Req r) throws Err {
        Map<String, Object> chosen = account(r, r.need("twtAccountNum"));
        accounts(r).forEach(a -> a.put("isUsing", a == chosen ? "1" : "0"));
        Map<String, Object> u = r.user();
        return Json.obj("userType", u.get("userType"), "functions", chosen.get("functions"),
                "officeFuns", chosen.get("functions"), "userName", u.get("phone"));
    }

    static Object deleteTwt(Req r) throws Err {
        Map<String, Object> gone = account(r, r.need("twtAccountNum"));
        accounts(r).remove(gone);
        if ("1".equals(gone.get("isUsing")) && r.get("bindAccountNum") != null) {
            account(r, r.get("bindAccountNum")).put("isUsing", "1");
        }
        return null;
    }

    /** The captcha stand-in: four characters as a PNG (Base64); the code is kept by device in "vcodes". */
    static Object vCode(Req r) throws Err {
        String code = Integer.toString(1000 + State.RND.nextInt(9000));
        r.state.map("vcodes").put(r.need("deviceNum"), code);
        BufferedImage img = new BufferedImage(80, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 32);
        g.setColor(Color.BLUE);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 22));
        g.drawString(code, 10, 24);
        g.dispose();
        return Login.png(img);
    }

    static Object addTwt(Req r) throws Err {
        Object code = r.state.map("vcodes").remove(r.get("deviceNum"));
        if (code == null || !code.toString().equalsIgnoreCase(r.get("vCode"))) throw new Err("1010", "验证码错误");
        String num = r.need("twtAccountNum");
        Map<String, Object> t = null;
        for (Map<String, Object> a : r.state.list("terminalAccounts")) if (a.get("twtAccountNum").equals(num)) t = a;
        if (t == null || !t.get("password").equals(decrypt(r.need("twtPassword")))) {
            throw new Err(BackendServer.REFUSED, "账号或密码错误");
        }
        for (Map<String, Object> a : accounts(r)) {
            if (a.get("twtAccountNum").equals(num)) throw new Err(BackendServer.REFUSED, "该账号已绑定");
        }
        Map<String, Object> a = (Map<String, Object>) Json.parse(Json.write(t));
        a.remove("password");
        a.put("isUsing", accounts(r).isEmpty() ? "1" : "0");
        accounts(r).add(a);
        List<Object> report = (List<Object>) Login.report(r.user(), null, null).get("accountList");
        return report.get(report.size() - 1);
    }

    static String decrypt(String b64) {
        for (String secret : SECRETS) {
            try {
                byte[] k = secret.getBytes(StandardCharsets.UTF_8);
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"), new IvParameterSpec(k, 16, 16));
                return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                // not this secret
            }
        }
        return null;
    }

    /** TYOrderUnRead per order state of the user's office: size, and the unread (readFlag 0) counts. */
    static Object unread(Req r) throws Err {
        Map<String, Map<String, Object>> by = new java.util.TreeMap<>();
        for (Map<String, Object> o : r.state.list("orders")) {
            if (!o.get("officeCode").equals(r.office())) continue;
            Map<String, Object> m = by.computeIfAbsent((String) o.get("ordState"),
                    k -> Json.obj("ordState", k, "size", 0L, "countReadflag", 0L, "countReadflag1", 0L));
            m.merge("size", 1L, (x, y) -> (Long) x + 1);
            long unread = "0".equals(o.get("readFlag")) ? 1 : 0;
            m.merge("countReadflag", unread, (x, y) -> (Long) x + (Long) y);
            m.merge("countReadflag1", unread, (x, y) -> (Long) x + (Long) y);
        }
        return new ArrayList<>(by.values());
    }

    static Map<String, Object> webLogin(Req r) throws Err {
        r.user();
        for (Map<String, Object> w : r.state.list("webLogins")) {
            if (w.get("securityId").equals(r.get("securityId")) && !"confirmed".equals(w.get("state"))) return w;
        }
        throw new Err(BackendServer.REFUSED, "二维码已失效，请刷新网页");
    }

    /** An invited user joins the office; the invite (validTime) holds 6 hours. */
    static Object addEmployee(Req r) throws Err {
        r.user();
        try {
            Date valid = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(r.need("validTime"));
            if (System.currentTimeMillis() - valid.getTime() > 6 * 3600_000L) throw new Err(BackendServer.REFUSED, "邀请码已过期");
        } catch (java.text.ParseException e) {
            throw new Err(BackendServer.REFUSED, "参数错误：validTime");
        }
        r.state.list("employees").add(Json.obj("realname", r.need("realname"), "email", r.need("email"),
                "userPhone", r.get("userPhone"), "officeno", r.need("officeno"), "adminusertype", r.get("adminusertype"),
                "validTime", r.get("validTime")));
        return null;
    }

    /** The skyecho user page a skyecho QR code points at (XML, as LittleSunModel reads it). */
    static Object skyechoPage(Req r) {
        for (Map<String, Object> u : r.state.list("skyechoUsers")) {
            if (u.get("UserId").equals(r.get("uid"))) {
                StringBuilder b = new StringBuilder("<INFO><BODY>");
                u.forEach((k, v) -> b.append('<').append(k).append('>').append(v).append("</").append(k).append('>'));
                return b.append("</BODY></INFO>").toString();
            }
        }
        return "<INFO><ERROR>二维码已失效</ERROR></INFO>";
    }

    /** The xingji page buildReqUrl points at: the query it was given (command type, PNR, route, date). */
    static void xingjiPage(HttpExchange ex) throws IOException {
        Map<String, String> q = BackendServer.form(ex.getRequestURI().getRawQuery());
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>星际查询</title></head><body><h3>")
                .append(q.getOrDefault("cmdType", "")).append("</h3>");
        if (q.containsKey("pnr")) b.append("<p>PNR: ").append(q.get("pnr")).append("</p>");
        if (q.containsKey("dep")) b.append("<p>航线: ").append(q.get("dep")).append('-').append(q.get("arr")).append("</p>");
        if (q.containsKey("date")) b.append("<p>日期: ").append(q.get("date")).append("</p>");
        BackendServer.send(ex, 200, BackendServer.HTML, b.append("</body></html>").toString());
    }

    /** Binds the skyecho user to the caller; one bound elsewhere is refused with 1038 unless covered. */
    static Object bindSkyecho(Req r, boolean cover) throws Err {
        Map<String, Object> vo = (Map<String, Object>) Json.parse(r.need("skyechoUserVO"));
        Map<String, Object> me = r.user();
        for (Map<String, Object> u : r.state.list("users")) {
            Map<String, Object> e = (Map<String, Object>) u.get("echoUser");
            if (u != me && e != null && e.get("userId").equals(vo.get("UserId"))) {
                if (!cover) throw new Err("1038", "该晴天账号已绑定其他用户，是否改绑到当前用户？");
                u.remove("echoUser");
            }
        }
        me.put("echoUser", Json.obj("corpCenter", vo.get("CorpCenter"), "corpId", vo.get("CorpId"),
                "userId", vo.get("UserId"), "zoneId", vo.get("ZONE_ID")));
        return null;
    }
}
