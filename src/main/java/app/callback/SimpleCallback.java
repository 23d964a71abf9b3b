/*
 * A view callback extending BaseView that carries one action with no arguments.
 */
package app.callback;

import com.tallevia.etermclouds.common.base.BaseView;

public interface SimpleCallback extends BaseView {
    void onAction();
}
