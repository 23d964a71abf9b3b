/*
 * Forwards the picked integer to the fragment presenter's security-code check, then reports the
 * picker as dismissed.
 */
package com.tallevia.etermclouds.login

import kotlin.jvm.internal.Lambda

internal class IntLoginCallback(
    private val fragment: ForeignLoginFragment
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {
        ForeignLoginFragment.getPresenter(fragment).checkSecurityCode(value)
        fragment.onPickerDismissed(null)
    }
}
