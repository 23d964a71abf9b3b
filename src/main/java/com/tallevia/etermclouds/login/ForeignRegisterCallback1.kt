package com.tallevia.etermclouds.login

class ForeignRegisterCallback1(private val fragment: ForeignRegisterFragment) : (Int) -> Unit {
    override fun invoke(input: Int) {
        fragment.onPickerVerifyRequested(input)
    }
}
