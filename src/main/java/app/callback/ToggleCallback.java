/*
 * A BaseView callback that receives an on/off switch change and a dismissal.
 */
package app.callback;

import com.tallevia.etermclouds.common.base.BaseView;

public interface ToggleCallback extends BaseView {
    void onCheckedChanged(boolean enable);

    void onDismiss();
}
