/*
 * The flights, fares and PNRs here come only from the seeded "lccFlights" and "lccRules" lists and
 * a random generator, with no airline or fare system behind them. Every seeded flight is offered
 * on any date that is not in the past. The calendar repeats the route's single lowest adult fare
 * for each day. Booking only appends a map to "orders".
 */
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Err;
import server.BackendServer.Req;

/**
 * Low-cost flight booking on the daily flights of "lccFlights": the fare calendar, flight search,
 * fare details and the order (PNR) made from the chosen fares, stored in "orders" as OrderApi
 * reads them (ordState "1" until lccPay). A fare is found again by its fareRefKey
 * "flightNo|yyyy-MM-dd|cabin".
 */
@SuppressWarnings("unchecked")
final class BookingApi {
    static final int CALENDAR_DAYS = 60;

    static void register(BackendServer s) {
        s.on("queryCalendarFare", BookingApi::calendar);
        s.on("queryLccFlight", BookingApi::flights);
        s.on("queryLccFare", BookingApi::fares);
        s.on("lccPnrCreate", BookingApi::createOrder);
    }

    static List<Map<String, Object>> route(Req r, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : r.state.list("lccFlights")) {
            if (f.get("takeoffStn").equals(from) && f.get("arriveStn").equals(to)) out.add(f);
        }
        return out;
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The lowest adult fare of each day from today on; Fridays and Sundays cost 100 more. */
    static Object calendar(Req r) throws Err {
        r.user();
        List<Map<String, Object>> flights = route(r, r.need("takeoffStn"), r.need("arriveStn"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("takeoffStn", r.get("takeoffStn"));
        out.put("arriveStn", r.get("arriveStn"));
        if (flights.isEmpty()) return out;
        double low = Double.MAX_VALUE;
        for (Map<String, Object> f : flights) {
            for (Map<String, Object> c : (List<Map<String, Object>>) f.get("fares")) low = Math.min(low, BackendServer.num(c.get("adtFare")));
        }
        LocalDate day = LocalDate.now();
        List<String> fares = new ArrayList<>();
        for (int i = 0; i < CALENDAR_DAYS; i++, day = day.plusDays(1)) {
            DayOfWeek d = day.getDayOfWeek();
            fares.add(money(low + (d == DayOfWeek.FRIDAY || d == DayOfWeek.SUNDAY ? 100 : 0)));
        }
        out.put("startDate", LocalDate.now().toString());
        out.put("endDate", day.minusDays(1).toString());
        out.put("lowerFare", fares);
        return out;
    }

    /** One leg's flights on a day, as TripInfosVO. */
    static Map<String, Object> trip(Req r, String from, String to, String date) throws Err {
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw new Err(BackendServer.REFUSED, "日期格式不正确");
        }
        if (day.isBefore(LocalDate.now())) throw new Err(BackendServer.REFUSED, "出发日期不能早于今天");
        List<Object> flights = new ArrayList<>();
        for (Map<String, Object> f : route(r, from, to)) {
            Map<String, Object> seg = new LinkedHashMap<>();
            for (String k : new String[]{"takeoffStn", "arriveStn", "takeoffCity", "arriveCity", "takeoffTime", "arriveTime", "flyTime", "airlineCode", "flightNo"}) {
                seg.put(k, f.get(k));
            }
            seg.put("takeoffDate", day.toString());
            seg.put("arriveDate", day.plusDays(((Number) f.get("days")).longValue()).toString());
            seg.put("flightInfo", f.get("airlineCode") + "" + f.get("flightNo") + " " + f.get("plane"));
            List<Object> fares = new ArrayList<>();
            for (Map<String, Object> c : (List<Map<String, Object>>) f.get("fares")) {
                Map<String, Object> fare = new LinkedHashMap<>();
                for (String k : new String[]{"cabinCode", "cabinName", "adtFare", "adtTax"}) fare.put(k, c.get(k));
                fare.put("fareRefKey", f.get("flightNo") + "|" + day + "|" + c.get("cabinCode"));
                fares.add(fare);
            }
            Map<String, Object> flight = new LinkedHashMap<>();
            flight.put("flyTime", f.get("flyTime"));
            flight.put("fares", fares);
            flight.put("segments", List.of(seg));
            flights.add(flight);
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("flights", flights);
        return t;
    }

    /** flightRequst {takeoffStn, arriveStn, takeoffDate, backDate, tripType "1" one way / "2" return}. */
    static Object flights(Req r) throws Err {
        r.user();
        Map<String, Object> q = (Map<String, Object>) Json.parse(r.need("flightRequst"));
        String from = (String) q.get("takeoffStn"), to = (String) q.get("arriveStn");
        if (from == null || to == null) throw new Err(BackendServer.REFUSED, "请填写出发和到达城市");
        List<Object> trips = new ArrayList<>();
        trips.add(trip(r, from, to, String.valueOf(q.get("takeoffDate"))));
        if ("2".equals(q.get("tripType"))) {
            if (String.valueOf(q.get("backDate")).compareTo(String.valueOf(q.get("takeoffDate"))) < 0) {
                throw new Err(BackendServer.REFUSED, "返程日期不能早于去程日期");
            }
            trips.add(trip(r, to, from, String.valueOf(q.get("backDate"))));
        }
        List<Map<String, Object>> all = route(r, from, to);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("routeAreaFlag", all.isEmpty() ? "D" : all.get(0).get("area"));
        out.put("tripInfos", trips);
        return out;
    }

    /** The flight and cabin of a fareRefKey, as {flight, cabin}. */
    static Map<String, Object>[] fare(Req r, Object key) throws Err {
        String[] k = String.valueOf(key).split("\\|");
        if (k.length == 3) {
            for (Map<String, Object> f : r.state.list("lccFlights")) {
                if (!f.get("flightNo").equals(k[0])) continue;
                for (Map<String, Object> c : (List<Map<String, Object>>) f.get("fares")) {
                    if (c.get("cabinCode").equals(k[2])) return new Map[]{f, c};
                }
            }
        }
        throw new Err(BackendServer.REFUSED, "舱位已失效，请重新查询");
    }

    /** segments [SegmentsVO with fareRefKey]: fares and rules per segment, totals, the contact. */
    static Object fares(Req r) throws Err {
        Map<String, Object> user = r.user();
        List<Map<String, Object>> segs = (List<Map<String, Object>>) Json.parse(r.need("segments"));
        if (segs.isEmpty()) throw new Err(BackendServer.REFUSED, "请选择航班");
        String[] types = {"adtFare", "adtTax", "chdFare", "chdTax", "infFare", "infTax"};
        double[] total = new double[6];
        List<Object> fares = new ArrayList<>();
        for (Map<String, Object> s : segs) {
            Map<String, Object> c = fare(r, s.get("fareRefKey"))[1];
            Map<String, Object> info = new LinkedHashMap<>(r.state.map("lccRules"));
            for (int i = 0; i < 6; i++) {
                info.put(types[i], c.get(types[i]));
                total[i] += BackendServer.num(c.get(types[i]));
            }
            fares.add(info);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < 6; i++) out.put(types[i].substring(0, 3) + "Total" + types[i].substring(3), money(total[i]));
        out.put("contactInfo", Json.obj("name", user.get("realName"), "email", user.get("email"), "phone", user.get("phone")));
        out.put("fares", fares);
        return out;
    }

    /** lccOrderReq FlightCheckOrderVO: checks passengers, contact and price, then books the order. */
    static Object createOrder(Req r) throws Err {
        Map<String, Object> user = r.user();
        Map<String, Object> q = (Map<String, Object>) Json.parse(r.need("lccOrderReq"));
        List<Map<String, Object>> psgs = (List<Map<String, Object>>) q.get("passengerVOList");
        List<Map<String, Object>> segs = (List<Map<String, Object>>) q.get("segmentVOList");
        Map<String, Object> contact = (Map<String, Object>) q.get("lccContacttelVO");
        if (psgs == null || psgs.isEmpty()) throw new Err(BackendServer.REFUSED, "请添加乘机人");
        if (segs == null || segs.isEmpty()) throw new Err(BackendServer.REFUSED, "请选择航班");
        if (contact == null || !String.valueOf(contact.get("telephoneNumber")).matches("1\\d{10}")) {
            throw new Err(BackendServer.REFUSED, "联系人手机号不正确");
        }
        double price = 0;
        int adults = 0, children = 0;
        List<Object> passengers = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Map<String, Object> p : psgs) {
            String type = String.valueOf(p.get("type")), name = p.get("surName") + "/" + p.get("givenName");
            if (p.get("surName") == null || p.get("givenName") == null || p.get("certNo") == null) {
                throw new Err(BackendServer.REFUSED, "乘机人信息不完整");
            }
            if ("INF".equals(type) && p.get("carrierID") == null) throw new Err(BackendServer.REFUSED, "婴儿须有陪护成人");
            String prefix = "INF".equals(type) ? "inf" : "CHD".equals(type) ? "chd" : "adt";
            for (Map<String, Object> s : segs) {
                Map<String, Object> c = fare(r, s.get("fareRefKey"))[1];
                price += BackendServer.num(c.get(prefix + "Fare")) + BackendServer.num(c.get(prefix + "Tax"));
            }
            if ("adt".equals(prefix)) adults++; else children++;
            Map<String, Object> psg = new LinkedHashMap<>();
            psg.put("psgName", name);
            psg.put("contacttel", contact.get("telephoneNumber"));
            psg.put("certNo", p.get("certNo"));
            psg.put("certType", "IC".equals(p.get("certType")) ? "ID" : "PP".equals(p.get("certType")) ? "PP" : "NI");
            psg.put("type", "adt".equals(prefix) ? "0" : "1");
            passengers.add(psg);
            names.append(names.length() == 0 ? "" : ",").append(name);
        }
        if (Math.abs(price - BackendServer.num(((Map<String, Object>) q.get("lccPriceVO")).get("partialAmount"))) > 0.01) {
            throw new Err(BackendServer.REFUSED, "价格已变动，请重新查询");
        }
        List<Object> segments = new ArrayList<>();
        StringBuilder route = new StringBuilder();
        for (Map<String, Object> s : segs) {
            Map<String, Object> f = fare(r, s.get("fareRefKey"))[0], seg = new LinkedHashMap<>();
            String label = f.get("takeoffStn") + "-" + f.get("arriveStn");
            seg.put("segIndex", String.valueOf(segments.size() + 1));
            seg.put("segment", label);
            seg.put("segmentStatus", "1");
            seg.put("flightNo", f.get("airlineCode") + "" + f.get("flightNo"));
            seg.put("cabinCode", s.get("cabinCode"));
            seg.put("takeoffStn", f.get("takeoffStn"));
            seg.put("arriveStn", f.get("arriveStn"));
            seg.put("takeoffTime", s.get("takeoffTime") + ":00");
            seg.put("arriveTime", s.get("arriveTime") + ":00");
            segments.add(seg);
            route.append(route.length() == 0 ? "" : ",").append(label);
        }
        long no = 1000;
        for (Map<String, Object> o : r.state.list("orders")) no = Math.max(no, Long.parseLong(String.valueOf(o.get("orderNo")).substring(1)));
        StringBuilder pnr = new StringBuilder();
        // The PNR is drawn at random from State.RND, and no reservation is made with any carrier.
        for (int i = 0; i < 6; i++) pnr.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(State.RND.nextInt(32)));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNo", "O" + (no + 1));
        o.put("pnr", pnr.toString());
        o.put("ordState", "1");
        o.put("officeCode", user.get("officeno"));
        o.put("segments", route.toString());
        o.put("passengers", names.toString());
        o.put("bookDate", BackendServer.now());
        o.put("adultNum", String.valueOf(adults));
        o.put("childrenNum", String.valueOf(children));
        o.put("orderAuth", "0");
        o.put("readFlag", "0");
        o.put("takeoffTime", ((Map<String, Object>) segments.get(0)).get("takeoffTime"));
        o.put("segmentVOList", segments);
        o.put("passengerVOList", passengers);
        o.put("remark", "");
        o.put("parValueTotal", money(price));
        r.state.list("orders").add(o);
        return o.get("orderNo");
    }
}
