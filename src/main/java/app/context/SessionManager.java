package app.context;

import com.tallevia.etermclouds.common.http.ApiService;

/**
 * The login session held in memory: the API clients and the cookies they keep.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the session: the API clients are built anew, without the old cookies. */
    public void clear() {
        ApiService.setBaseUrl(ApiService.getBaseUrlId());
    }
}
