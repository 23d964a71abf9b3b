/*
 * Creates a Controller for a given context and refresh layout.
 */
package app.ui.panel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;

public interface ControllerFactory {
    Controller createController(Context parent, RefreshLayout event);
}
