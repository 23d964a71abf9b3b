/*
 * Single-method callback that receives a refresh layout together with two refresh state values.
 */
package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.refresh.RefreshState;

public interface PairCallback {
    void onDataWithCallbacks(RefreshLayout refreshEvent, RefreshState schemeData, RefreshState schemeData2);
}
