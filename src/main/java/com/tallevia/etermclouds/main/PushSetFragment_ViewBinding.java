/*
 * Butter Knife view binding for PushSetFragment. The constructor looks up each required view in
 * the source layout and assigns it to the fragment's field. It also attaches debounced click
 * listeners to the two master switches, both calling onViewClicked. unbind reverses this and may
 * run only once, since a second call throws.
 */
package com.tallevia.etermclouds.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;
import com.tallevia.mrt.vrc.colorswitch.VRCColorSwitch;

public class PushSetFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Kept so that unbind can clear the fragment's fields; it is set to null on unbind, which is
     * how a repeated unbind is detected.
     */
    private PushSetFragment target;
    /**
     * The two clickable views are kept separately so their listeners can be removed in unbind.
     */
    private View switchAllShockView;
    private View switchAllVoiceView;

    public PushSetFragment_ViewBinding(final PushSetFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.set_push_switch_all_shock, "field 'mPushSwitchAllShock' and method 'onViewClicked'");
        target.mPushSwitchAllShock = Utils.castView(view, R.id.set_push_switch_all_shock, "field 'mPushSwitchAllShock'", VRCColorSwitch.class);
        this.switchAllShockView = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The per-result switches and their layout get no listener here, only the field
        // assignment.
        target.mPushSwitchShockError = Utils.findRequiredViewAsType(source, R.id.set_push_switch_shock_error, "field 'mPushSwitchShockError'", VRCColorSwitch.class);
        target.mPushSwitchShockSuccess = Utils.findRequiredViewAsType(source, R.id.set_push_switch_shock_success, "field 'mPushSwitchShockSuccess'", VRCColorSwitch.class);
        target.mPushShockLayout = Utils.findRequiredViewAsType(source, R.id.push_shock_layout, "field 'mPushShockLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.set_push_switch_all_voice, "field 'mPushSwitchAllVoice' and method 'onViewClicked'");
        target.mPushSwitchAllVoice = Utils.castView(view, R.id.set_push_switch_all_voice, "field 'mPushSwitchAllVoice'", VRCColorSwitch.class);
        this.switchAllVoiceView = view;
        // Both master switches share onViewClicked, which has to tell them apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mPushSwitchVoiceSuccess = Utils.findRequiredViewAsType(source, R.id.set_push_switch_voice_success, "field 'mPushSwitchVoiceSuccess'", VRCColorSwitch.class);
        target.mPushSwitchVoiceError = Utils.findRequiredViewAsType(source, R.id.set_push_switch_voice_error, "field 'mPushSwitchVoiceError'", VRCColorSwitch.class);
        target.mPushVoiceLayout = Utils.findRequiredViewAsType(source, R.id.push_voice_layout, "field 'mPushVoiceLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PushSetFragment target = this.target;
        // A null target means unbind already ran, and the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPushSwitchAllShock = null;
        target.mPushSwitchShockError = null;
        target.mPushSwitchShockSuccess = null;
        target.mPushShockLayout = null;
        target.mPushSwitchAllVoice = null;
        target.mPushSwitchVoiceSuccess = null;
        target.mPushSwitchVoiceError = null;
        target.mPushVoiceLayout = null;

        // Listeners are detached before the references are dropped so the views no longer point
        // back at the fragment.
        this.switchAllShockView.setOnClickListener(null);
        this.switchAllShockView = null;

        this.switchAllVoiceView.setOnClickListener(null);
        this.switchAllVoiceView = null;

        super.unbind();
    }
}
