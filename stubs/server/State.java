package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in knows, in memory. {@link #data} is seed.json as read (users with their
 * bound terminal accounts, the update info, and lists for trips, orders, rules, messages ...) and
 * is changed in place; sessions and pending codes live beside it. Callers hold the lock (this).
 */
public final class State {
    static final SecureRandom RND = new SecureRandom();

    public final Map<String, Object> data;
    /** token -> session */
    public final Map<String, Session> sessions = new HashMap<>();
    /** slider captchas by vcodeToken, and the latest vcodeToken per device */
    final Map<String, Ticket> captchas = new HashMap<>();
    final Map<String, String> captchaByDevice = new HashMap<>();
    /** passed slider checks by successToken */
    final Map<String, Ticket> passes = new HashMap<>();
    /** SMS codes sent, by phone */
    final Map<String, Ticket> smsCodes = new HashMap<>();

    public static final class Session {
        public final String token, phone, device;
        /** set when the same user logs in on another device: the app then gets 1032 */
        public boolean kicked;

        Session(String token, String phone, String device) {
            this.token = token;
            this.phone = phone;
            this.device = device;
        }
    }

    /** A short-lived thing handed out: a captcha (x), a passed check, or an SMS code (value). */
    static final class Ticket {
        final String phone, device, value;
        final int x;
        final long until;
        int fails;

        Ticket(String phone, String device, String value, int x, long ttlMillis) {
            this.phone = phone;
            this.device = device;
            this.value = value;
            this.x = x;
            this.until = System.currentTimeMillis() + ttlMillis;
        }

        boolean expired() {
            return System.currentTimeMillis() > until;
        }
    }

    @SuppressWarnings("unchecked")
    State(Path seed) throws IOException {
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
    }

    /** A top-level list of the data file (created empty when absent). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A top-level object of the data file (created empty when absent). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> map(String name) {
        return (Map<String, Object>) data.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public Map<String, Object> user(String phone) {
        for (Map<String, Object> u : list("users")) {
            if (phone != null && phone.equals(u.get("phone"))) return u;
        }
        return null;
    }

    /** A new user from the data file's "newUser" template. */
    Map<String, Object> addUser(String phone) {
        @SuppressWarnings("unchecked")
        Map<String, Object> u = (Map<String, Object>) Json.parse(Json.write(map("newUser")));
        u.put("phone", phone);
        list("users").add(u);
        return u;
    }

    /** Opens a session; the user's sessions on other devices are kicked, on this one dropped. */
    Session login(String phone, String device) {
        sessions.values().removeIf(s -> s.phone.equals(phone) && s.device.equals(device));
        sessions.values().forEach(s -> s.kicked |= s.phone.equals(phone));
        Session s = new Session(token(), phone, device);
        sessions.put(s.token, s);
        return s;
    }

    static String token() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
