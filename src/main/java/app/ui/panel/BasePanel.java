package app.ui.panel;

import android.view.View;

import callback.PairCallback;

public interface BasePanel extends PairCallback {
    
    View getContentView();
    
    
    int getItemCount();
    
    
    boolean isExpanded();
    
    void onProgress(float progress, int state, int currentOffset);

    void bindItemView(RefreshEvent event, int holderState, int dataPosition);
    
    
    void bindGroup(RechargeClickListener holder, int groupPosition, int offset);
    
    
    int getItemHeight(RefreshEvent event, boolean getCache);


    void setStates(int... state);
    
}
