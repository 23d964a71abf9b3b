/*
 * The ATS endpoints are answered only from the seeded user record and the in-memory "rules" list.
 * The ATS right is just the user's atsRight flag, and the apply mail is written to the server log.
 * Rule changes exist only in this process's state.
 */
package server;

import java.util.ArrayList;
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

    static Object permission(Req r) throws Err {
        if (!"1".equals(r.user().get("atsRight"))) throw new Err(BackendServer.REFUSED, "您的Office尚未开通ATS");
        return "1";
    }

    static Object apply(Req r) throws Err {
        r.session();
        String name = r.need("username"), to = r.email("mailTo");
        BackendServer.log("mail to " + to + (r.get("mailToBackup") == null ? "" : ", " + r.get("mailToBackup"))
                + ": ATS application of " + name + ", office " + r.office());
        return "申请已发送至" + to;
    }

    static Object list(Req r) throws Err {
        String office = r.office(), name = r.get("ruleName"), air = r.get("airCompany"), state = r.get("state");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rule : r.state.list("rules")) {
            if (!office.equals(rule.get("office")) || rule.containsKey("deleted")) continue;
            if (name != null && !String.valueOf(rule.get("name")).contains(name)) continue;
            if (air != null && !String.valueOf(rule.get("airCompany")).toUpperCase().contains(air.toUpperCase())) continue;
            if (state != null && !state.equals(rule.get("state"))) continue;
            out.add(Json.obj("name", rule.get("name"), "priority", rule.get("priority"), "airCompany", rule.get("airCompany"),
                    "state", rule.get("state"), "ruleId", rule.get("id")));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> rule(Req r, String id) throws Err {
        String office = r.office();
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
        in.put("office", r.office());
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
            rule.put("createTime", BackendServer.now());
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
        String id = r.need("ruleId"), office = r.office();
        for (Map<String, Object> rule : r.state.list("rules")) {
            if (id.equals(rule.get("id")) && office.equals(rule.get("office"))) {
                List<Object> h = new ArrayList<>((List<Object>) rule.get("history"));
                java.util.Collections.reverse(h);
                return Json.obj("createTime", rule.get("createTime"), "office", office, "createUser",
                        ((Map<String, Object>) ((List<Object>) rule.get("history")).get(0)).get("ruleUserId"), "platformName", "APP", "ruleHistory", h);
            }
        }
        throw new Err(BackendServer.REFUSED, "规则不存在");
    }

    @SuppressWarnings("unchecked")
    static void log(Map<String, Object> rule, Map<String, Object> user, String action, List<Map<String, Object>> changes) {
        List<Object> h = (List<Object>) rule.get("history");
        h.add(Json.obj("action", action, "id", String.valueOf(h.size() + 1), "ruleId", rule.get("id"), "updateTime", BackendServer.now(),
                "platformName", "APP", "office", rule.get("office"), "ruleUserId", user.get("realName"), "ruleUpdateLog", changes));
    }
}
