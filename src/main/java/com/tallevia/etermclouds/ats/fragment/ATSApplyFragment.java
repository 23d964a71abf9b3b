/*
 * Fragment where a user enters a name and two email values and asks for the service to be enabled.
 * setupView creates the ApplyPresenter with this fragment as its SimpleCallback, gives all three
 * fields one shared editor-action handler, and attaches the countdown listener to the TimerButton.
 * A tap on that button reads the three fields and passes them, with a new request object, to the
 * presenter. onAction, the callback route back from the presenter, starts the countdown. setupView
 * needs the bound fields already set, since it calls methods on them.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSApplyRequest;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.mrt.vrc.timerbutton.TimerButton;
import app.callback.SimpleCallback;
import app.di.CommonUtils;
import input.EditorActionHandler;
import presenter.ApplyPresenter;
import app.util.Throttle;

/**
 * 申请开通ATS的页面
 *
 */
public class ATSApplyFragment extends BaseDrawerFragment implements SimpleCallback {

    // 请求接口对象
    private transient ApplyPresenter presenter;
    /**
     * Package-private so the generated binding in this package can assign it and set it back to
     * null on unbind.
     */
    @BindView(R.id.ats_apply_name)
    transient EditText mNameET;
    @BindView(R.id.ats_apply_email1)
    transient EditText mEmail1ET;
    @BindView(R.id.ats_apply_email2)
    transient EditText mEmail2ET;
    @BindView(R.id.ats_apply_get)
    transient TimerButton mTimerButton;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        // 加载布局
        return R.layout.fragment_ats_apply;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // 设置国际化资源
        mTitleBar.setTitle(R.string.home_menu_ats_open);
        // 隐藏右侧菜单
        mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);

        // Passing this fragment as the callback is what makes onAction the path by which the
        // presenter reaches the countdown.
        presenter = new ApplyPresenter(this, ApiService.api());

        final FragmentActivity activity = getActivity();
        // One listener instance serves all three fields; it is built from the hosting activity,
        // which getActivity returns as null when the fragment is not attached.
        final TextView.OnEditorActionListener handler = new EditorActionHandler(activity);
        mNameET.setOnEditorActionListener(handler);
        mEmail1ET.setOnEditorActionListener(handler);
        mEmail2ET.setOnEditorActionListener(handler);

        // The listener keeps the button's look in step with the countdown: a countdown background
        // and disabled state while running, and the idle text and normal background once it ends.
        mTimerButton.setListener(new TimerButton.TimerListener() {
            @Override
            public void onStart() {
                mTimerButton.setBackgroundResource(R.drawable.register_get_sms_btn_bg);
                // When the button is locked its enabled state is left untouched; otherwise it is
                // disabled for the countdown.
                if (!mTimerButton.isLocked()) {
                    mTimerButton.setEnabled(false);
                }
                // Shows the starting count at once instead of leaving the old label until the
                // first tick arrives.
                onTick(mTimerButton.getRemainingSeconds());
            }

            @Override
            public void onTick(int remainSeconds) {
                // For example, 42 remaining seconds shows as "42s".
                mTimerButton.setText(remainSeconds + "s");
            }

            @Override
            public void onFinish() {
                // Undoes each change made in onStart, so the button is clickable again with its
                // idle label and normal background.
                mTimerButton.setEnabled(true);
                mTimerButton.setText(mTimerButton.getIdleText());
                mTimerButton.setBackgroundResource(R.drawable.common_btn_bg);
            }
        });
    }

    @Override
    public void onAction() {
        // 启动倒计时
        mTimerButton.start();
    }

    @OnClick(R.id.ats_apply_get)
    void getClick() {
        // This check sits on top of the binding's debouncing listener; when it reports true the
        // tap submits nothing.
        if (Throttle.isFastClick(800L)) {
            return;
        }
        // The values are read through findView by id, the same ids the bound fields use, rather
        // than through the fields.
        final String name = ((EditText) findView(R.id.ats_apply_name)).getText().toString();
        final String email1 = ((EditText) findView(R.id.ats_apply_email1)).getText().toString();
        final String email2 = ((EditText) findView(R.id.ats_apply_email2)).getText().toString();
        final ATSApplyRequest request = CommonUtils.newRequest(ATSApplyRequest.class);
        // When newRequest yields null, the tap ends here with no request sent and no message
        // shown.
        if (request != null) {
            presenter.submit(name, email1, email2, request);
        }
    }

}
