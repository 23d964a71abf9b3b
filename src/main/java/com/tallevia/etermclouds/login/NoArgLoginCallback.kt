/*
 * Zero-argument callback that makes the fragment's presenter fetch a new image code.
 */
package com.tallevia.etermclouds.login

import kotlin.jvm.internal.Lambda

internal class NoArgLoginCallback(
    private val fragment: ForeignLoginFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        ForeignLoginFragment.getPresenter(fragment).fetchImageCode()
    }
}
