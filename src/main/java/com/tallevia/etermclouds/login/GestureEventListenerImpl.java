/*
 * Reacts to the result of a gesture unlock attempt. A match opens the main screen. A mismatch uses
 * up one of the fragment's lockNumber attempts, and when none remain it clears the stored gesture
 * and shows a two-button dialog. GestureLockAdapterImpl reads the same lockNumber as its unmatched
 * boundary.
 */
package com.tallevia.etermclouds.login;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.passenger.DialogActionListener;
import app.util.Logger;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.BlackCallbackDispatcher;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureLock;

class GestureEventListenerImpl implements GestureLock.OnGestureEventListener {
    final GestureCommonFragment fragment;

    GestureEventListenerImpl(GestureCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBlockSelected(int index) {
    }

    @Override
    public void onGestureEvent(boolean event) {
        // The drawn path is cleared first on both outcomes.
        this.fragment.mGestureLock.clear();
        if (event) {
            FragmentActivity activity = this.fragment.getActivity();
            // getActivity is null once the fragment is detached, and then success does nothing
            // further.
            if (activity != null) {
                LoginHelper.openMainWithLanguage(activity);
            }
        } else {
            // For example, lockNumber 3 becomes 2 after a wrong gesture and a toast reports 2;
            // when 1 becomes 0 the dialog is shown instead.
            this.fragment.lockNumber = this.fragment.lockNumber - 1;
            if (this.fragment.lockNumber <= 0) {
                Logger.errorWithCaller(this.fragment.lockNumber + "mSetLockNumber22");
                this.fragment.clearGesture();
                GestureCommonFragment host = this.fragment;
                // A one-element array lets the button listener and the dismiss listener share one
                // mutable flag, which starts as true.
                boolean[] dismissFlag = {true};
                CommonNormalDialogFragment dialog = new CommonNormalDialogFragment();
                dialog.setTitle(host.getString(R.string.home_hint_bingding_title));
                dialog.setMessage(host.getString(R.string.login_login_hint));
                dialog.setIsBottomButtonShow(false);
                dialog.setIsLeftRightButtonShow(true);
                dialog.setLeftButtonText(host.getString(R.string.mine_logout));
                dialog.setRightButtonText(host.getString(R.string.login_login_dialog));
                dialog.setIOnDialogButtonClick(new DialogActionListener(host, dialog, dismissFlag));
                dialog.setmOnDismissListenerDialog(new BlackCallbackDispatcher(dismissFlag));
                dialog.show(host.getChildFragmentManager(), CommonNormalDialogFragment.class.getName());
            } else {
                // The remaining count is formatted into the error string; a duration of 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.activity, String.format(this.fragment.getString(R.string.set_graph_open_error), "" + this.fragment.lockNumber), 0).show();
            }
        }

    }

    @Override
    public void onUnmatchedExceedBoundary() {
    }
}
