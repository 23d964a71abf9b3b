/*
 * Button handler shared by three confirmation dialogs, picked by action. Actions 0 and 1 open a
 * system settings screen when the right button is pressed, for all-files access or for installing
 * unknown apps, and dismiss the dialog on any button. Other actions dismiss on the left button or
 * clear the session on the right.
 */
package com.tallevia.etermclouds.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.idcard.CommonUtils;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;

public final class NormalDialogButtonListener implements CommonNormalDialogFragment.IOnDialogButtonClickListener {
    public final CommonNormalDialogFragment dialog;

    public NormalDialogButtonListener(CommonNormalDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onDialogButtonClick(View v) {
        switch (action) {
            case 0:
                CommonNormalDialogFragment fragment = dialog;
                // Any button other than the right one only dismisses.
                if (v.getId() == R.id.common_normal_dialog_fragment_right_button) {
                    Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    fragment.startActivity(intent);
                    fragment.dismiss();
                } else {
                    fragment.dismiss();
                }
                return;
            case 1:
                fragment = dialog;
                if (v.getId() == R.id.common_normal_dialog_fragment_right_button) {
                    // The package: URI scopes the unknown-sources setting to this app's own
                    // package.
                    Uri uri = Uri.parse("package:" + fragment.requireContext().getPackageName());
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri);
                    fragment.startActivity(intent);
                    fragment.dismiss();
                } else {
                    fragment.dismiss();
                }
                return;
            default:
                DialogFragment dialogFragment = dialog;
                int id = v.getId();
                if (id == R.id.common_normal_dialog_fragment_left_button) {
                    // dismissAllowingStateLoss lets the dialog close even after the host's state
                    // has been saved.
                    dialogFragment.dismissAllowingStateLoss();
                } else if (id == R.id.common_normal_dialog_fragment_right_button) {
                    // The right button clears the session but leaves the dialog open here; any
                    // other button id does nothing.
                    CommonUtils.clearSession();
                }
                return;
        }
    }

    public final int action;
}
