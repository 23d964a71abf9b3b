/*
 * Requires the new-rule and rule-list views by id after the base binding runs and gives each a
 * debounced click listener whose doClick throws a NullPointerException. unbind always throws
 * IllegalStateException and keeps no reference to either view, so both listeners stay attached.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class ATSRuleManageFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
    public ATSRuleManageFragment_ViewBinding(final ATSRuleManageFragment fragment, View source) {
        super(fragment, source);

        View view;
        view = Utils.findRequiredView(source, R.id.ats_rule_new, "method 'newRuleClick'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive too close together
        // before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
        
        view = Utils.findRequiredView(source, R.id.ats_rule_list, "method 'ruleListClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
