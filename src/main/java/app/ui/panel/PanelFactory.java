package app.ui.panel;

import android.content.Context;

public interface PanelFactory {
    Panel createPanel(Context parent, RefreshEvent event);
}
