/*
 * Static helpers for the login flow. They map language codes, check a login report for missing
 * fields, and save encrypted credentials and user info to AppPrefs. They also apply the saved
 * language before entering MainActivity. openMainWithLanguage reads the stored languageMode. A
 * numeric mode goes to applyLanguageAndEnter, which saves the mode, switches the resources locale
 * and restarts into MainActivity as a fresh task. Any other value opens MainActivity with the
 * locale left as it is.
 */
package com.tallevia.etermclouds.login

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration

import app.idcard.AesEcbUtils
import app.manager.AppContextHolder
import app.prefs.AppPrefs

import com.tallevia.etermclouds.blackscreen.widget.BlackUtil
import com.tallevia.etermclouds.common.WFXApplication
import com.tallevia.etermclouds.common.utils.KeyUtils
import com.tallevia.etermclouds.login.model.TYLoginReportModel
import com.tallevia.etermclouds.main.MainActivity
import com.tallevia.etermclouds.main.model.CityInfo
import com.tallevia.etermclouds.main.model.UserVO

import java.util.Locale
import java.util.regex.Pattern

object LoginHelper {

    /**
     * Maps a language code string to a locale tag: "1" gives zh_TW and "2" gives en_US. Anything
     * else, including null or "0", falls back to zh_CN, in line with the 0/1/2 modes in
     * applyLanguageAndEnter.
     */
    @JvmStatic
    fun languageToLocaleTag(language: String?): String = when (language) {
        "1" -> "zh_TW"
        "2" -> "en_US"
        else -> "zh_CN"
    }

    @JvmStatic
    fun isReportIncomplete(model: TYLoginReportModel): Boolean {
        // A report counts as incomplete if any of the three fields that saveLoginInfo packs into
        // CityInfo is null or empty.
        return model.province.isNullOrEmpty() ||
            model.city.isNullOrEmpty() ||
            model.certno.isNullOrEmpty()
    }

    /**
     * Encrypts email and password separately to hex with AesEcbUtils, using the key from KeyUtils,
     * and stores both in the foreign-user fields of AppPrefs.
     */
    @JvmStatic
    fun storeEncryptedKey(userEmail: String?, userPwd: String?) {
        val keyUtils = KeyUtils()
        val encryptedEmail = AesEcbUtils.encryptToHex(userEmail, keyUtils.getDESKEY())
        AppPrefs.getInstance().foreignUserEmail = encryptedEmail
        AppPrefs.getInstance().foreignUserPwd = AesEcbUtils.encryptToHex(userPwd, keyUtils.getDESKEY())
    }

    @JvmStatic
    fun saveLoginInfo(loginReport: TYLoginReportModel?, mDeviceNum: String) {
        // A null report saves nothing, not even the push settings.
        if (loginReport != null) {
            // The message config list is stored separately from the user object, under the
            // "_push_set" key.
            AppPrefs.getInstance().putObject(loginReport.messageConfigList, "_push_set")
            val token = loginReport.token
            val userName = loginReport.userName
            val loginType = loginReport.loginType
            val realName = loginReport.realName
            val email = loginReport.email
            val accountList = loginReport.accountList
            val cityInfo = CityInfo(loginReport.province, loginReport.city, loginReport.certno)
            // The account list is passed through BlackUtil.getUseTwt, and the result, not the raw
            // list, goes into UserVO.
            val tWTWarnAccounts = BlackUtil.getUseTwt(accountList)
            val userVO = UserVO(token, mDeviceNum, userName, tWTWarnAccounts)
            userVO.loginType = loginType
            userVO.cityInfo = cityInfo
            userVO.realName = realName
            userVO.email = email
            // All optional fields are set on UserVO before setUserInfo, so the stored object is
            // complete in a single write.
            AppPrefs.getInstance().setUserInfo(userVO)
        }
    }

    @JvmStatic
    fun applyLanguageAndEnter(languageMode: Int, activity: Activity) {
        // The mode is saved as a string first, so that openMainWithLanguage finds it on the next
        // launch.
        AppPrefs.getInstance().setLanguageMode(languageMode.toString() + "")
        var configuration: Configuration? = null
        val resources = activity.applicationContext.resources
        val dm = resources.displayMetrics
        configuration = resources.configuration
        // Mode 0 selects simplified Chinese, 1 traditional Chinese and 2 English. Any other number
        // clears the configuration and application locale but leaves Locale.getDefault unchanged.
        when (languageMode) {
            0 -> {
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
                configuration.locale = Locale.SIMPLIFIED_CHINESE
                WFXApplication.getInstance().setLocale(Locale.SIMPLIFIED_CHINESE)
            }
            1 -> {
                Locale.setDefault(Locale.TRADITIONAL_CHINESE)
                configuration.locale = Locale.TRADITIONAL_CHINESE
                WFXApplication.getInstance().setLocale(Locale.TRADITIONAL_CHINESE)
            }
            2 -> {
                Locale.setDefault(Locale.ENGLISH)
                configuration.locale = Locale.ENGLISH
                WFXApplication.getInstance().setLocale(Locale.ENGLISH)
            }
            else -> {
                configuration.locale = null
                WFXApplication.getInstance().setLocale(null)
            }
        }
        // The changed configuration must reach the application resources before MainActivity
        // starts, so that the new activity inflates with the chosen locale.
        resources.updateConfiguration(configuration, dm)
        val intent = Intent()
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so no activity built with
        // the old locale survives; finish() also ends the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.setClass(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    @JvmStatic
    fun openMainWithLanguage(activity: Activity) {
        // Only a languageMode made of digits goes through applyLanguageAndEnter; for example, "2"
        // switches to English. A null or non-numeric value skips the locale change.
        if (AppPrefs.getInstance().languageMode != null) {
            val pattern1 = Pattern.compile("[0-9]*")
            val isNum = pattern1.matcher(AppPrefs.getInstance().languageMode)
            if (isNum.matches()) {
                applyLanguageAndEnter(AppPrefs.getInstance().languageMode.toInt(), activity)
                return
            }
        }
        // In the fallback path, MainActivity opens on top and the caller is closed through
        // AppContextHolder instead of finish().
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        AppContextHolder.getInstance().finishActivity(activity)
    }
}
