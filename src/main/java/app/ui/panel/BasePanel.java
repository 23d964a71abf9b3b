/*
 * Declares what a panel built on SmartRefreshLayout types must provide, on top of PairCallback.
 * That covers the view it shows, size and expansion queries, progress callbacks, item and group
 * binding, and a variadic state setter.
 */
package app.ui.panel;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.view.View;

import callback.PairCallback;

public interface BasePanel extends PairCallback {
    
    View getContentView();
    
    
    int getItemCount();
    
    
    boolean isExpanded();
    
    void onProgress(float progress, int state, int currentOffset);

    void bindItemView(RefreshLayout event, int holderState, int dataPosition);
    
    
    void bindGroup(RefreshKernel holder, int groupPosition, int offset);
    
    
    int getItemHeight(RefreshLayout event, boolean getCache);


    /**
     * Variadic, so a call may pass zero or more states.
     */
    void setStates(int... state);
    
}
