package callback;

import app.ui.panel.RefreshEvent;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface DataCallback {
    void onData(RefreshEvent refreshEvent);
}
