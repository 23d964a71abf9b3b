/*
 * Routes a click to one of two static handlers, on the flow function adapter or the journey detail
 * fragment, using arguments captured when the listener is built. The constructor chosen fixes the
 * mode. onClick then casts the four stored objects back to that constructor's types and passes
 * them on together with the clicked view.
 */
package com.tallevia.etermclouds.flow.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tallevia.etermclouds.flow.model.FunctionVO;
import com.tallevia.etermclouds.main.JourneyDetailFragment;

// One listener for several click targets; the mode picks which one is handled.
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Set only by the constructors: 0 for the adapter form, 1 for the fragment form.
   */
  public final int mode;

  public final Object firstArg;

  public final Object secondArg;

  public final Object thirdArg;

  public final Object fourthArg;

  public ActionClickListener(JourneyDetailFragment firstArg, EditText secondArg, EditText thirdArg,
      AlertDialog fourthArg) {
    mode = 1;

    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
  }

  public ActionClickListener(FlowFunctionAdapter firstArg, FunctionVO secondArg, ImageView thirdArg,
      FunctionVO fourthArg) {
    mode = 0;

    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
  }

  @Override
  public final void onClick(View view) {
    // Any mode other than 0 takes the mail path, so the casts there assume the fragment
    // constructor was used.
    switch (mode) {
      case 0: {
        FlowFunctionAdapter.onSubCheckClicked((FlowFunctionAdapter) firstArg, (FunctionVO) secondArg, (ImageView) thirdArg, (FunctionVO) fourthArg, view);
        break;
      }
      default: {
        JourneyDetailFragment.sendMail((JourneyDetailFragment) firstArg, (EditText) secondArg, (EditText) thirdArg, (AlertDialog) fourthArg, view);
        break;
      }
    }
  }
}
