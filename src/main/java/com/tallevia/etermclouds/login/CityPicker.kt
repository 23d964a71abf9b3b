/*
 * Builds a two-level province and city picker. loadAddressData fills two parallel lists, where the
 * province at index i owns the city list at index i. showPicker hands both lists to an
 * OptionsPickerBuilder dialog and passes each choice as strings to the OnCitySelectListener. The
 * picked indices are kept in selectItem, so the next showPicker opens on the last choice.
 */
package com.tallevia.etermclouds.login

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import com.tallevia.etermclouds.login.model.AddressModel
import com.tallevia.pickerview.builder.OptionsPickerBuilder

class CityPicker {
    private val provinces: ArrayList<String> = ArrayList()
    private val cities: ArrayList<ArrayList<String>> = ArrayList()
    /**
     * Holds the last chosen province and city indices. They start at 0,0 and change only after a
     * pick, so showPicker's check reads them before any pick has happened.
     */
    private val selectItem = arrayOf(0, 0)
    private var listener: OnCitySelectListener? = null
    private var context: Context? = null

    constructor()

    constructor(listener: OnCitySelectListener?, context: Context?) {
        this.listener = listener
        this.context = context
    }

    /**
     * 页面加载省份城市数据
     *
     * @param data
     */
    fun loadAddressData(data: HashMap<String, List<AddressModel>?>) {
        // 将所有省市数据加载到省市列表
        for ((key, value) in data) {
            // A group with a null or empty list, or whose first entry has a null remark, is
            // skipped before anything is added, so provinces and cities stay the same length.
            // Province order follows the HashMap's iteration order, and each call appends without
            // clearing, so loading twice repeats every province.
            val province = value?.firstOrNull()?.remark ?: continue
            provinces.add(province)

            val cityLists = ArrayList<String>()
            if (value != null) {
                for (a in value) {
                    // Entries with a null cityName are dropped, so a province can end up with an
                    // empty city list, which showPicker rejects when that province is the selected
                    // one.
                    a.cityName?.let { cityLists.add(it) }
                }
            }
            cities.add(cityLists)
        }
    }

    /**
     * 显示省市选择器
     */
    fun showPicker() {
        // 数据有效性检测
        if (provinces.size < 1 || provinces.size != cities.size ||
            provinces[selectItem[0]].isEmpty() ||
            cities.getOrNull(selectItem[0])?.getOrNull(selectItem[1]).isNullOrEmpty()
        ) {
            Toast.makeText(context, "城市数据异常", Toast.LENGTH_SHORT).show()
            return
        }

        // The callback reports the names at the picked indices, with empty strings if an index is
        // out of range, then saves the indices for the next opening.
        val pvOptions = OptionsPickerBuilder(context) { options1: Int, option2: Int, _, _ ->
            val province = provinces.getOrNull(options1) ?: ""
            val city = cities.getOrNull(options1)?.getOrNull(option2) ?: ""
            listener?.onCitySelected(province, city)

            selectItem[0] = options1
            selectItem[1] = option2
        }
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .setSelectOptions(selectItem[0], selectItem[1])
            .build<String>()
        pvOptions.setPicker(provinces, cities as List<MutableList<String>>)
        pvOptions.show()
    }

    /**
     * 城市选择接口
     */
    interface OnCitySelectListener {
        /**
         * 获取省市选择结果
         *
         * @param province
         * @param city
         */
        fun onCitySelected(province: String, city: String)
    }

}
