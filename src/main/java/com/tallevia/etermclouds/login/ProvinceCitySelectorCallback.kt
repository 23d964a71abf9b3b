/*
 * Receives the picker's choice and stores province and city on the fragment for saveCityInfo. It
 * shows them in the field joined by a comma, for example "Hebei,Shijiazhuang".
 */
package com.tallevia.etermclouds.login

import android.widget.TextView
import com.tallevia.etermclouds.R

class ProvinceCitySelectorCallback(val inputUserInfoFragment: InputUserInfoFragment) :
    CityPicker.OnCitySelectListener {
    override fun onCitySelected(province: String, city: String) {
        inputUserInfoFragment.province = province
        inputUserInfoFragment.city = city
        inputUserInfoFragment.findView<TextView>(R.id.user_province_et).text =
            "${province},${city}"
    }
}
