/*
 * Connects the detail fragment to its layout. It looks up the web view and the language label,
 * stores them in the fragment's fields, and attaches debounced click listeners that call
 * swtichLanguage and shareJourney. unbind reverses this, nulling fields and listeners, and can run
 * only once.
 */
package com.tallevia.etermclouds.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

public class JourneyDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private JourneyDetailFragment target;

  private View swtichLanguageView;

  private View shareView;

  public JourneyDetailFragment_ViewBinding(final JourneyDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tripDetailedWv = Utils.findRequiredViewAsType(source, R.id.trip_detailed_wv, "field 'tripDetailedWv'", WebView.class);
    View view;
    // The same view is both the swtichLanguage field and the click source for the method of that
    // name, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.jounery_swtich_language, "field 'swtichLanguage' and method 'swtichLanguage'");
    target.swtichLanguage = Utils.castView(view, R.id.jounery_swtich_language, "field 'swtichLanguage'", TextView.class);
    swtichLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swtichLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.jounery_share_tv, "method 'shareJourney'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareJourney();
      }
    });
  }

  @Override
  public void unbind() {
    JourneyDetailFragment target = this.target;
    // A second unbind finds target already null and fails here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripDetailedWv = null;
    target.swtichLanguage = null;

    swtichLanguageView.setOnClickListener(null);
    swtichLanguageView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    super.unbind();
  }
}
