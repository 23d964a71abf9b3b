/*
 * Dialog action that starts the download from url, clears the update-showing flag, then dismisses
 * the dialog.
 */
package com.tallevia.etermclouds.login

import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment

class UpdateCancelAction(
    val utils: UpdateUtils,
    private val url: String,
    private val dialog: CommonNormalDialogFragment
) : () -> Unit {
    override fun invoke() {
        UpdateUtils.startDownload(utils, url)
        UpdateUtils.setUpdateShowing(utils, false)
        dialog.dismiss()
    }
}
