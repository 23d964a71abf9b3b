/*
 * Creates a Panel for a given context and refresh layout.
 */
package app.ui.panel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;

public interface PanelFactory {
    Panel createPanel(Context parent, RefreshLayout event);
}
