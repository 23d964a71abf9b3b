package server;

import com.tallevia.etermclouds.main.model.UserVO;

/** Opens a server session for a seeded user, as a login would (tests begin behind the login). */
public class TestLogin {
    public static String token(BackendServer s, String phone, String device) {
        return s.state.login(phone, device).token;
    }

    /** The seeded user as the app stores it after a phone login on this device. */
    public static UserVO user(BackendServer s, String phone) {
        return new UserVO(token(s, phone, "robolectric"), "robolectric", phone);
    }
}
