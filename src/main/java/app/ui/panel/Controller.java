package app.ui.panel;

public interface Controller extends BasePanel {
    
    
    void bindModel(RefreshEvent event, int refreshState, int offset);
    
    
    void onSlide(float distance, int mMore, int maxDragHeight, int appBarLayoutHeight);
    
    
    void onRelease(float distance, int mMore, int maxDragHeight, int appBarLayoutHeight);
}
