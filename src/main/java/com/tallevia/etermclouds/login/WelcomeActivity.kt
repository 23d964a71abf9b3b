/*
 * Splash screen. It shows the app version, then takes one of two paths. If the privacy policy was
 * accepted, it starts an hourly update check and waits for EventMessage code 21 before going to
 * login. Otherwise it opens LoginActivity after a one-second delay. A welcome instance that is not
 * the task root finishes right away, so relaunching the app does not stack a second splash.
 * onDestroy cancels the delay and the timer, unregisters the subscriber and resets the API base
 * URL.
 */
package com.tallevia.etermclouds.login

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.di.AndroidUtils
import event.EventMessage
import app.manager.AppContextHolder
import app.prefs.AppPrefs
import app.util.Logger

import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseActivity
import com.tallevia.etermclouds.common.http.ApiService

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Timer
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelcomeActivity : BaseActivity() {

    /**
     * Holds the delayed-navigation subscription, so that onDestroy can cancel it before it fires.
     */
    @Transient
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Kept so onDestroy can cancel the periodic update task.
     */
    private var updateTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This return happens before any field is set up, so onDestroy's null-checked calls have
        // nothing to release.
        if (!this.isTaskRoot) {
            AppContextHolder.getInstance().finishCurrentActivity()
            return
        }
        compositeDisposable = CompositeDisposable()
        setContentView(R.layout.welcome_activity)
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            val varsionTV = findViewById<View>(R.id.welcome_hint_version_tv) as TextView
            varsionTV.text = " V" + info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.message
        }

        val b = AppPrefs.getInstance().privacyPolicy
        // privacyPolicy is true once the user has agreed; only then does the update check run.
        if (b) {
            Logger.info("OKInitManager", "onAgreePrivacyPolicy")
            // 检测升级
            var updateDownloadUtils = UpdateUtils(this, this)
            val timer = Timer(true)
            updateTimer = timer
            val timerTask = UpdateCheckTimerTask(updateDownloadUtils)
            // The first run comes after 1000 ms and then every 60 * 60 * 1000 = 3,600,000 ms (one
            // hour). Timer(true) is a daemon, so it does not keep the process alive.
            timer.schedule(timerTask, 1000, 60 * 60 * 1000)
            // Registration lets event() receive code 21, the only signal that moves this path on
            // to login.
            AndroidUtils.registerSubscriber(this)
        } else {
            navigateToLogin()
        }
    }

    /**
     * Waits DEFAULT_MODE = 1000 ms. Then it sets base URL mode 1, opens LoginActivity and finishes
     * this screen. Adding the Disposable lets onDestroy cancel navigation that has not happened
     * yet. Errors are ignored.
     */
    private fun navigateToLogin() {
        Logger.debug("WelcomeActivity", "延迟加载")
        Observable.just(1)
            .delay(DEFAULT_MODE.toLong(), TimeUnit.MILLISECONDS)
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable?.add(d)
                }

                override fun onNext(o: Int) {
                    ApiService.setBaseUrl(1)
                    val intent = Intent()
                    intent.setClass(this@WelcomeActivity, LoginActivity::class.java)
                    startActivity(intent)
                    AppContextHolder.getInstance().finishCurrentActivity()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {}
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(message: EventMessage<*>?) {
        // A null message or any code other than 21 is ignored. The handler runs on the main
        // thread, as set by ThreadMode.MAIN.
        if (message != null && message.code == 21) {
            navigateToLogin()
        }
    }

    /**
     * Cancels pending work and stops event delivery, so that no navigation or update check
     * outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable?.dispose()
        updateTimer?.cancel()
        ApiService.setBaseUrl(1)
        AndroidUtils.unregisterIfPresent(this)

    }

    companion object {
        /**
         * 1 * 1000 = 1000 ms, the delay used by navigateToLogin.
         */
        private val DEFAULT_MODE: Int = 1 * 1000
    }
}
