/*
 * Extends the base panel contract with model binding and with drag callbacks that receive the
 * distance and height limits, reported both while sliding and on release.
 */
package app.ui.panel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface Controller extends BasePanel {
    
    
    void bindModel(RefreshLayout event, int refreshState, int offset);
    
    
    void onSlide(float distance, int mMore, int maxDragHeight, int appBarLayoutHeight);
    
    
    void onRelease(float distance, int mMore, int maxDragHeight, int appBarLayoutHeight);
}
