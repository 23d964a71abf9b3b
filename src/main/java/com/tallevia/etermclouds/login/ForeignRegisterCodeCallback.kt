/*
 * Function object with no arguments that hands each call to the fragment's onPickerCodeRequested.
 */
package com.tallevia.etermclouds.login

class ForeignRegisterCodeCallback(private val fragment: ForeignRegisterFragment) : () -> Unit {
    override fun invoke() {
        fragment.onPickerCodeRequested()
    }
}
