/*
 * Shows the user's profile on a drawer-based screen with a title bar whose right-hand icon is
 * hidden. The city field reads "province,city" and the number field reads certno, both taken from
 * the user info stored in AppPrefs.
 */
package com.tallevia.etermclouds.mine.fragment

import android.os.Bundle
import android.view.View
import app.prefs.AppPrefs
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseDrawerFragment
import com.tallevia.mrt.vrc.tiptextview.VRCTipTextView

/**
 * 个人信息
 */
class UserInfoFragment : BaseDrawerFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_user_info
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun setupView() {
        super.setupView()
        mTitleBar.setTitle(R.string.home_user_info)
        mTitleBar.titleBarRightImageView.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation, so later changes in AppPrefs show only after the view is
        // created again.
        val cityInfo = AppPrefs.getInstance()?.userInfo
        // For example, province Zhejiang and city Hangzhou give "Zhejiang,Hangzhou".
        view?.findViewById<VRCTipTextView>(R.id.user_city)?.setText("${cityInfo?.cityInfo?.province},${cityInfo?.cityInfo?.city}")
        view?.findViewById<VRCTipTextView>(R.id.user_number)?.setText(cityInfo?.cityInfo?.certno)
    }
}
