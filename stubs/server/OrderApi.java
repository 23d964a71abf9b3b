package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * Orders ("orders", seeded; keys starting with "_" stay on the server: _fares, _rules, _refundFees,
 * _pnrFails) and cabin reminders ("reminders"). Each action checks the order's state (ordState:
 * 1 not checked, 2/7 to issue, 3/9 checking, 4 issuing, 5 rejected, 6 issued, 8 cancelled, 10
 * refunded) and moves it on; an action the state doesn't allow is refused with its reason.
 */
@SuppressWarnings("unchecked")
final class OrderApi {
    static final int PAGE = 10;

    static void register(BackendServer s) {
        s.on("queryOrderList", r -> list(r, false));
        s.on("queryOrderListForAdmin", r -> list(r, true));
        s.on("queryOrderDetail", r -> {
            Map<String, Object> o = order(r);
            o.put("readFlag", "1");
            return view(o);
        });
        s.on("queryOrderDetailForAdmin", r -> view(order(r, r.need("orderNo"), true)));
        s.on("getFare", OrderApi::fare);
        s.on("issueTicket", OrderApi::issue);
        s.on("issueAgain", OrderApi::issueAgain);
        s.on("updateOrderState", OrderApi::updateState);
        s.on("manualReview", OrderApi::manualReview);
        s.on("manualIssue", OrderApi::manualIssue);
        s.on("updateOrderOffer", OrderApi::offer);
        s.on("ticketRefundDetails", OrderApi::refundDetails);
        s.on("ticketRefund", OrderApi::refund);
        s.on("lccPay", OrderApi::pay);
        s.on("sendMailTo9c", OrderApi::mail);
        s.on("queryAutoQueryCabinDetail", OrderApi::reminder);
        s.on("queryAutoQueryCabinHistory", OrderApi::reminderHistory);
        s.on("addOrUpdateAutoQueryCabin", OrderApi::saveReminder);
    }

