/*
 * Butter Knife binding that wires the Sure and Cancel buttons of ScanCompleteFragment to clickSure
 * and clickCancel through debounced listeners, and detaches them in unbind. No fragment fields are
 * assigned here; the two views are kept only so their listeners can be removed.
 */
package com.tallevia.etermclouds.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;

public class ScanCompleteFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
    private ScanCompleteFragment target;
    private View sureButton;
    private View cancelButton;

    public ScanCompleteFragment_ViewBinding(final ScanCompleteFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Throws if the layout lacks this id, so the layout must contain both buttons.
        view = Utils.findRequiredView(source, R.id.home_scan_complete_sure_btn, "method 'clickSure'");
        this.sureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickSure();
            }
        });

        view = Utils.findRequiredView(source, R.id.home_scan_complete_cancel_btn, "method 'clickCancel'");
        this.cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ScanCompleteFragment target = this.target;
        // A second unbind throws here, before it can touch the already-null button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.sureButton.setOnClickListener(null);
        this.sureButton = null;

        this.cancelButton.setOnClickListener(null);
        this.cancelButton = null;

        // The base class unbinds its own views after these listeners are gone.
        super.unbind();
    }
}
