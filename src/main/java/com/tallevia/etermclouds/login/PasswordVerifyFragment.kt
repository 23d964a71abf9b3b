/*
 * Asks the signed-in user for a password in a CommonNormalDialogFragment and checks it with the
 * server before finishing the host activity. The right button encrypts the entry, sets verified
 * and sends validateThirdPassword. PasswordVerifyObserver then drives the progress view and calls
 * finishWithResult on every outcome. The verified flag decides whether finishWithResult posts
 * event 23, and it is reset as it is read, so one success posts the event once however many exit
 * paths run afterwards.
 */
package com.tallevia.etermclouds.login

import account.AccountDisplayFormatter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import app.manager.AppContextHolder
import com.bumptech.glide.Glide
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.WFXApplication
import com.tallevia.etermclouds.common.base.BaseFragment
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.http.RxHttpUtils
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment
import com.tallevia.etermclouds.main.model.UserVO
import com.tallevia.etermclouds.mine.model.TYAddTwtRequestModel
import event.EventMessage
import app.di.CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import app.prefs.AppPrefs
import app.idcard.AesEcbUtils
import app.idcard.AesEncryptor

class PasswordVerifyFragment : BaseFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_pwd_verification
    }

    /**
     * The inflated view is kept only for its progress overlay. Input happens in the dialog
     * configured below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_pwd_verification, container, false)

        // 初始化界面
        dialogFragment.setTitle(getString(R.string.home_hint_bingding_title)) //设置标题

        dialogFragment.setMessage(getString(R.string.login_password_modify)) //设置消息内容


        // 是否显示底部按钮
        dialogFragment.setIsBottomButtonShow(false)

        // 是否显示左右按钮
        dialogFragment.setIsLeftRightButtonShow(true)

        // 输入框最大长度
        dialogFragment.setEditTextMaxLength(45)

        // 是否有输入框
        dialogFragment.setIsWithEditText(true)
        dialogFragment.setHintText(getString(R.string.mine_input_pwd_error))
        // 是否是密码
        dialogFragment.setHintIsAddPassword(true)

        //设置左右按钮的文字
        dialogFragment.setLeftButtonText(getString(R.string.download_dialog_btn_cancle))
        dialogFragment.setRightButtonText(getString(R.string.download_dialog_btn_determine))

        //点击按钮的回调
        dialogFragment.setIOnDialogButtonClick(object : CommonNormalDialogFragment.IOnDialogButtonClickListener {
            override fun onDialogButtonClick(v: View) {

                // An empty entry only shows a toast and sends nothing. Any other button dismisses
                // the dialog and finishes with verified still false, so no event is posted.
                if (v.id == R.id.common_normal_dialog_fragment_right_button) {
                    dialogFragment.getEditTextContent()
                    val userName: String = dialogFragment.getEditTextContent()
                    if (TextUtils.isEmpty(userName)) {
                        Toast.makeText(WFXApplication.getInstance(), WFXApplication.getInstance().getString(R.string.mine_input_pwd_hint),
                                Toast.LENGTH_SHORT).show()
                    } else {
                        var userVo: UserVO? = null
                        val accountBean = AppPrefs.getInstance().getUserInfo()
                        if (accountBean != null) {
                            userVo = accountBean
                        }
                        val tyAddTwtRequestModel =
                            CommonUtils.newRequest(TYAddTwtRequestModel::class.java)
                        // Without saved user info, the screen finishes, a toast is shown and
                        // AccountDisplayFormatter is reset, and no request is sent.
                        if (userVo == null) {
                            finishWithResult()
                            app.idcard.CommonUtils.showToast(
                                activity, getString(R.string.net_work_prompt_1001)
                            )
                            AccountDisplayFormatter.getInstance().reset()
                        } else {
                            tyAddTwtRequestModel.twtAccountNum = userVo.model.twtAccountNum
                            // The typed password is AES-encrypted with the sign secret before it
                            // goes into the request model.
                            tyAddTwtRequestModel.twtPassword =
                                (AesEncryptor.encryptAes(app.idcard.CommonUtils.getSignSecret(),
                                        userName))

                            // Set before subscribing, so the dismiss listener, which finishes only
                            // when verified is false, leaves closing to the observer.
                            verified = true
                            ApiService.api()
                                .validateThirdPassword(
                                    AesEcbUtils
                                        .objectToMap(tyAddTwtRequestModel)
                                ).compose(RxHttpUtils.handleResult())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(PasswordVerifyObserver())
                        }
                    }
                } else {
                    dialogFragment.dismiss()
                    finishWithResult()
                }
            }
        })
        // The dialog is shown on the activity's fragment manager. Without an activity it is not
        // shown at all.
        if (activity != null) {
            val fm = activity?.supportFragmentManager
            if (fm != null) {
                dialogFragment.show(fm, CommonNormalDialogFragment::class.java.getName())
            }

        }
        // Registered after show. Closing the dialog with no check in flight finishes the activity
        // without event 23.
        dialogFragment.setmOnDismissListenerDialog { v ->
            if (!verified) {
                finishWithResult()
            }
        }

        initProgressView2(view)

        return view
    }

    private val dialogFragment =
        CommonNormalDialogFragment()

    /**
     * Every destruction posts event 50 and finishes the activity, whatever path led here.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(EventMessage<Any>(50))
        activity?.finish()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes through finishWithResult. The method returns true for every key, so all
        // keys are reported as handled.
        if ((event?.keyCode ?: 0) == KeyEvent.KEYCODE_BACK) {
            finishWithResult()
        }
        return true
    }

    private var verified = false

    /**
     * After a successful check verified is true, so the first call posts event 23 and resets the
     * flag. Later calls from onComplete or the dismiss listener see false and only finish the
     * activity.
     */
    private fun finishWithResult() {
        if (verified) {
            verified = false
            EventBus.getDefault().post(EventMessage<Any>(23))
        }
        val activity = activity ?: return
        activity.finish()
    }

    private var progressBar: ImageView? = null
    private var progressLayout: FrameLayout? = null

    private fun initProgressView2(view: View) {
        progressBar = view.findViewById(R.id.base_progress_bar)
        progressLayout = view.findViewById(R.id.base_progress_bar_layout)
    }

    /**
     * Returns early until initProgressView2 has found both views. With start false, the overlay
     * becomes visible but the spinner image stays hidden.
     */
    fun showProgress2(start: Boolean) {
        if (progressLayout == null || progressBar == null) {
            return
        }
        progressLayout?.visibility = View.VISIBLE
        progressBar?.visibility = View.VISIBLE
        if (start) {
            Glide.with(mBaseActivity).asGif().load(R.mipmap.ic_progtess).into(progressBar!!)
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    fun hideProgress2() {
        if (progressBar == null) {
            return
        }
        Glide.with(mBaseActivity).clear(progressBar!!)
        progressBar?.visibility = View.GONE
        progressLayout?.visibility = View.GONE
    }

    inner class PasswordVerifyObserver :
        BaseFragment.ProgressRxHttpHandle<BaseOperationResponse<*>>() {
        /**
         * The disposable is added to mComDis, and the animated spinner starts as soon as the
         * request is subscribed.
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            mComDis.add(d)
            showProgress2(true)
        }

        override fun onNext(bor: BaseOperationResponse<*>) {
            super.onNext(bor)
            hideProgress2()

            finishWithResult()
            val result = AppContextHolder.getInstance().getContext().getString(
                R.string.order_remind_toast_hint_srcuss_re
            )
            Toast.makeText(WFXApplication.getInstance(), result, Toast.LENGTH_SHORT).show()
        }

        /**
         * verified is cleared before finishing, so a failed check never posts event 23.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            hideProgress2()
            verified = false
            finishWithResult()
        }

        /**
         * By the time a successful stream completes, onNext has already reset verified, so this
         * call only finishes the activity.
         */
        override fun onComplete() {
            super.onComplete()
            finishWithResult()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): PasswordVerifyFragment {
            // The arguments bundle is empty.
            val args = Bundle()

            val fragment = PasswordVerifyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
