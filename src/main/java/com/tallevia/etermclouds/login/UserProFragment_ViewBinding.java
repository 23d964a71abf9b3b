/*
 * View binding for UserProFragment. The constructor runs the base drawer binding and then looks up
 * the required web view by id; that lookup throws if the view is absent.
 */
package com.tallevia.etermclouds.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

import java.util.Objects;

public class UserProFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
  public UserProFragment_ViewBinding(UserProFragment target, View source) {
    super(target, source);

    // the fragment has no field for the web view, so binding cannot complete
    WebView webView = Utils.findRequiredViewAsType(source, R.id.register_user_pro_wv, "field 'mUserProWv'", WebView.class);
    Objects.requireNonNull(target);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
