package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * Trips (itineraries, seed "trips", one office each), made from orders by PNR: the paged list with
 * sort, keyword and filters, the itinerary page in German, Chinese or English (also served without
 * a session at https://production.example/wfx/trip/<tripId>?lang=, the QR code's and WeChat link's
 * address), mail (written to the log) and the shared state.
 */
@SuppressWarnings("unchecked")
final class TripApi {
    static final int PAGE = 10;
    /** sortType 0 create time, 1 departure, 2 title (descrpt). */
    static final String[] SORT = {"createTime", "departureDate", "descrpt"};
    static final List<String> LANGS = Arrays.asList("DE", "CN", "EN");
    static final String[][] WORDS = {{"Reiseplan", "Reisende", "Flüge"}, {"行程单", "乘机人", "航班"},
            {"Itinerary", "Passengers", "Flights"}};

    static void register(BackendServer s) {
        s.on("queryList", TripApi::list);
        s.on("delTrip", r -> {
            r.state.list("trips").remove(trip(r));
            return null;
        });
        s.on("queryTripDetail", r -> html(trip(r), null));
        s.on("changeenbetweench", r -> {
            Map<String, Object> t = trip(r);
            t.put("languageType", lang(r));
            return html(t, null);
        });
        s.on("getTripAddress", r -> "https://production.example/wfx/trip/" + trip(r).get("tripId") + "?lang=" + lang(r));
        s.on("shareByEmail", r -> {
            Map<String, Object> t = trip(r);
            String to = r.email("mailTo");
            System.out.println("MAIL to " + to + ": " + r.get("subject") + "\n" + html(t, lang(r)));
            t.put("isSendMail", "1");
            t.put("sendMailTime", BackendServer.now());
            return null;
        });
        s.on("updateTripState", r -> {
            Map<String, Object> t = trip(r);
            t.put("isShareQrcode", "1");
            t.put("qrcodeTime", BackendServer.now());
            return null;
        });
        s.on("queryTripByPNR", r -> {
            Map<String, Object> o = OrderApi.order(r), t = byPnr(r, o);
            return Json.obj("tripId", t == null ? null : t.get("tripId"), "descrpt", t == null ? "" : t.get("descrpt"),
                    "tripInfo", o.get("pnr") + " " + o.get("segments") + " " + o.get("takeoffTime") + " " + o.get("passengers"));
        });
        s.on("create", TripApi::create);
    }

    static Map<String, Object> trip(Req r) throws Err {
        String office = r.office();
        for (Map<String, Object> t : r.state.list("trips")) {
            if (t.get("tripId").equals(r.get("tripId")) && t.get("office").equals(office)) return t;
        }
        throw new Err(BackendServer.REFUSED, "行程不存在");
    }

    static String lang(Req r) throws Err {
        String l = r.need("languageType");
        if (!LANGS.contains(l)) throw new Err(BackendServer.REFUSED, "不支持的语言：" + l);
        return l;
    }

    /** The itinerary page in lang, or in the trip's own language when lang is null. */
    static String html(Map<String, Object> t, String lang) {
        String[] w = WORDS[Math.max(0, LANGS.indexOf(lang == null ? t.get("languageType") : lang))];
        return "<html><head><meta charset=\"utf-8\"><title>" + w[0] + "</title></head><body><h3>" + w[0] + " "
                + t.get("pnr") + "</h3><p>" + w[1] + ": " + t.get("passengerName") + "</p><p>" + w[2] + ": "
                + t.get("segments") + "</p><p>" + t.get("departureDate") + "</p></body></html>";
    }

    /** The page a QR code or WeChat link opens: /wfx/trip/<tripId>?lang=DE|CN|EN. */
    static void page(BackendServer s, HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/wfx/trip/".length()), q = ex.getRequestURI().getQuery();
        String lang = q != null && q.startsWith("lang=") ? q.substring(5) : null, body = null;
        synchronized (s.state) {
            for (Map<String, Object> t : s.state.list("trips")) if (t.get("tripId").equals(id)) body = html(t, lang);
        }
        BackendServer.send(ex, body == null ? 404 : 200, BackendServer.HTML, body == null ? "行程不存在" : body);
        ex.close();
    }

    /**
     * The office's trips: outDate "true" keeps the overdue ones (departure passed), shareFlag "true"
     * the shared ones (QR code or mail), searchParam matches PNR, passengers or title; sorted by
     * sortType, ascOdesc "asc" or else descending, page startPage (from 1) of PAGE.
     */
    static Object list(Req r) throws Err {
        String office = r.office();
        int sort, page;
        try {
            sort = Integer.parseInt(r.get("sortType") == null ? "0" : r.get("sortType"));
            page = Integer.parseInt(r.get("startPage") == null ? "1" : r.get("startPage"));
        } catch (NumberFormatException e) {
            throw new Err(BackendServer.REFUSED, "参数错误");
        }
        if (sort < 0 || sort >= SORT.length || page < 1) throw new Err(BackendServer.REFUSED, "参数错误");
        boolean out = "true".equals(r.get("outDate")), shared = "true".equals(r.get("shareFlag"));
        String q = r.get("searchParam") == null ? null : r.get("searchParam").toUpperCase(), now = BackendServer.now();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> t : r.state.list("trips")) {
            if (!t.get("office").equals(office)) continue;
            t.put("isOverdue", ((String) t.get("departureDate")).compareTo(now) < 0 ? "1" : "0");
            if ((!out || "1".equals(t.get("isOverdue")))
                    && (!shared || "1".equals(t.get("isShareQrcode")) || "1".equals(t.get("isSendMail")))
                    && (q == null || (t.get("pnr") + " " + t.get("passengerName") + " " + t.get("descrpt")).toUpperCase().contains(q))) {
                hits.add(t);
            }
        }
        Comparator<Map<String, Object>> c = Comparator.comparing(t -> String.valueOf(t.get(SORT[sort])));
        hits.sort("asc".equals(r.get("ascOdesc")) ? c : c.reversed());
        return BackendServer.page(hits, page, PAGE);
    }

    static Map<String, Object> byPnr(Req r, Map<String, Object> o) throws Err {
        String office = r.office();
        for (Map<String, Object> t : r.state.list("trips")) {
            if (t.get("pnr").equals(o.get("pnr")) && t.get("office").equals(office)) return t;
        }
        return null;
    }

    /** The order's trip (made on first call: id "T" + orderNo, flights from its segments) in languageType. */
    static Object create(Req r) throws Err {
        Map<String, Object> o = OrderApi.order(r), t = byPnr(r, o);
        String lang = lang(r);
        if (t == null) {
            List<String> flights = new ArrayList<>();
            for (Map<String, Object> g : (List<Map<String, Object>>) o.get("segmentVOList")) {
                flights.add(g.get("flightNo") + " " + g.get("takeoffStn") + "-" + g.get("arriveStn") + " " + g.get("takeoffTime"));
            }
            t = Json.obj("tripId", "T" + o.get("orderNo"), "office", o.get("officeCode"), "pnr", o.get("pnr"), "orderNo", o.get("orderNo"),
                    "passengerName", o.get("passengers"), "segments", String.join("; ", flights), "departureDate",
                    o.get("takeoffTime"), "createTime", BackendServer.now(), "descrpt", o.get("segments"), "isOverdue", "0",
                    "isSendMail", "0", "isShareQrcode", "0");
            r.state.list("trips").add(t);
        }
        t.put("languageType", lang);
        return Json.obj("finallyHtml", html(t, null), "pnr", t.get("pnr"), "tripId", t.get("tripId"));
    }
}
