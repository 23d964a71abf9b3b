package server;

/** Opens a server session for a seeded user, as a login would (tests begin behind the login). */
public class TestLogin {
    public static String token(BackendServer s, String phone, String device) {
        return s.state.login(phone, device).token;
    }
}
