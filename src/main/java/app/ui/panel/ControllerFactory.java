package app.ui.panel;

import android.content.Context;

public interface ControllerFactory {
    Controller createController(Context parent, RefreshEvent event);
}
