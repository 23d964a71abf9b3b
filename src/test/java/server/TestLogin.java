package server;

import com.tallevia.etermclouds.main.model.UserVO;

import java.util.Map;

/** Opens a server session for a seeded user, as a login would (tests begin behind the login); finds the server's rows. */
public class TestLogin {
    public static String token(BackendServer s, String phone, String device) {
        return s.state.login(phone, device).token;
    }

    /** The seeded user as the app stores it after a phone login on this device. */
    public static UserVO user(BackendServer s, String phone) {
        return new UserVO(token(s, phone, "robolectric"), "robolectric", phone);
    }

    /** The first row of the server's list whose key holds value, or null. */
    public static Map<String, Object> find(BackendServer s, String list, String key, String value) {
        synchronized (s.state) {
            return s.state.list(list).stream().filter(m -> value.equals(m.get(key))).findFirst().orElse(null);
        }
    }
}
