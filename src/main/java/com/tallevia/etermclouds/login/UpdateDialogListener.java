/*
 * Button handler for update dialogs, picked by action. Action 0 asks for storage permission on the
 * right button, passing an UpdateCancelAction built from the download URL and the dialog, and
 * exits the app on any other button. Other actions hand the click to
 * UpdateUtils.onUpdateDialogClick.
 */
package com.tallevia.etermclouds.login;

import android.os.Process;
import android.view.View;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;

public final class UpdateDialogListener implements CommonNormalDialogFragment.IOnDialogButtonClickListener {
    public final UpdateUtils updateUtils;
    public final CommonNormalDialogFragment dialogFragment;
    public final String downloadUrl;

    public UpdateDialogListener(UpdateUtils updateUtils, CommonNormalDialogFragment dialogFragment, String downloadUrl, int action) {
        this.action = action;
        this.updateUtils = updateUtils;
        this.dialogFragment = dialogFragment;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void onDialogButtonClick(View v) {
        switch (action) {
            case 0: {
                UpdateUtils updateUtils = this.updateUtils;
                CommonNormalDialogFragment dialogFragment = this.dialogFragment;
                String downloadUrl = this.downloadUrl;
                if (v.getId() == R.id.common_normal_dialog_fragment_right_button) {
                    updateUtils.requestStoragePermission(new UpdateCancelAction(updateUtils, downloadUrl, dialogFragment));
                } else {
                    System.exit(0);
                    Process.killProcess(Process.myPid());
                    dialogFragment.dismiss();
                }
                return;
            }
            default:
                // Passes the same updateUtils, dialog and URL along with the clicked view.
                UpdateUtils.onUpdateDialogClick(this.updateUtils, this.dialogFragment, this.downloadUrl, v);
                return;
        }
    }

    public final int action;
}
