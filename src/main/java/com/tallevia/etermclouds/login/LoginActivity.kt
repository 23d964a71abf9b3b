/*
 * Routes app start: a stored user with token, phone and device number counts as logged in.
 * Complete city info then leads to the gesture screen or the main page, by preference. Incomplete
 * city info leads to login plus the personal-info form. Anyone else gets the login form.
 */
package com.tallevia.etermclouds.login

import android.os.Bundle
import android.text.TextUtils
import app.prefs.AppPrefs
import app.idcard.CommonUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseActivity

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //非第一次登录,直接跳转到手势或者主页
        val userInfo = AppPrefs.getInstance().getUserInfo()
        if (userInfo != null
            && !TextUtils.isEmpty(userInfo.token)
            && !TextUtils.isEmpty(userInfo.phoneNum)
            && !TextUtils.isEmpty(userInfo.deviceNum)
        ) {
            if (!userInfo.cityInfo?.certno.isNullOrEmpty()
                && !userInfo.cityInfo?.province.isNullOrEmpty()
                && !userInfo.cityInfo?.city.isNullOrEmpty()
            ) {
                val gesture = AppPrefs.getInstance().gestureLuck
                if (gesture) {
                    val bundle = Bundle()
                    // The bundle is empty, so the gesture fragment gets no arguments.
                    addFragment(GestureCommonFragment().apply { arguments = bundle })
                } else {
                    LoginHelper.openMainWithLanguage(this)
                }
            } else { //城市信息不完整,打开登录页面,并展示输入个人信息的界面
                // The login fragment goes in first, and the info form replaces it in the same
                // container.
                replaceFragmentNoAnim(LoginFragment.newInstance(), R.id.base_content, false)
                replaceFragmentNoAnim(InputUserInfoFragment(), R.id.base_content, false)
            }
        } else { //未登录,打开登录页面
            replaceFragmentNoAnim(LoginFragment.newInstance(), R.id.base_content, false)
        }
        // Applied in every branch, after routing.
        CommonUtils.setStatusBarColor(this, null, 0, 0, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
