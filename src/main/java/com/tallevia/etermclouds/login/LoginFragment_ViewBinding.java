/*
 * View binding for LoginFragment. The constructor runs the base binding, injects nine required
 * views into the fragment's fields, and attaches debouncing click listeners that call
 * showEvnSelect, login, loginWx and loginOverseas. The four clicked views are kept in view2 to
 * view5 so unbind can detach their listeners. unbind nulls the injected fields, removes those
 * listeners, then calls the base unbind; a second unbind throws because target has already been
 * cleared.
 */
package com.tallevia.etermclouds.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment target;

  /**
   * Clicked views, held only so unbind can remove their listeners: view2 is the environment
   * button, view3 the login button, view4 the loginWx button and view5 the overseas button.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused local: each findRequiredView result lands here and is copied to its viewN field
    // before the listener is set.
    View view;
    target.mLoginMobile = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'mLoginMobile'", EditText.class);
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'mLoginCode'", EditText.class);
    // Looked up as a plain View because it is both the mEvnSelectBtn field and a click target;
    // castView then checks that it is a Button. findRequiredView throws if the id is absent,
    // quoting the description string.
    view = Utils.findRequiredView(source, R.id.evn_select_button, "field 'mEvnSelectBtn' and method 'showEvnSelect'");
    target.mEvnSelectBtn = Utils.castView(view, R.id.evn_select_button, "field 'mEvnSelectBtn'", Button.class);
    view2 = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread message, so a burst of taps calls showEvnSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEvnSelect();
      }
    });
    target.layoutDebugProxy = Utils.findRequiredViewAsType(source, R.id.layout_debug_proxy, "field 'layoutDebugProxy'", LinearLayout.class);
    target.etDebugProxy = Utils.findRequiredViewAsType(source, R.id.et_debug_proxy, "field 'etDebugProxy'", EditText.class);
    target.btDebugProxy = Utils.findRequiredViewAsType(source, R.id.bt_debug_proxy, "field 'btDebugProxy'", Button.class);
    target.mAgreeCheck = Utils.findRequiredViewAsType(source, R.id.tv_agree_privacy_policy, "field 'mAgreeCheck'", CheckBox.class);
    target.policy = Utils.findRequiredViewAsType(source, R.id.policy, "field 'policy'", TextView.class);
    target.mRegisterRegetCode = Utils.findRequiredViewAsType(source, R.id.register_reget_code, "field 'mRegisterRegetCode'", TimerButton.class);
    // The login button has no field on the fragment; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.login_login_btn, "method 'login'");
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_wx, "method 'loginWx'");
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.loginWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.overseas_login, "method 'loginOverseas'");
    this.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.loginOverseas();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a second unbind; target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginMobile = null;
    target.mLoginCode = null;
    target.mEvnSelectBtn = null;
    target.layoutDebugProxy = null;
    target.etDebugProxy = null;
    target.btDebugProxy = null;
    target.mAgreeCheck = null;
    target.policy = null;
    target.mRegisterRegetCode = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment after unbind.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;

    super.unbind();
  }
}