    static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> copy = new LinkedHashMap<>();
        o.forEach((k, v) -> {
            if (!k.startsWith("_")) copy.put(k, v);
        });
        return copy;
    }

    /** The caller's order: of the user's office, or any order for the admin screens. */
    static Map<String, Object> order(Req r, String orderNo, boolean admin) throws Err {
        String office = r.office();
        for (Map<String, Object> o : r.state.list("orders")) {
            if (o.get("orderNo").equals(orderNo) && (admin || o.get("officeCode").equals(office))) return o;
        }
        throw new Err(BackendServer.REFUSED, "订单不存在");
    }

    static Map<String, Object> order(Req r) throws Err {
        return order(r, r.need("orderNo"), false);
    }

    static void need(Map<String, Object> o, String action, String... states) throws Err {
        if (!Arrays.asList(states).contains(o.get("ordState"))) {
            throw new Err(BackendServer.REFUSED, "订单当前状态不能" + action);
        }
    }

    static boolean lcc(Map<String, Object> o) {
        for (Object s : (List<?>) o.get("segmentVOList")) {
            if (String.valueOf(((Map<?, ?>) s).get("flightNo")).startsWith("9C")) return true;
        }
        return false;
    }

    static Object list(Req r, boolean admin) throws Err {
        String office = r.office();
        String state = r.get("state"), text = r.get("pnr"), from = r.get("startBookDate"), to = r.get("endBookDate");
        List<String> states = state == null || "0".equals(state) ? null : Arrays.asList(state.split(";"));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> o : r.state.list("orders")) {
            String day = String.valueOf(o.get("bookDate")).substring(0, 10);
            if (!admin && !o.get("officeCode").equals(office)) continue;
            if (states != null && !states.contains(o.get("ordState"))) continue;
            if (text != null && !text.isEmpty() && !String.valueOf(o.get("pnr")).contains(text.toUpperCase())
                    && !String.valueOf(o.get("orderNo")).contains(text.toUpperCase())) continue;
            if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
            hits.add(view(o));
        }
        hits.sort((a, b) -> String.valueOf(b.get("bookDate")).compareTo(String.valueOf(a.get("bookDate"))));
        int page = r.get("currentPage") == null ? 1 : Integer.parseInt(r.get("currentPage"));
        return Json.obj("list", BackendServer.page(hits, page, PAGE));
    }

    static Object fare(Req r) throws Err {
        Map<String, Object> o = order(r);
        need(o, "确认出票", "1");
        if (o.get("_fares") == null) o.put("ordState", "2");
        return o.get("_fares");
    }

    static Object issue(Req r) throws Err {
        Map<String, Object> o = order(r);
        need(o, "确认出票", "1");
        if (o.get("_fares") != null && r.get("adtScny") == null) throw new Err(BackendServer.REFUSED, "请选择票价");
        double total = (BackendServer.num(r.get("adtScny")) + BackendServer.num(r.get("adtTax"))) * BackendServer.num(o.get("adultNum"))
                + (BackendServer.num(r.get("chdScny")) + BackendServer.num(r.get("chdTax"))) * BackendServer.num(o.get("childrenNum"));
        if (total > 0) o.put("parValueTotal", String.valueOf((long) total));
        o.put("ordState", "2");
        return new LinkedHashMap<>();
    }

    static void ticket(Map<String, Object> o) {
        StringBuilder nos = new StringBuilder();
        int i = 0;
        for (Object p : (List<?>) o.get("passengerVOList")) {
            String no = "999-" + String.valueOf(o.get("orderNo")).substring(1) + "0" + (++i);
            ((Map<String, Object>) p).put("ticketNos", no);
            nos.append(nos.length() == 0 ? "" : ",").append(no);
        }
        o.put("remark", nos.toString());
        o.put("ordState", "6");
        o.remove("_pnrFails");
    }

    static Object issueAgain(Req r) throws Err {
        Map<String, Object> o = order(r);
        need(o, "重新出票", "2", "7");
        ticket(o);
        return new LinkedHashMap<>();
    }

    /** "5" rejects, "6" approves and issues; "false" when the ticket numbers could not be had (the order waits in "7"). */
    static Object updateState(Req r) throws Err {
        String to = r.need("state");
        Map<String, Object> o = order(r, r.need("orderNos"), false);
        need(o, "5".equals(to) ? "驳回" : "审核通过", "2", "7");
        if ("5".equals(to)) {
            o.put("ordState", "5");
            return "true";
        }
        if (!"6".equals(to)) throw new Err(BackendServer.REFUSED, "状态不正确");
        if (Boolean.TRUE.equals(o.get("_pnrFails"))) {
            o.put("ordState", "7");
            return "false";
        }
        ticket(o);
        return "true";
    }

    static Object manualReview(Req r) throws Err {
        Map<String, Object> o = order(r);
        need(o, "人工处理", "9");
        Map<String, Object> out = Json.obj("orderId", "M" + o.get("orderNo"), "rules", o.getOrDefault("_rules", new ArrayList<>()));
        if (o.get("_rules") == null) o.put("ordState", "4");
        return out;
    }

    static Object manualIssue(Req r) throws Err {
        Map<String, Object> o = order(r);
        need(o, "人工出票", "9");
        for (Object rule : (List<?>) o.getOrDefault("_rules", new ArrayList<>())) {
            Map<?, ?> m = (Map<?, ?>) rule;
            if (m.get("ruleId").equals(r.get("ruleId")) && m.get("atsToken").equals(r.get("atsToken"))) {
                ticket(o);
                return Json.obj("orderId", r.get("orderId"), "rules", new ArrayList<>());
            }
        }
        throw new Err(BackendServer.REFUSED, "规则已失效");
    }

    static Object offer(Req r) throws Err {
        Map<String, Object> o = order(r);
        o.put("adultQuotation", r.get("adultQuotation"));
        o.put("childrenQuotation", r.get("childrenQuotation"));
        return "保存成功";
    }

    static Map<String, Object> refundable(Req r) throws Err {
        Map<String, Object> o = order(r);
        if (!lcc(o)) throw new Err(BackendServer.REFUSED, "该订单不支持线上退票");
        need(o, "退票", "6");
        return o;
    }

    static Object refundDetails(Req r) throws Err {
        return refundable(r).get("_refundFees");
    }

    static Object refund(Req r) throws Err {
        Map<String, Object> o = refundable(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object p : (List<?>) o.get("passengerVOList")) {
            ((Map<String, Object>) p).put("refund", "1");
            out.add(Json.obj("name", ((Map<?, ?>) p).get("psgName"), "success", true));
        }
        o.put("ordState", "10");
        return out;
    }

    /** payType "1" (Alipay) answers the signing page first; "2" pays at once. Paid: no data. */
    static Object pay(Req r) throws Err {
        Map<String, Object> o = order(r, r.need("orderno"), false);
        if (!lcc(o)) throw new Err(BackendServer.REFUSED, "该订单不支持线上支付");
        need(o, "支付", "1");
        if ("1".equals(r.need("payType")) && !Boolean.TRUE.equals(o.get("_signed"))) {
            o.put("_signed", true);
            return Json.obj("url", "https://production.example/pay/sign?orderno=" + o.get("orderNo"));
        }
        ticket(o);
        return null;
    }

    static Object mail(Req r) throws Err {
        String pnr = r.need("pnr"), phone = r.need("receviePhone");
        for (Map<String, Object> o : r.state.list("orders")) {
            if (pnr.equals(o.get("pnr")) && o.get("officeCode").equals(r.office())) {
                if (!lcc(o)) throw new Err(BackendServer.REFUSED, "该订单不支持邮寄行程单");
                need(o, "邮寄行程单", "6");
                if (!phone.matches("1\\d{10}")) throw new Err(BackendServer.REFUSED, "手机号不正确");
                BackendServer.log("itinerary of " + pnr + " (" + r.get("names") + ") mailed to " + r.need("recevieName")
                        + ", " + phone + ", " + r.need("address"));
                return "提交成功";
            }
        }
        throw new Err(BackendServer.REFUSED, "订单不存在");
    }

    /** The reminders of one segment, newest last; the last one is the current reminder. */
    static List<Map<String, Object>> reminders(Req r, String pnr, String segNum) throws Err {
        String phone = r.session().phone;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : r.state.list("reminders")) {
            if (phone.equals(m.get("phoneNumber")) && pnr.equals(m.get("pnr")) && segNum.equals(m.get("segNum"))) out.add(m);
        }
        return out;
    }

    static Object reminder(Req r) throws Err {
        List<Map<String, Object>> all = reminders(r, r.need("pnr"), r.need("segNum"));
        Map<String, Object> out = all.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(all.get(all.size() - 1));
        out.put("hasHistory", all.size() > 1 ? "1" : "0");
        return out;
    }

    static Object reminderHistory(Req r) throws Err {
        List<Map<String, Object>> all = reminders(r, r.need("pnr"), r.need("segNum"));
        return all.isEmpty() ? all : new ArrayList<>(all.subList(0, all.size() - 1));
    }

    static Object saveReminder(Req r) throws Err {
        Map<String, Object> in = (Map<String, Object>) Json.parse(r.need("autoQueryCabinVO"));
        String target = String.valueOf(in.get("targetCabin")), status = String.valueOf(in.get("status"));
        if (!target.matches("[A-Z][0-9]?") || !("1".equals(status) || "2".equals(status))) {
            throw new Err(BackendServer.REFUSED, "提醒参数不正确");
        }
        in.put("phoneNumber", r.session().phone);
        in.remove("hasHistory");
        // a reminder that ends (the running one replaced, or one saved stopped) says when, as the app reads it
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        List<Map<String, Object>> all = reminders(r, String.valueOf(in.get("pnr")), String.valueOf(in.get("segNum")));
        if (!all.isEmpty() && "1".equals(all.get(all.size() - 1).get("status"))) {
            all.get(all.size() - 1).put("status", "3");
            all.get(all.size() - 1).put("finishTime", now);
        }
        if ("2".equals(status)) in.put("finishTime", now);
        in.put("id", String.valueOf(r.state.list("reminders").size() + 1));
        r.state.list("reminders").add(in);
        return "提交成功";
    }
}
