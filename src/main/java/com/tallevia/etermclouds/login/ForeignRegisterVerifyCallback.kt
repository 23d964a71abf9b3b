/*
 * Function object that takes an Int and passes it unchanged to the fragment's
 * onPickerVerifyRequested.
 */
package com.tallevia.etermclouds.login

class ForeignRegisterVerifyCallback(private val fragment: ForeignRegisterFragment) : (Int) -> Unit {
    override fun invoke(input: Int) {
        fragment.onPickerVerifyRequested(input)
    }
}
