package com.tallevia.etermclouds.login

class ForeignRegisterCallback0(private val fragment: ForeignRegisterFragment) : () -> Unit {
    override fun invoke() {
        fragment.onPickerCodeRequested()
    }
}
