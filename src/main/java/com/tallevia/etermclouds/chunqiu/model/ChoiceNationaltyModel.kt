/*
 * Prepares a country list for an alphabetical index. setNationaltiy sorts the list in place by the
 * uppercased first character of countryNamePinyin and sets isShowLetter on each entry that starts
 * a new letter group. It then appends the entries to an observable list that a bound view reads.
 * The sort has to come first, because the marking compares each entry only with its neighbour. A
 * null or empty input adds nothing.
 */
package com.tallevia.etermclouds.chunqiu.model

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import app.di.AndroidUtils
import com.tallevia.etermclouds.common.base.BaseViewModel
import model.CountryItem
import java.util.Collections

/**
 * Description: choice nationality model
 */

class ChoiceNationaltyModel : BaseViewModel() {
    /**
     * setNationaltiy appends to this list and never clears it, so repeated calls add up.
     */
    var mNationaltyList: ObservableList<CountryItem> = ObservableArrayList()


    /**
     * change nationality
     * 根据数据自动分类出不同的字母
     */
    private fun changeNationality(nationalityList: ArrayList<CountryItem>): ArrayList<CountryItem> {
        if (AndroidUtils.isNullOrEmpty(nationalityList)) return nationalityList
        //traversal all list to get the nationality model
        for ((i, country) in nationalityList.withIndex()) {
            // The loop stops at the last index because each step reads entry i + 1.
            if (i == nationalityList.size - 1)
                break
            // If either pinyin is empty, the next entry's flag is left as it was, and a null
            // pinyin throws at !!. Otherwise entry i + 1 shows a letter when its first letter
            // differs from entry i's, so A, A, B gives true, false, true.
            val oldCharacter = nationalityList[i]?.countryNamePinyin?.length
            var currPinyinCode: String?
            var lastPinyinCodeTemp: String?
            if (oldCharacter!! >= 1 && nationalityList[i + 1]?.countryNamePinyin?.length!! >= 1) {
                currPinyinCode = nationalityList[i].countryNamePinyin?.substring(0, 1)?.uppercase()
                lastPinyinCodeTemp = nationalityList[i + 1].countryNamePinyin?.substring(0, 1)?.uppercase()
                nationalityList[i + 1].isShowLetter = currPinyinCode != lastPinyinCodeTemp
            }
            // A list with a single entry breaks before reaching this, so that entry keeps its
            // previous isShowLetter.
            if (i == 0)
                country.isShowLetter = true
        }

        return nationalityList
    }

    fun getNationalityList(nationalityList: ArrayList<CountryItem>): ArrayList<CountryItem> {
        // Only the first uppercased character is compared, and Collections.sort is stable, so
        // entries keep their input order within a letter group. A null pinyin throws.
        Collections.sort(nationalityList, Comparator<CountryItem> { o1, o2 ->
            o1.countryNamePinyin!!.uppercase()[0]
                    .compareTo(o2.countryNamePinyin!!.uppercase()[0])
        })
        return nationalityList
    }

    /**
     * Set nationality adapter
     */
    fun setNationaltiy(nationalityList: ArrayList<CountryItem>?) {
        if (!AndroidUtils.isNullOrEmpty(nationalityList)) {
            //for index
            getNationalityList(nationalityList!!)
            changeNationality(nationalityList)
            mNationaltyList.addAll(nationalityList)
        }
    }


}
