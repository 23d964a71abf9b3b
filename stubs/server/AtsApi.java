package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * ATS: the office's right (users[].atsRight), the apply mail, and the office's rules ("rules",
 * each with its "history" of changes: ADD, UPDATE with the changed fields, DELETE).
 */
final class AtsApi {
    static void register(BackendServer s) {
        s.on("queryATSPermisson", AtsApi::permission);
        s.on("sendMailForApply", AtsApi::apply);
        s.on("queryRuleList", AtsApi::list);
        s.on("queryRuleDetail", r -> rule(r, r.need("ruleId")));
        s.on("addRule", r -> save(r, false));
        s.on("updateRule", r -> save(r, true));
        s.on("deleteRule", AtsApi::delete);
        s.on("queryRuleHistory", AtsApi::history);
    }

    static String office(Req r) throws Err {
        return String.valueOf(r.user().get("officeno"));
    }

    static Object permission(Req r) throws Err {
        if (!"1".equals(r.user().get("atsRight"))) throw new Err(BackendServer.REFUSED, "您的Office尚未开通ATS");
        return "1";
    }

    static Object apply(Req r) throws Err {
        r.session();
        String name = r.need("username"), to = r.need("mailTo");
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Err(BackendServer.REFUSED, "邮箱格式不正确");
        BackendServer.log("mail to " + to + (r.get("mailToBackup") == null ? "" : ", " + r.get("mailToBackup"))
                + ": ATS application of " + name + ", office " + office(r));
        return "申请已发送至" + to;
    }

    static Object list(Req r) throws Err {
        String office = office(r), name = r.get("ruleName"), air = r.get("airCompany"), state = r.get("state");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rule : r.state.list("rules")) {
            if (!office.equals(rule.get("office")) || rule.containsKey("deleted")) continue;
            if (name != null && !String.valueOf(rule.get("name")).contains(name)) continue;
            if (air != null && !String.valueOf(rule.get("airCompany")).toUpperCase().contains(air.toUpperCase())) continue;
            if (state != null && !state.equals(rule.get("state"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"name", "priority", "airCompany", "state"}) row.put(k, rule.get(k));
            row.put("ruleId", rule.get("id"));
            out.add(row);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> rule(Req r, String id) throws Err {
        String office = office(r);
        for (Map<String, Object> rule : r.state.list("rules")) {
            if (id.equals(rule.get("id")) && office.equals(rule.get("office")) && !rule.containsKey("deleted")) {
                Map<String, Object> copy = new LinkedHashMap<>(rule);
                copy.remove("history");
                return copy;
            }
        }
        throw new Err(BackendServer.REFUSED, "规则不存在");
    }

    @SuppressWarnings("unchecked")
    static Object save(Req r, boolean update) throws Err {
        Map<String, Object> in = (Map<String, Object>) Json.parse(r.need("rule"));
        if (in.get("name") == null || String.valueOf(in.get("name")).trim().isEmpty()) {
            throw new Err(BackendServer.REFUSED, "请输入规则名称");
        }
        Map<String, Object> user = r.user();
        in.put("office", office(r));
        in.put("ruleUserId", user.get("realName"));
        List<Map<String, Object>> changes = new ArrayList<>();
        Map<String, Object> rule;
        if (update) {
            rule = null;
            for (Map<String, Object> x : r.state.list("rules")) if (String.valueOf(in.get("id")).equals(x.get("id"))) rule = x;
            rule(r, String.valueOf(in.get("id")));
            for (Map.Entry<String, Object> e : in.entrySet()) {
                Object before = rule.get(e.getKey());
                if (!String.valueOf(before).equals(String.valueOf(e.getValue()))) {
                    changes.add(Map.of("name", e.getKey(), "before", String.valueOf(before), "after", String.valueOf(e.getValue())));
                }
            }
            rule.putAll(in);
        } else {
            rule = in;
            rule.put("id", "R" + (r.state.list("rules").size() + 1));
            rule.put("createTime", now());
            rule.put("history", new ArrayList<>());
            r.state.list("rules").add(rule);
        }
        log(rule, user, update ? "UPDATE" : "ADD", changes);
        return update ? "修改成功" : "添加成功";
    }

    static Object delete(Req r) throws Err {
        Map<String, Object> rule = null;
        String id = r.need("ruleId");
        rule(r, id);
        for (Map<String, Object> x : r.state.list("rules")) if (id.equals(x.get("id"))) rule = x;
        rule.put("deleted", "1");
        log(rule, r.user(), "DELETE", List.of());
        return "删除成功";
    }

    @SuppressWarnings("unchecked")
    static Object history(Req r) throws Err {
        String id = r.need("ruleId"), office = office(r);
        for (Map<String, Object> rule : r.state.list("rules")) {
            if (id.equals(rule.get("id")) && office.equals(rule.get("office"))) {
                List<Object> h = new ArrayList<>((List<Object>) rule.get("history"));
                java.util.Collections.reverse(h);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("createTime", rule.get("createTime"));
                out.put("office", office);
                out.put("createUser", ((Map<String, Object>) ((List<Object>) rule.get("history")).get(0)).get("ruleUserId"));
                out.put("platformName", "APP");
                out.put("ruleHistory", h);
                return out;
            }
        }
        throw new Err(BackendServer.REFUSED, "规则不存在");
    }

    @SuppressWarnings("unchecked")
    static void log(Map<String, Object> rule, Map<String, Object> user, String action, List<Map<String, Object>> changes) {
        List<Object> h = (List<Object>) rule.get("history");
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("action", action);
        e.put("id", String.valueOf(h.size() + 1));
        e.put("ruleId", rule.get("id"));
        e.put("updateTime", now());
        e.put("platformName", "APP");
        e.put("office", rule.get("office"));
        e.put("ruleUserId", user.get("realName"));
        e.put("ruleUpdateLog", changes);
        h.add(e);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
