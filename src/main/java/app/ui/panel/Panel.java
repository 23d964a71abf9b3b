/*
 * Adds item binding, scroll and fling callbacks that carry a percentage and paddings, and a
 * touch-consumption query to the base panel contract.
 */
package app.ui.panel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface Panel extends BasePanel {
    
    void bindItem(RefreshLayout event, int refreshState, int adapterPosition);
    
    
    void onScrolled(float percent, int refreshState, int paddingTop, int paddingBottom);
    
  
    void onFlinged(float percent, int refreshState, int paddingTop, int paddingBottom);
    
    boolean consumeTouch(boolean isConsume);

}
