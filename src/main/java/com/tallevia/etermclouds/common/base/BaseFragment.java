/*
 * Wraps each screen's layout in a shared frame with a title bar, a progress overlay and an error
 * hint, and ties the screen's Rx subscriptions and keyboard to its lifecycle. onAttach must run
 * first, because it sets the host activity, the disposable container and the main-thread handler
 * that the other methods use. onCreateView inflates the base layout, nests the subclass layout
 * from getLayoutRes inside it, binds the views and calls setupView, and onDestroy unbinds and
 * disposes. Requests made through ProgressRxHttpHandle post handler messages that show the overlay
 * on subscribe and hide it on completion or error. While the overlay is showing, the back key is
 * consumed.
 */
package com.tallevia.etermclouds.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.di.AndroidUtils;
import app.idcard.CommonUtils;
import app.util.KeyboardUtils;

import com.bumptech.glide.Glide;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.common.widget.TitleBar;
import com.tallevia.etermclouds.main.MainActivity;

public abstract class BaseFragment extends Fragment implements BaseActivity.KeyDownListener, BaseView {
    /**
     * Message codes read by ProgressHandler.handleMessage. ProgressRxHttpHandle posts
     * MSG_SHOW_PROGRESS and MSG_HIDE_PROGRESS.
     */
    private static final int MSG_SHOW_PROGRESS = 0x00;
    private static final int MSG_HIDE_PROGRESS = 0x01;
    private static final int MSG_HIDE_NOT_BACK_PROGRESS = 0x02;
    private static final int MSG_SHOW_NOT_BACK_PROGRESS = 0x03;
    protected transient Unbinder mBind;
    protected transient ProgressHandler myHandler;
    @BindView(R.id.base_progress_bar_layout)
    transient FrameLayout mBaseProgressBarLayout;
    @BindView(R.id.base_progress_bar)
    transient ImageView mProgressBar;
    @BindView(R.id.base_error_hint_layout)
    transient LinearLayout mBaseErrorHintLayout;
    @BindView(R.id.base_error_hint_text_view)
    transient TextView mBaseErrorHintTextView;
    @BindView(R.id.base_background_view)
    transient View mBackgroundView;
    @BindView(R.id.base_title_bar)
    protected TitleBar mTitleBar;
    /**
     * Cast from the attaching context, so the fragment must be attached to a BaseActivity or
     * onAttach throws ClassCastException.
     */
    protected transient BaseActivity mBaseActivity;
    /**
     * The container that holds the subclass layout. findView searches only inside it.
     */
    protected transient FrameLayout mContentLayout;
    /**
     * Created in onAttach and cleared and disposed in onDestroy, so subscriptions added through
     * addDisposable end with the fragment.
     */
    public transient CompositeDisposable mComDis;
    /**
     * True while the progress overlay is up. onKeyDown reads it to swallow back presses.
     */
    private transient boolean isProgressbarShowing;
    /**
     * Whether back may dismiss the current overlay. Each showProgress call sets it.
     */
    private transient boolean mProgressbarCancelable;


