package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * Flow offices: their employee accounts ("employees": state 1 pending audit, 3 open, 4 stopped;
 * packets moved from the office's pool "flow.offices"), packages and recharges, permission
 * labels, the office's roles ("flow.roles", one of them the undeletable default) with the
 * function catalogue "flow.functions", and the invite QR code mailed to each address of a
 * ';'-separated list ("mails").
 */
@SuppressWarnings("unchecked")
final class FlowApi {
    static final long LOW = 1000;

    static void register(BackendServer s) {
        s.on("homeInfoCount", FlowApi::home);
        s.on("queryEmployeeList", FlowApi::employees);
        s.on("queryConfigInfo", r -> Json.obj("officePktExpireDate", office(r).get("expireDate"),
                "officeRemainPackets", String.valueOf(office(r).get("remainPackets")), "configVOs", flow(r, "packages")));
        s.on("queryPrepaidPhoneRecordsPage", FlowApi::recharges);
        s.on("flowRechargeRecord", FlowApi::recharge);
        s.on("findStaffDetail", r -> detail(r, account(r)));
        s.on("resetDayLimitPackets", r -> account(r).remove("dayLimitPackets") == null ? "未设置每日限制" : "已取消每日限制");
        s.on("addDayLimitPackets", r -> {
            account(r).put("dayLimitPackets", count(r, "dayLimitPackets"));
            return "设置成功";
        });
        s.on("addRemainPackets", FlowApi::allot);
        s.on("updateStatus", FlowApi::status);
        s.on("updateBindingEtermclouds", FlowApi::update);
        s.on("queryPktCfgFunction", FlowApi::labelFunctions);
        s.on("sendQRByEmail", r -> {
            for (String to : r.emails("mailTo")) {
                r.state.list("mails").add(Json.obj("to", to, "officeNo", r.get("officeNo"), "qrCode", r.need("qrCode")));
                System.out.println("MAIL to " + to + ": invite QR code of office " + r.get("officeNo")
                        + " (" + r.need("qrCode").length() + " chars)");
            }
            return "发送成功";
        });
        s.on("oneauth/listOneAuth", FlowApi::roles);
        s.on("oneauth/deleteOneAuthById", FlowApi::deleteRole);
        s.on("oneauth/saveOneAuth", FlowApi::saveRole);
        s.on("queryOfficeFunction", r -> catalogue(r, r.get("authId") == null ? List.of()
                : Arrays.asList(role(r, r.get("authId")).get("funIds").toString().split(","))));
    }

    static <T> T flow(Req r, String key) {
        return (T) r.state.map("flow").get(key);
    }

    static Map<String, Object> office(Req r) throws Err {
        return ((Map<String, Map<String, Object>>) flow(r, "offices")).computeIfAbsent(r.office(),
                k -> Json.obj("remainPackets", 0L, "expireDate", "2027-12-31 23:59:59"));
    }

    /** The office's live employee accounts; ones added by an invite get their account fields here. */
    static List<Map<String, Object>> staff(Req r) throws Err {
        List<Map<String, Object>> all = r.state.list("employees"), out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> e = all.get(i);
            e.putIfAbsent("accountName", e.get("officeno") + "E" + (i + 1));
            e.putIfAbsent("realName", e.get("realname"));
            e.putIfAbsent("phoneNum", e.get("userPhone"));
            e.putIfAbsent("mail", e.get("email"));
            for (Object[] d : new Object[][]{{"state", "1"}, {"remainPackets", 0L}, {"userLabel", "01"}, {"userType", "13"},
                    {"dredgeDate", String.valueOf(System.currentTimeMillis())}}) e.putIfAbsent((String) d[0], d[1]);
            if (r.office().equals(e.get("officeno")) && !e.containsKey("deleted")) out.add(e);
        }
        return out;
    }

    static Map<String, Object> account(Req r) throws Err {
        String name = r.need("accountName");
        for (Map<String, Object> e : staff(r)) if (name.equals(e.get("accountName"))) return e;
        throw new Err(BackendServer.REFUSED, "账号不存在");
    }

    static long count(Req r, String field) throws Err {
        try {
            long n = Long.parseLong(r.need(field));
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Err(BackendServer.REFUSED, "数量须大于0");
    }

    static long num(Object o) {
        return o == null ? 0 : Long.parseLong(o.toString());
    }

    static Object home(Req r) throws Err {
        boolean pending = false;
        for (Map<String, Object> e : staff(r)) pending |= "1".equals(e.get("state"));
        return Json.obj("showConfigFlag", num(office(r).get("remainPackets")) < LOW, "showUserFlag", pending);
    }

    static Object employees(Req r) throws Err {
        String q = r.get("queryParam");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : staff(r)) {
            if (q != null && !(e.get("realName") + " " + e.get("phoneNum") + " " + e.get("accountName")).contains(q)) continue;
            String state = String.valueOf(e.get("state"));
            rows.add(Json.obj("accountName", e.get("accountName"), "bindType", "1", "confName", roleName(r, e),
                    "phoneNum", e.get("phoneNum"), "realName", e.get("realName"), "remainPackets", String.valueOf(e.get("remainPackets")),
                    "showState", "1".equals(state) || "4".equals(state) ? state : num(e.get("remainPackets")) == 0 ? "2" : "3",
                    "state", state, "status", state, "userLabel", e.get("userLabel"), "userType", e.get("userType")));
        }
        return page(rows, r.get("currentPage"), r.get("pageSize"), "currentPage", "pageSize", "totalCount", "totalPage", "data");
    }

    /** One page of rows under the given names (page, size, total rows, pages, list). */
    static Map<String, Object> page(List<Object> rows, String page, String size, String... names) {
        int p = page == null ? 1 : Math.max(1, Integer.parseInt(page)), n = size == null ? 10 : Integer.parseInt(size);
        return Json.obj(names[0], String.valueOf(p), names[1], String.valueOf(n), names[2], String.valueOf(rows.size()),
                names[3], String.valueOf((rows.size() + n - 1) / n), names[4], BackendServer.page(rows, p, n));
    }

    static Object recharges(Req r) throws Err {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) flow(r, "recharges")) if (r.office().equals(c.get("office"))) rows.add(0, c);
        return page(rows, r.get("currentPage"), null, "page", "resultsPerGroup", "totalResultsNum", "total", "list");
    }

    /** jsonParam {"configID": count, ...}: each package bought adds its packets to the office's pool. */
    static Object recharge(Req r) throws Err {
        Map<String, Object> want = (Map<String, Object>) Json.parse(r.need("jsonParam")), o = office(r);
        for (Map.Entry<String, Object> w : want.entrySet()) {
            Map<String, Object> p = null;
            for (Map<String, Object> x : (List<Map<String, Object>>) flow(r, "packages")) if (w.getKey().equals(x.get("configID"))) p = x;
            long n = num(w.getValue());
            if (p == null || n <= 0) throw new Err(BackendServer.REFUSED, "套餐不存在");
            long packets = n * num(p.get("packetsLimit"));
            o.put("remainPackets", num(o.get("remainPackets")) + packets);
            ((List<Object>) flow(r, "recharges")).add(Json.obj("office", r.office(), "configId", w.getKey(), "configName", p.get("confName"),
                    "packetsLimitSum", String.valueOf(packets), "configBatchTime", n, "configPrice", p.get("sellPrice"),
                    "moneySum", String.valueOf(n * Double.parseDouble(p.get("sellPrice").toString())), "applyState", "5", "putinDate", BackendServer.now()));
        }
        return "充值成功";
    }

    static Object detail(Req r, Map<String, Object> e) throws Err {
        List<Object> perms = new ArrayList<>();
        List<String> mine = Arrays.asList(String.valueOf(e.get("perms")).split(";"));
        for (Map<String, Object> p : (List<Map<String, Object>>) flow(r, "permissions")) {
            perms.add(Json.obj("permissionid", p.get("permissionid"), "name", p.get("name"), "isChecked", mine.contains(p.get("permissionid")) ? 1 : 0));
        }
        Map<String, Object> d = Json.obj("accountName", e.get("accountName"), "bindType", "1", "confId", e.get("authId"),
                "confName", roleName(r, e), "dayUsePackets", num(e.get("dayUsePackets")), "dredgeDate", e.get("dredgeDate"),
                "etdzPrinterNO", e.get("etdzNo"), "id", e.get("accountName"), "mail", e.get("mail"), "officeNO", e.get("officeno"),
                "officeRemainPackets", String.valueOf(office(r).get("remainPackets")), "permisList", perms, "phone", e.get("phoneNum"),
                "qauth", e.get("qAuth"), "realName", e.get("realName"), "remainPackets", num(e.get("remainPackets")),
                "state", e.get("state"), "userLabel", e.get("userLabel"));
        if (e.containsKey("dayLimitPackets")) d.put("dayLimitPackets", e.get("dayLimitPackets"));
        return d;
    }

    /** Moves packets from the office's pool to the account. */
    static Object allot(Req r) throws Err {
        Map<String, Object> e = account(r), o = office(r);
        long n = count(r, "remainPackets"), pool = num(o.get("remainPackets"));
        if (n > pool) throw new Err(BackendServer.REFUSED, "当前剩余套餐包不足");
        o.put("remainPackets", pool - n);
        e.put("remainPackets", num(e.get("remainPackets")) + n);
        return "分配成功";
    }

    /** operateType 0 opens, 1 stops, 2 deletes the account (its packets go back to the pool). */
    static Object status(Req r) throws Err {
        Map<String, Object> e = account(r);
        switch (r.need("operateType")) {
            case "0": e.put("state", "3"); return "已开通";
            case "1": e.put("state", "4"); return "已停用";
            case "2":
                office(r).put("remainPackets", num(office(r).get("remainPackets")) + num(e.get("remainPackets")));
                e.put("deleted", "1");
                return "已删除";
            default: throw new Err(BackendServer.REFUSED, "参数错误：operateType");
        }
    }

    /** updateType 1 agrees an audit, 2 rejects it, 3 edits mail/printer/permissions, 4 sets the label, 5 the role. */
    static Object update(Req r) throws Err {
        Map<String, Object> e = account(r);
        String type = r.need("updateType");
        if (("1".equals(type) || "2".equals(type)) != "1".equals(e.get("state"))) throw new Err(BackendServer.REFUSED, "账号状态已变更");
        switch (type) {
            case "2":
                e.put("deleted", "1");
                return "已驳回";
            case "4":
                e.put("userLabel", r.need("userlabel"));
                e.put("funids", r.get("funids"));
                return "修改成功";
            case "5":
                e.put("authId", role(r, r.need("authId")).get("authId"));
                return "修改成功";
            case "1":
            case "3":
                if ("1".equals(type)) {
                    e.put("authId", role(r, r.need("authId")).get("authId"));
                    e.put("state", "3");
                }
                e.put("mail", r.get("email"));
                e.put("etdzNo", r.get("etdzNo"));
                e.put("perms", r.get("perms"));
                return "1".equals(type) ? "审核通过" : "修改成功";
            default: throw new Err(BackendServer.REFUSED, "参数错误：updateType");
        }
    }

    static Object labelFunctions(Req r) throws Err {
        Map<String, Object> e = account(r);
        String label = r.get("userLabel") == null ? "01" : r.get("userLabel");
        String ids = "04".equals(label) && e.get("funids") != null ? e.get("funids").toString().replace(';', ',')
                : String.valueOf(((Map<String, Object>) flow(r, "labels")).get(label));
        List<Map<String, Object>> groups = catalogue(r, Arrays.asList(ids.split(",")));
        return Json.obj("userLabel", label, "cmdDetails", groups.get(0).get("functions"), "funcDetails", groups.get(1).get("functions"));
    }

    /** A copy of the function catalogue with the given functions ticked. */
    static List<Map<String, Object>> catalogue(Req r, List<String> ticked) {
        List<Map<String, Object>> copy = (List<Map<String, Object>>) Json.parse(Json.write(flow(r, "functions")));
        for (Map<String, Object> g : copy) {
            for (Map<String, Object> f : (List<Map<String, Object>>) g.get("functions")) {
                f.put("isChecked", ticked.contains(f.get("funid")) ? 1 : 0);
                for (Map<String, Object> c : (List<Map<String, Object>>) f.get("details")) c.put("isChecked", ticked.contains(c.get("funid")) ? 1 : 0);
            }
        }
        return copy;
    }

    static Map<String, Object> role(Req r, String authId) throws Err {
        for (Map<String, Object> a : (List<Map<String, Object>>) flow(r, "roles")) {
            if (r.office().equals(a.get("office")) && (authId.isEmpty() ? "1".equals(a.get("defaults")) : authId.equals(a.get("authId")))) return a;
        }
        throw new Err(BackendServer.REFUSED, "角色不存在");
    }

    static Object roleName(Req r, Map<String, Object> e) throws Err {
        return e.get("authId") == null ? null : role(r, e.get("authId").toString()).get("authName");
    }

    static Object roles(Req r) throws Err {
        String name = r.get("authName");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) flow(r, "roles")) {
            if (!r.office().equals(a.get("office")) || name != null && !a.get("authName").toString().contains(name)) continue;
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.remove("funIds");
            row.put("owner", a.get("office"));
            out.add(row);
        }
        return out;
    }

    /** The default role can't be deleted; the accounts of a deleted role get the default one. */
    static Object deleteRole(Req r) throws Err {
        Map<String, Object> a = role(r, r.need("authId"));
        if ("1".equals(a.get("defaults"))) throw new Err(BackendServer.REFUSED, "默认角色不可删除");
        ((List<Object>) flow(r, "roles")).remove(a);
        for (Map<String, Object> e : staff(r)) if (a.get("authId").equals(e.get("authId"))) e.put("authId", role(r, "").get("authId"));
        return "删除成功";
    }

    static Object saveRole(Req r) throws Err {
        String name = r.need("authName"), id = r.get("authId");
        Map<String, Object> a = id == null ? null : role(r, id);
        if (a == null) {
            List<Map<String, Object>> all = flow(r, "roles");
            int n = all.size() + 1;
            for (Map<String, Object> x : all) n = Math.max(n, Integer.parseInt(x.get("authId").toString().substring(1)) + 1);
            a = Json.obj("authId", "A" + n, "office", r.office(), "defaults", "0",
                    "createType", "1", "createTime", BackendServer.now());
            all.add(a);
        }
        a.put("authName", name);
        a.put("funIds", r.get("funIds") == null ? "" : r.get("funIds"));
        return "保存成功";
    }
}
