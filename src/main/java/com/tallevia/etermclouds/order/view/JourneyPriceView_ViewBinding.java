/*
 * Connects JourneyPriceView's view fields to the views found under a source view, and sends taps
 * on the edit label to editBtn. unbind clears the fields and the listener again. Each binding can
 * be unbound only once.
 */
package com.tallevia.etermclouds.order.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class JourneyPriceView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private JourneyPriceView target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View editView;

  public JourneyPriceView_ViewBinding(final JourneyPriceView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or has the wrong type. A layout missing any of these views therefore fails at bind time
    // instead of on first use.
    target.mAdtLayout = Utils.findRequiredViewAsType(source, R.id.journey_price_adt_layout, "field 'mAdtLayout'", LinearLayout.class);
    target.mCldLayout = Utils.findRequiredViewAsType(source, R.id.journey_price_cld_layout, "field 'mCldLayout'", LinearLayout.class);
    target.mAdtPassengerNum = Utils.findRequiredViewAsType(source, R.id.journey_price_adt_num, "field 'mAdtPassengerNum'", TextView.class);
    target.mCldPassengerNum = Utils.findRequiredViewAsType(source, R.id.journey_price_cld_num, "field 'mCldPassengerNum'", TextView.class);
    target.mAdtPassengerName = Utils.findRequiredViewAsType(source, R.id.journey_price_adt_name, "field 'mAdtPassengerName'", TextView.class);
    target.mCldPassengerName = Utils.findRequiredViewAsType(source, R.id.journey_price_cld_name, "field 'mCldPassengerName'", TextView.class);
    target.mAdtPassengerXnum = Utils.findRequiredViewAsType(source, R.id.journey_price_adt_xnum, "field 'mAdtPassengerXnum'", TextView.class);
    target.mCldPassengerXnum = Utils.findRequiredViewAsType(source, R.id.journey_price_cld_xnum, "field 'mCldPassengerXnum'", TextView.class);
    target.mAdtPrice = Utils.findRequiredViewAsType(source, R.id.journey_price_adt_price, "field 'mAdtPrice'", EditText.class);
    target.mCldPrice = Utils.findRequiredViewAsType(source, R.id.journey_price_cld_price, "field 'mCldPrice'", EditText.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.journey_price_total, "field 'mTotalPrice'", TextView.class);
    target.mAdtLine = Utils.findRequiredView(source, R.id.journey_price_adt_line, "field 'mAdtLine'");
    target.mCldLine = Utils.findRequiredView(source, R.id.journey_price_cld_line, "field 'mCldLine'");
    // The edit label is both a field and the click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.journey_price_edit, "field 'mEditTextView' and method 'editBtn'");
    target.mEditTextView = Utils.castView(view, R.id.journey_price_edit, "field 'mEditTextView'", TextView.class);
    editView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap does not switch the mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBtn();
      }
    });
  }

  @Override
  public void unbind() {
    JourneyPriceView target = this.target;
    // A second call throws here because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdtLayout = null;
    target.mCldLayout = null;
    target.mAdtPassengerNum = null;
    target.mCldPassengerNum = null;
    target.mAdtPassengerName = null;
    target.mCldPassengerName = null;
    target.mAdtPassengerXnum = null;
    target.mCldPassengerXnum = null;
    target.mAdtPrice = null;
    target.mCldPrice = null;
    target.mTotalPrice = null;
    target.mAdtLine = null;
    target.mCldLine = null;
    target.mEditTextView = null;

    // Removing the listener stops the label from holding the inner listener, which still
    // references the cleared target.
    editView.setOnClickListener(null);
    editView = null;
  }
}
