/*
 * Connects TicketQueryFragment's views and click handlers to its layout, and undoes that in
 * unbind. The constructor sets the five view fields and attaches click listeners to four views:
 * the two date fields, the back icon and the query button. unbind nulls the fields and removes
 * those listeners, and it may run only once per binding.
 */
package com.tallevia.etermclouds.whitescreen.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class TicketQueryFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so that unbind can clear the fragment's fields; it becomes null after unbind.
   */
  private TicketQueryFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View goDateView;

  private View backDateView;

  private View backView;

  private View queryView;

  public TicketQueryFragment_ViewBinding(final TicketQueryFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of another type, throws with the quoted field name in the message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ticket_rg, "field 'radioGroup'", RadioGroup.class);
    target.depCityTv = Utils.findRequiredViewAsType(source, R.id.ticket_dep_city_tv, "field 'depCityTv'", TextView.class);
    target.arrCityTv = Utils.findRequiredViewAsType(source, R.id.ticket_arr_city_tv, "field 'arrCityTv'", TextView.class);
    // The departure date view is both a bound field and a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.ticket_dep_date_tv, "field 'goDateTv' and method 'goDate'");
    target.goDateTv = Utils.castView(view, R.id.ticket_dep_date_tv, "field 'goDateTv'", TextView.class);
    goDateView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap runs goDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_back_date_tv, "field 'backDateTv' and method 'backDate'");
    target.backDateTv = Utils.castView(view, R.id.ticket_back_date_tv, "field 'backDateTv'", TextView.class);
    backDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_back_iv, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_query_tv, "method 'query'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query();
      }
    });
  }

  @Override
  public void unbind() {
    TicketQueryFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.depCityTv = null;
    target.arrCityTv = null;
    target.goDateTv = null;
    target.backDateTv = null;

    // The listeners are removed so the views no longer call into the fragment.
    goDateView.setOnClickListener(null);
    goDateView = null;
    backDateView.setOnClickListener(null);
    backDateView = null;
    backView.setOnClickListener(null);
    backView = null;
    queryView.setOnClickListener(null);
    queryView = null;

    // The base binding is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
