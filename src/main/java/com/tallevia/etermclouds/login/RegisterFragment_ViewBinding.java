/*
 * View binding for RegisterFragment. It injects the phone box, the countdown TimerButton and the
 * code box, and routes debounced clicks on register_get_code_btn to getCodeClick. That button has
 * no field and is held in view2 only so unbind can remove its listener. unbind nulls the three
 * fields, detaches the listener, then runs the base unbind.
 */
package com.tallevia.etermclouds.login;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment target;

  private View view2;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRegisterPhone = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'mRegisterPhone'", EditText.class);
    target.mRegisterRegetCode = Utils.findRequiredViewAsType(source, R.id.register_reget_code, "field 'mRegisterRegetCode'", TimerButton.class);
    target.mRegisterCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'mRegisterCodeEt'", EditText.class);
    // findRequiredView throws if the id is missing, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.register_get_code_btn, "method 'getCodeClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterPhone = null;
    target.mRegisterRegetCode = null;
    target.mRegisterCodeEt = null;

    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
