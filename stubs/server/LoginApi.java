package server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * The rest of the login area: WeChat login and phone binding, user info (cities), e-mail login and
 * registration, password reset, the terminal password re-check, and the policy pages
 * (https://web.portal.example/html/common/*.html, files in html/common). The WeChat service is a
 * stand-in too: the auth code names the WeChat user (unionid "wx-" + code).
 */
final class LoginApi {

    static void register(BackendServer s) {
        s.on("loginByWeixinNum", LoginApi::weixinLogin);
        s.on("signupGetSMCode", r -> {
            Login.sendCode(r.state, Login.phone(r), r.need("deviceNum"));
            return null;
        });
        s.on("bindTelphoneByWeixin", LoginApi::bindPhone);
        s.on("getCitys", LoginApi::cities);
        s.on("improveUserInformation", LoginApi::userInfo);
        s.on("sendEmailCode", Login::sendSmsCode);
        s.on("loginByEmail", LoginApi::emailLogin);
        s.on("registerByEmail", r -> {
            String email = r.email("phoneNum");
            Login.checkCode(r, email, r.get("emailCode"));
            if (byEmail(r, email) != null) throw new Err(BackendServer.REFUSED, "该邮箱已注册");
            r.state.addUser(email).put("email", email);
            return null;
        });
        s.on("resetPassword", r -> {
            Map<String, Object> u = r.user();
            Login.checkCode(r, (String) u.get("phone"), r.get("smCode"));
            u.put("password", password(r, "newPassword"));
            return null;
        });
        s.on("validateThirdPassword", LoginApi::recheck);
    }

    static Object weixinLogin(Req r) throws Err {
        // The auth code becomes the unionid directly here, with no call out; WeChat's own login
        // instead has the server exchange the code with WeChat for the user's identity.
        String unionid = "wx-" + r.need("code");
        for (Map<String, Object> u : r.state.list("users")) {
            if (unionid.equals(u.get("unionid"))) return login(r, u, unionid);
        }
        return Json.obj("unionid", unionid, "loginType", "2");
    }

    static Object bindPhone(Req r) throws Err {
        String phone = Login.phone(r);
        Login.checkCode(r, phone, r.get("smCode"));
        Map<String, Object> u = r.state.user(phone);
        if (u == null) u = r.state.addUser(phone);
        u.put("unionid", r.need("unionid"));
        return login(r, u, r.get("unionid"));
    }

    static Map<String, Object> login(Req r, Map<String, Object> u, String unionid) throws Err {
        Map<String, Object> m = Login.report(u, r.state.login((String) u.get("phone"), r.need("deviceNum")).token, "2");
        m.put("unionid", unionid);
        return m;
    }

    /** Province -> its cities as AddressModel; the app shows remark as the province's name. */
    @SuppressWarnings("unchecked")
    static Object cities(Req r) {
        Map<String, Object> out = Json.obj();
        for (Map.Entry<String, Object> p : r.state.map("cities").entrySet()) {
            List<Object> list = new ArrayList<>();
            for (Object c : (List<Object>) p.getValue()) list.add(Json.obj("cityName", c, "province", p.getKey(), "remark", p.getKey()));
            out.put(p.getKey(), list);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Object userInfo(Req r) throws Err {
        Map<String, Object> u = r.user();
        String certno = MainApi.decrypt(r.need("certno")), province = r.need("province"), city = r.need("city");
        List<Object> cities = (List<Object>) r.state.map("cities").get(province);
        if (cities == null || !cities.contains(city) || certno == null) throw new Err(BackendServer.REFUSED, "参数错误");
        u.put("province", province);
        u.put("city", city);
        u.put("certno", certno);
        return Login.report(u, r.session().token, "1");
    }

    /** E-mail + mailed code + password; a user who has none yet sets it here. */
    static Object emailLogin(Req r) throws Err {
        String email = r.email("phoneNum");
        Map<String, Object> u = byEmail(r, email);
        if (u == null) throw new Err(BackendServer.REFUSED, "该邮箱未注册");
        Login.checkCode(r, email, r.get("vCode"));
        String pwd = password(r, "twtPassword");
        if ("".equals(u.getOrDefault("password", ""))) u.put("password", pwd);
        else if (!pwd.equals(u.get("password"))) throw new Err(BackendServer.REFUSED, "密码错误");
        return Login.report(u, r.state.login((String) u.get("phone"), r.need("deviceNum")).token, "1");
    }

    static Map<String, Object> byEmail(Req r, String email) {
        for (Map<String, Object> u : r.state.list("users")) {
            if (email.equalsIgnoreCase((String) u.get("email"))) return u;
        }
        return null;
    }

    static String password(Req r, String field) throws Err {
        String p = MainApi.decrypt(r.need(field));
        if (p == null || p.isEmpty()) throw new Err(BackendServer.REFUSED, "密码格式不正确");
        return p;
    }

    /** The terminal account's password entered again: right, it lifts the account's re-check (1036). */
    static Object recheck(Req r) throws Err {
        for (Map<String, Object> a : MainApi.accounts(r)) {
            if (!a.get("twtAccountNum").equals(r.get("twtAccountNum"))) continue;
            if (!a.get("password").equals(MainApi.decrypt(r.need("twtPassword")))) {
                throw new Err(BackendServer.REFUSED, "终端密码错误");
            }
            a.remove("recheck");
            return null;
        }
        throw new Err(BackendServer.REFUSED, "终端账号不存在");
    }

    static void page(HttpExchange ex) throws IOException {
        Path f = BackendServer.DIR.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        boolean ok = f.startsWith(BackendServer.DIR.resolve("html")) && Files.isRegularFile(f);
        BackendServer.send(ex, ok ? 200 : 404, BackendServer.HTML, ok ? Files.readString(f) : "");
    }
}
