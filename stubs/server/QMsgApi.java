package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * Queue messages ("messages": office, queueType, status "host" = still on the reservation host,
 * "open" = untreated, "done" = handled with processType "1" by the system or "0" by hand) and the
 * office's queue subscriptions ("queueSubscriptions"). One endpoint, qLetter, with an apiCode and
 * its params as JSON. SC messages must be handled within 30 minutes of their createTime, or of their
 * transfer into SC (scTime).
 */
final class QMsgApi {
    static final long SC_LIMIT = 30 * 60_000;

    static void register(BackendServer s) {
        s.on("qLetter", QMsgApi::letter);
    }

    @SuppressWarnings("unchecked")
    static Object letter(Req r) throws Err {
        String office = r.office();
        Map<String, Object> p = r.get("params") == null ? Map.of() : (Map<String, Object>) Json.parse(r.get("params"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : r.state.list("messages")) if (office.equals(m.get("office"))) mine.add(m);
        switch (r.need("apiCode")) {
            case "COUNT_ALL_Q_UNTREATED_MESSAGE": {
                List<Object> out = new ArrayList<>();
                for (String q : queues(mine, null)) out.add(Map.of("queueType", q, "count", count(mine, q, "host")));
                return out;
            }
            case "MANUAL_SYNC_Q_MESSAGE": {
                String q = str(p, "queueType");
                int max = str(p, "maxRow").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(str(p, "maxRow")), n = 0;
                for (Map<String, Object> m : mine) {
                    if (n < max && q.equals(m.get("queueType")) && "host".equals(m.get("status"))) {
                        m.put("status", "open");
                        n++;
                    }
                }
                return "同步完成，共" + n + "条";
            }
            case "ALL_Q_UNTREATED_MESSAGE": {
                List<Object> infos = new ArrayList<>();
                Map<String, Object> subs = r.state.map("queueSubscriptions");
                for (String q : queues(mine, "open")) {
                    infos.add(Json.obj("queueType", q, "count", count(mine, q, "open"), "ifSubscribe", subs.getOrDefault(office + "/" + q, 1L)));
                }
                return Map.of("queryAllQUntreatedMessageInfos", infos);
            }
            case "ITEM_Q_UNTREATED_MESSAGE": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> m : mine) {
                    if ("open".equals(m.get("status")) && str(p, "queueType").equals(m.get("queueType"))) rows.add(item(m));
                }
                return page(rows, p);
            }
            case "RT_PNR":
            case "QUERY_PNR":
                return Map.of("bookingReferenceInfo", pnrText(r, str(p, "pnr")));
            case "SAVE_PNR": {
                find(mine, str(p, "messageId")).put("savedPnr", pnrText(r, str(p, "pnr")));
                return null;
            }
            case "COMPLETEQ_MSG":
                for (Object id : (List<Object>) p.getOrDefault("messageIds", List.of())) {
                    Map<String, Object> m = find(mine, String.valueOf(id));
                    m.put("status", "done");
                    m.put("processType", "0");
                    m.put("handleStatus", "1");
                    m.put("updateTime", BackendServer.now());
                }
                return null;
            case "SUBSCRIBE":
                for (Object q : (List<Object>) p.getOrDefault("qMsgTypes", List.of())) {
                    r.state.map("queueSubscriptions").put(office + "/" + q, Long.parseLong(str(p, "state")));
                }
                return null;
            case "TRANSFER_MSG": {
                String target = str(p, "targetQueueType"), to = str(p, "targetOffice");
                if (target.isEmpty()) throw new Err(BackendServer.REFUSED, "请输入目标队列");
                for (Object id : (List<Object>) p.getOrDefault("messageIds", List.of())) {
                    Map<String, Object> m = find(mine, String.valueOf(id));
                    m.putIfAbsent("primitiveQueueType", m.get("queueType"));
                    m.put("transferQueueType", target);
                    m.put("queueType", target);
                    if ("SC".equals(target)) m.put("scTime", BackendServer.now());
                    if (!to.isEmpty()) m.put("office", to);
                }
                return null;
            }
            case "HISTORY_ALL_QUEUE":
                return new ArrayList<>(queues(mine, "done"));
            case "HISTORY_ALL_Q_MESSAGES": {
                String q = str(p, "queueType"), cond = str(p, "queryCondition").toUpperCase();
                String type = String.valueOf(((Number) p.getOrDefault("processType", 1L)).intValue());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> m : mine) {
                    if ("done".equals(m.get("status")) && q.equals(m.get("queueType")) && type.equals(m.get("processType"))
                            && String.valueOf(m.get("content")).toUpperCase().contains(cond)) {
                        rows.add(item(m));
                    }
                }
                return page(rows, p);
            }
            default:
                throw new Err(BackendServer.REFUSED, "未知请求：" + r.get("apiCode"));
        }
    }

    static String str(Map<String, Object> p, String k) {
        Object v = p.get(k);
        return v == null ? "" : String.valueOf(v).trim();
    }

    /** The queue types of these messages (with this status, or all), in first-seen order. */
    static Set<String> queues(List<Map<String, Object>> ms, String status) {
        Set<String> out = new LinkedHashSet<>();
        for (Map<String, Object> m : ms) if (status == null || status.equals(m.get("status"))) out.add((String) m.get("queueType"));
        return out;
    }

    static long count(List<Map<String, Object>> ms, String q, String status) {
        return ms.stream().filter(m -> q.equals(m.get("queueType")) && status.equals(m.get("status"))).count();
    }

    static Map<String, Object> find(List<Map<String, Object>> ms, String id) throws Err {
        for (Map<String, Object> m : ms) if (id.equals(m.get("id"))) return m;
        throw new Err(BackendServer.REFUSED, "消息不存在：" + id);
    }

    /** A message as the app reads it; those in SC or first queued there carry the milliseconds left. */
    static Map<String, Object> item(Map<String, Object> m) throws Err {
        Map<String, Object> i = new LinkedHashMap<>(m);
        i.putIfAbsent("primitiveQueueType", m.get("queueType"));
        try {
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) m.getOrDefault("scTime", m.get("createTime"))).getTime() + SC_LIMIT
                    - System.currentTimeMillis();
            if ("SC".equals(i.get("primitiveQueueType")) || "SC".equals(i.get("queueType"))) i.put("longTime", Math.max(0, left));
        } catch (ParseException e) {
            throw new Err(BackendServer.REFUSED, "createTime");
        }
        return i;
    }

    static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> p) {
        int size = Math.max(1, ((Number) p.getOrDefault("size", 20L)).intValue());
        int page = Math.max(1, ((Number) p.getOrDefault("page", 1L)).intValue()), total = Math.max(1, (rows.size() + size - 1) / size);
        return Json.obj("number", page, "size", size, "totalElements", rows.size(), "totalPages", total,
                "content", BackendServer.page(rows, page, size));
    }

    /** The reservation host's stand-in: the PNR's text, with the record locator marked (\u001c..\u001d). */
    static String pnrText(Req r, String pnr) throws Err {
        for (Map<String, Object> m : r.state.list("messages")) {
            if (pnr.equals(m.get("content")) && m.get("pnrText") != null) return (String) m.get("pnrText");
        }
        if (!pnr.matches("[A-Z0-9]{5,6}")) throw new Err(BackendServer.REFUSED, "PNR不存在：" + pnr);
        return "\u001c" + pnr + "\u001d\n1.PASSENGER/ADULT\n2.CA1501 Y " + BackendServer.now().substring(0, 10) + " PEKSHA HK1";
    }
}
