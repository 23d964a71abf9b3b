/*
 * Full-width confirmation dialog with a title, scrollable content and either one or two buttons.
 * The setters only store fields, and onCreateView reads those fields when it inflates the layout,
 * so they take effect only if called before the view is created. Each button runs its dismiss
 * check on click and closes the dialog only when the check returns true. The default checks always
 * return true. showIfNotShowing shows the fragment only when no dialog exists yet or the existing
 * one is hidden.
 */
package app.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.collections.FunctionBase
import app.databinding2.OkBaseDialogBinding
import app.ext.setTextOrDefault
import app.ext.setTextOrDefaultRes
import com.tallevia.etermclouds.R

open class ConfirmDialogFragment : DialogFragment() {

    /**
     * 是否可被点击空白区域取消弹窗。
     */
    private var cancelable = true

    /**
     * 按钮模式。
     */
    private var buttonMode = BUTTON_MODE_CANCEL_AND_OK

    /**
     * dialog 标题。
     */
    private var title = ""

    /**
     * dialog 消息内容。
     */
    private var content = ""

    /**
     * 取消按钮文本。
     */
    private var leftButtonText = ""

    /**
     * 确定按钮文本。
     */
    private var rightButtonText = ""

    /**
     * 单按钮文本。
     */
    private var singleButtonText = ""

    /**
     * 单按钮点击后判断是否能关闭 dialog 的逻辑。
     */
    private var singleButtonDismissCheck : Function0<Boolean> = AlwaysTrueCheckTwo.instance

    /**
     * 左按钮点击后判断是否能关闭 dialog 的逻辑。
     */
    private var leftButtonDismissCheck : Function0<Boolean> = AlwaysTrueCheckThree.instance

    /**
     * 右按钮点击后判断是否能关闭 dialog 的逻辑。
     */
    private var rightButtonDismissCheck : Function0<Boolean> = AlwaysTrueCheckOne.instance

    /**
     * Null until onCreateView inflates the layout, whose root it then returns.
     */
    private var binding: OkBaseDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCancelable(cancelable)
        OkBaseDialogBinding.inflate(inflater, container, false).also {
            this.binding = it
            it?.run {
                // Lets long content scroll inside the TextView.
                tvContent.movementMethod = ScrollingMovementMethod.getInstance()
                // Both flags come from the mode: BUTTON_MODE_OK gives true then false, and the
                // two-button mode gives false then true.
                setCancelVisible(BUTTON_MODE_OK == buttonMode)
                setConfirmVisible(BUTTON_MODE_CANCEL_AND_OK == buttonMode)

                setTextOrDefaultRes(tvTitle,title,R.string.home_hint_bingding_title)
                setTextOrDefault(tvContent,content,"")

                // Any mode other than the two constants leaves both buttons without text or click
                // handlers.
                when (buttonMode) {
                    BUTTON_MODE_OK -> {
                        setTextOrDefaultRes(btRight, singleButtonText,R.string.common_sure)
                        btRight.setOnClickListener  {
                            // Returning false keeps the dialog open, so a check can hold it while
                            // input is rejected.
                            if (singleButtonDismissCheck.invoke()) {
                                // Unlike dismiss, this does not throw when the fragment state has
                                // already been saved.
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    BUTTON_MODE_CANCEL_AND_OK -> {
                        setTextOrDefaultRes(btLeft,leftButtonText,R.string.common_cancel)

                        setTextOrDefaultRes(btRight,rightButtonText,R.string.common_sure)

                        btLeft.setOnClickListener  {
                            if (leftButtonDismissCheck.invoke()) {
                                dismissAllowingStateLoss()
                            }
                        }
                        btRight.setOnClickListener {
                            if (rightButtonDismissCheck.invoke()) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }

        return binding?.root
    }


    override fun onStart() {
        // The window is null when the fragment is not shown as a dialog. These params are set
        // before super.onStart, which shows the dialog.
        dialog?.window?.apply {
            //宽度铺满屏幕
            attributes.width = resources.displayMetrics.widthPixels
            // The transparent window background lets the layout's own background and margins be
            // seen.
            setBackgroundDrawableResource(R.color.transparent)
        }
        super.onStart()
    }

    fun setTitle(title : String) {
        this.title = title
    }

    fun setContent(content : String) {
        this.content = content
    }

    /**
     * The check replaces the always-true default and runs on every left-button click.
     */
    fun setLeftButtonDismissCheck(check : Function0<Boolean>) {
        leftButtonDismissCheck = check
    }

    /** The right button is the confirming one ("sure"); the left one cancels. */
    fun setRightButtonDismissCheck(check : Function0<Boolean>) {
        rightButtonDismissCheck = check
    }

    /**
     * Only 1 (single button) and 2 (cancel and ok) are handled in onCreateView.
     */
    fun setButtonMode(mode : Int) {
        buttonMode = mode
    }

    fun showIfNotShowing(manager : FragmentManager?) {
        // A null dialog means it was never created or has been destroyed; both cases allow
        // showing.
        var shouldShow = dialog == null
        dialog?.run {
            if(!isShowing) {
               shouldShow = true
            }
        }

        if(shouldShow){
            manager?.let {
                // With a null manager nothing is shown.
                show(it,"")
            }
        }
    }

    companion object {

        /** 只显示一个确定按钮。 */
        private const val BUTTON_MODE_OK = 1

        /** 显示取消和确定两个按钮。 */
        private const val BUTTON_MODE_CANCEL_AND_OK = 2
    }

    /**
     * Stateless singletons used as the default dismiss checks; FunctionBase supplies arity 0.
     */
    private class AlwaysTrueCheckOne private constructor() : FunctionBase<Boolean>(0), Function0<Boolean> {
        companion object {
            val instance = AlwaysTrueCheckOne()
        }

        override fun invoke(): Boolean {
            return true
        }
    }

    private class AlwaysTrueCheckTwo private constructor() :FunctionBase<Boolean>(0), Function0<Boolean> {
        companion object {
            val instance = AlwaysTrueCheckTwo()
        }

        override fun invoke(): Boolean {
            return true
        }
    }

    private class AlwaysTrueCheckThree private constructor() : FunctionBase<Boolean>(0), Function0<Boolean> {
        companion object {
            val instance = AlwaysTrueCheckThree()
        }

        override fun invoke(): Boolean {
            return true
        }
    }
}
