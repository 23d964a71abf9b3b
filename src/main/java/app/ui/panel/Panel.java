package app.ui.panel;

public interface Panel extends BasePanel {
    
    void bindItem(RefreshEvent event, int refreshState, int adapterPosition);
    
    
    void onScrolled(float percent, int refreshState, int paddingTop, int paddingBottom);
    
  
    void onFlinged(float percent, int refreshState, int paddingTop, int paddingBottom);
    
    boolean consumeTouch(boolean isConsume);

}
