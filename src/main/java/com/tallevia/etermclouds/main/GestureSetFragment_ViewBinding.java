/*
 * Wires GestureSetFragment's three views and their click handlers. Each view is looked up once,
 * cast into its field and given a DebouncingOnClickListener that calls clickGraphSwitch,
 * clickShowGraph or clickModifyGraph respectively. The views are also kept in this binding's own
 * fields so that unbind can detach the listeners. unbind may run only once, after which the
 * fragment's three fields are null.
 */
package com.tallevia.etermclouds.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;
import com.tallevia.mrt.vrc.colorswitch.VRCColorSwitch;
import com.tallevia.mrt.vrc.tiptextview.VRCTipTextView;

public class GestureSetFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
    private GestureSetFragment target;
    /**
     * Held only so that unbind can remove the click listener from the same view object that
     * received it.
     */
    private View viewGraphSwitch;
    private View viewShowGraph;
    private View viewModifyGraph;

    public GestureSetFragment_ViewBinding(final GestureSetFragment gestureSetFragment, View view) {
        super(gestureSetFragment, view);
        this.target = gestureSetFragment;
        // The description names both the field and the click method, so a missing or mistyped view
        // produces an error that says which binding needed it.
        View findRequiredView = Utils.findRequiredView(view, R.id.set_graph_switch_cs, "field 'mVRCColorSwitch' and method 'clickGraphSwitch'");
        gestureSetFragment.mVRCColorSwitch = Utils.castView(findRequiredView, R.id.set_graph_switch_cs, "field 'mVRCColorSwitch'", VRCColorSwitch.class);
        this.viewGraphSwitch = findRequiredView;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap on
        // the switch does not run clickGraphSwitch twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                gestureSetFragment.clickGraphSwitch();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.set_graph_show_cs, "field 'mVRCShow' and method 'clickShowGraph'");
        gestureSetFragment.mVRCShow = Utils.castView(findRequiredView2, R.id.set_graph_show_cs, "field 'mVRCShow'", VRCColorSwitch.class);
        this.viewShowGraph = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                gestureSetFragment.clickShowGraph();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.set_graph_modity_ttv, "field 'mChangeTtv' and method 'clickModifyGraph'");
        gestureSetFragment.mChangeTtv = Utils.castView(findRequiredView3, R.id.set_graph_modity_ttv, "field 'mChangeTtv'", VRCTipTextView.class);
        this.viewModifyGraph = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                gestureSetFragment.clickModifyGraph();
            }
        });
    }

    @Override // com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        GestureSetFragment gestureSetFragment = this.target;
        // target is set to null on the first call, so a repeated unbind throws here.
        if (gestureSetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        gestureSetFragment.mVRCColorSwitch = null;
        gestureSetFragment.mVRCShow = null;
        gestureSetFragment.mChangeTtv = null;
        // Removing each listener releases the anonymous class that captured the fragment. This is
        // done before the view fields are dropped, because once they are null the listeners can no
        // longer be reached.
        this.viewGraphSwitch.setOnClickListener(null);
        this.viewGraphSwitch = null;
        this.viewShowGraph.setOnClickListener(null);
        this.viewShowGraph = null;
        this.viewModifyGraph.setOnClickListener(null);
        this.viewModifyGraph = null;
        super.unbind();
    }
}