    private void handleTitleBarClick(View view) {
        // Dispatches title bar clicks by the clicked child's id. Ids not listed are ignored.
        switch (view.getId()) {
            case R.id.title_bar_left_image_view:
                onLeftButtonClick();
                break;
            case R.id.title_bar_operation_text_view:
                onOperationTextClick();
                break;
            case R.id.title_bar_right_image_view:
                onRightButtonClick();
                break;
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        mComDis.add(disposable);
    }

    public <T extends View> T findView(int id) {
        // Searches only the subclass content, not the base frame, and needs onCreateView to have
        // run.
        return mContentLayout.findViewById(id);
    }

    protected String geTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public void goBack() {
        // Navigation is forwarded only when the host is MainActivity. Any other host ignores it.
        if (mBaseActivity instanceof MainActivity) {
            ((MainActivity) mBaseActivity).onBackPressed();
        }
    }

    public void goHome() {
        if (mBaseActivity instanceof MainActivity) {
            ((MainActivity) mBaseActivity).goHome();
        }
    }

    @Override
    public void hideProgress() {
        // The null check skips hiding before the views are bound.
        if (mProgressBar != null) {
            // Glide's clear stops the animated GIF loaded by showProgress before the view is
            // hidden.
            Glide.with(mBaseActivity).clear(mProgressBar);
            mProgressBar.setVisibility(View.GONE);
            mBaseProgressBarLayout.setVisibility(View.GONE);
            isProgressbarShowing = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mBaseActivity = (BaseActivity) context;
        mComDis = new CompositeDisposable();
        // Created on the thread that calls onAttach, which is the main thread, so its messages
        // change views on the UI thread whichever thread the Rx callbacks run on.
        myHandler = new ProgressHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_layout, container, false);
        mContentLayout = view.findViewById(R.id.base_content_layout);
        // The subclass layout is attached into base_content_layout before binding, so that views
        // from both layouts resolve.
        inflater.inflate(getLayoutRes(), mContentLayout, true);
        mBind = ButterKnife.bind(this, view);
        mTitleBar.setOnClickListener(this::handleTitleBarClick);
        if (isShowTitleBar()) {
            mTitleBar.setVisibility(View.VISIBLE);
            setupStatus(mTitleBar);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
        // setupView runs last, after binding and title bar setup, so subclasses can use bound
        // views there.
        setupView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBind != null) {
            mBind.unbind();
        }
        if (mComDis != null) {
            // clear() drops the current subscriptions, and dispose() also makes the container
            // dispose anything added later.
            mComDis.clear();
            mComDis.dispose();
        }
        KeyboardUtils.hideKeyboard(mBaseActivity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A showing overlay always consumes back, but it is dismissed only if it was shown as
        // cancelable. For example, after showProgress(false), back is blocked without closing the
        // overlay.
        if (keyCode == KeyEvent.KEYCODE_BACK && isProgressbarShowing) {
            if (mProgressbarCancelable) {
                hideProgress();
            }
            return true;
        }
        return false;
    }

    protected abstract int getLayoutRes();

    protected void onLeftButtonClick() {
        mBaseActivity.onBackPressed();
    }

    protected void onOperationTextClick() {
    }

    @OnClick(R.id.base_error_hint_reload_button)
    void onReload() {
        setErrorLayoutVisibility(false);
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each screen resets the API base URL selection when it comes to
        // the front.
        ApiService.setBaseUrl(1);
    }

    protected void onRightButtonClick() {
        // The right title button clears the back stack through BaseActivity.goHome.
        mBaseActivity.goHome();
    }



    /**
     * An inner class, so it uses this fragment's handler and disposable container. Extend it for
     * requests that should drive the progress overlay.
     */
    public abstract class ProgressRxHttpHandle<T> extends RxHttpHandle<T> {

        protected ProgressRxHttpHandle() {

        }

        @Override
        public void onComplete() {
            super.onComplete();
            myHandler.sendMessage(myHandler.obtainMessage(MSG_HIDE_PROGRESS));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            myHandler.sendMessage(myHandler.obtainMessage(MSG_HIDE_PROGRESS));

        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Adding the subscription here lets onDestroy dispose it along with the fragment.
            mComDis.add(d);
            // Posted through the handler so the overlay changes run on the main thread.
            myHandler.sendMessage(myHandler.obtainMessage(MSG_SHOW_PROGRESS));
        }
    }

    protected void registerEventBus() {
        AndroidUtils.registerSubscriber(this);
    }

    public void reload() {
    }

    public void setErrorHintText(String text) {
        mBaseErrorHintTextView.setText(text);

    }

    public void setErrorHintText(int text) {
        mBaseErrorHintTextView.setText(text);
    }

    public void setErrorLayoutVisibility(boolean visibility) {
        if (visibility) {
            mBaseErrorHintLayout.setVisibility(View.VISIBLE);
        } else {
            mBaseErrorHintLayout.setVisibility(View.GONE);
        }

    }

    protected void setupStatus(View statusView) {
        this.setupStatus(statusView, R.mipmap.bg_change);

    }

    protected void setupStatus(View statusView, int drawableRes) {
        this.setupStatusPadding(statusView);
        statusView.setBackgroundResource(drawableRes);
    }

    protected void setupStatusPadding(View targetView) {
        // Looks up the platform's status bar height dimension by name. When the id is not found,
        // the height stays -1.
        int navigationBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int navigationBarHeight = -1;
        if (navigationBarId > 0) {
            navigationBarHeight = getResources().getDimensionPixelSize(navigationBarId);
        }
        // Top padding moves the title bar's content below the status bar.
        targetView.setPadding(0, navigationBarHeight, 0, 0);
    }

    protected void setupView() {
    }

    @Override
    public void showErrorDialog(int R_error_hint) {
        CommonUtils.showTipDialog(getActivity().getSupportFragmentManager(), R_error_hint, CommonNormalDialogFragment.class.getName());
    }

    public void showErrorDialog(String hintInfo) {
        CommonUtils.showMessageDialog(getActivity().getSupportFragmentManager(), hintInfo, CommonNormalDialogFragment.class.getName());
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    public void showProgress(boolean isCanCancel) {
        mProgressbarCancelable = isCanCancel;
        // Returns without changing anything when the views are not bound yet.
        if (mBaseProgressBarLayout == null || mProgressBar == null) {
            return;
        }
        mBaseProgressBarLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        isProgressbarShowing = true;
        // Cancelable progress shows the animated GIF over a background view. Non-cancelable
        // progress keeps the overlay layout visible with the spinner and background hidden, and it
        // still blocks back.
        if (isCanCancel) {
            Glide.with(mBaseActivity).asGif().load(R.mipmap.ic_progtess).into(mProgressBar);
            mProgressBar.setVisibility(View.VISIBLE);
            mBackgroundView.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mBackgroundView.setVisibility(View.GONE);
        }

    }

    public void showProgressBar(boolean isShow) {
        if (mProgressBar == null) return;
        if (isShow) {
            Glide.with(mBaseActivity).asGif().load(R.mipmap.ic_progtess).into(mProgressBar);
            mProgressBar.setVisibility(View.VISIBLE);
            mBackgroundView.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mBackgroundView.setVisibility(View.GONE);
            isProgressbarShowing = false;
        }
        // The overlay layout follows isShow, while isProgressbarShowing is reset only when hiding.
        mBaseProgressBarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    public void showProgressNonBack(boolean isShow) {
        if (isShow) {
            // Loads the same resource as a plain image with a placeholder, not through asGif.
            Glide.with(mBaseActivity).load(R.mipmap.ic_progtess).placeholder(R.mipmap.loading).into(mProgressBar);

            mProgressBar.setVisibility(View.VISIBLE);
            mBackgroundView.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mBackgroundView.setVisibility(View.GONE);
            isProgressbarShowing = false;
        }
        // Visibility is set again from isShow, so the outcome matches the branch above.
        mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(mBaseActivity, getActivity().getString(resId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mBaseActivity, msg, Toast.LENGTH_LONG).show();
    }

    protected void unregisterEventBus() {
        AndroidUtils.unregisterIfPresent(this);
    }

    protected boolean isShowTitleBar() {
        // Subclasses override this to return true, which shows the title bar with status bar
        // padding.
        return false;
    }

    private class ProgressHandler extends Handler {
        ProgressHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // MSG_SHOW_PROGRESS marks the overlay as showing through showProgress(true) and loads
            // the GIF through showProgressBar(true). MSG_HIDE_PROGRESS resets the flag through
            // showProgressBar(false).
            switch (msg.what) {
                case MSG_SHOW_PROGRESS:
                    showProgress(true);
                    showProgressBar(true);
                    break;
                case MSG_HIDE_PROGRESS:
                    showProgressBar(false);
                    break;
                case MSG_SHOW_NOT_BACK_PROGRESS:
                    showProgressNonBack(true);
                    break;
                case MSG_HIDE_NOT_BACK_PROGRESS:
                    showProgressNonBack(false);
                    break;
                default:
                    break;
            }
        }
    }
}
