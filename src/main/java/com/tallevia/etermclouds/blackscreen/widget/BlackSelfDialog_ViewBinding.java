/*
 * Binding helper that ButterKnife uses for the dialog: it looks up the text field and both buttons
 * in the inflated view, routes their clicks to closeClick and saveClick, and undoes all of it in
 * unbind.
 */
package com.tallevia.etermclouds.blackscreen.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;

public class BlackSelfDialog_ViewBinding implements Unbinder {
    private BlackSelfDialog target;
    private View closeView;
    private View saveView;

    public BlackSelfDialog_ViewBinding(final BlackSelfDialog target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or has the wrong type, naming the field
        // or method in the message.
        target.mCmdET = Utils.findRequiredViewAsType(source, R.id.self_dialog_edit, "field 'mCmdET'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.self_dialog_close, "method 'closeClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.self_dialog_save, "method 'saveClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveClick();
            }
        });
    }

    @Override
    public void unbind() {
        BlackSelfDialog target = this.target;
        // A second unbind throws, so the dialog must call it exactly once per bind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCmdET = null;
            // Clearing the listeners drops the views' references to the dialog.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }
    }
}
