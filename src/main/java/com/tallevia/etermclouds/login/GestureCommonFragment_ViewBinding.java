/*
 * View binding for GestureCommonFragment. The constructor runs the base binding and then injects
 * the required GestureLock. unbind nulls that field before delegating to the base unbind. A second
 * unbind throws IllegalStateException because target is cleared on the first call.
 */
package com.tallevia.etermclouds.login;

import android.view.View;

import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureLock;

public class GestureCommonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GestureCommonFragment target;

  public GestureCommonFragment_ViewBinding(GestureCommonFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGestureLock = Utils.findRequiredViewAsType(source, R.id.main_gesture_lock, "field 'mGestureLock'", GestureLock.class);
  }

  @Override
  public void unbind() {
    GestureCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGestureLock = null;

    super.unbind();
  }
}
