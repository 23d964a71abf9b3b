package callback;

import app.ui.panel.RefreshEvent;
import app.refresh.RefreshState;

/**
 * Passes the event along with two refresh states in one call.
 */
public interface PairCallback {
    void onDataWithCallbacks(RefreshEvent refreshEvent, RefreshState schemeData, RefreshState schemeData2);
}
