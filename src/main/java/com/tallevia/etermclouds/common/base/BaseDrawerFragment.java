/*
 * Wraps a fragment's screen in a SlidingPaneLayout, so sliding the content panel open acts as back
 * navigation. onCreateView follows BaseFragment's flow, with the sliding pane as root: the
 * subclass layout goes inside the base content area, then views are bound, the title bar is wired
 * and setupView runs. Sliding is turned off while a progress overlay is shown and turned back on
 * when it is hidden.
 */
package com.tallevia.etermclouds.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.KeyboardUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.widget.SlidingPaneLayout;

public abstract class BaseDrawerFragment extends BaseFragment implements SlidingPaneLayout.PanelSlideListener {
    /**
     * The panel view whose opening onPanelOpened treats as a swipe-back.
     */
    @BindView(R.id.base_drawer_content_frame_layout)
    FrameLayout mShadowRightView;
    private SlidingPaneLayout slidingPaneLayout;


    public View inflateContent(LayoutInflater inflater, ViewGroup container, boolean isAttachContainer) {
        // When isAttachContainer is true, the subclass layout is attached to the container and the
        // container itself is returned.
        return inflater.inflate(getLayoutRes(), container, isAttachContainer);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // slidingPaneLayout is set in onCreateView, so this must not run before the view exists.
        slidingPaneLayout.setEnabled(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        slidingPaneLayout = (SlidingPaneLayout) inflater.inflate(R.layout.base_drawer_fragment, container, false);
        mContentLayout = slidingPaneLayout.findViewById(R.id.base_content_layout);
        // The subclass content goes into base_content_layout, which is also the layout findView
        // searches.
        inflateContent(inflater, mContentLayout, true);
        // Binding runs after inflation so that ids from both the base and subclass layouts
        // resolve, including mTitleBar, which is used just below.
        mBind = ButterKnife.bind(this, slidingPaneLayout);
        slidingPaneLayout.setPanelSlideListener(this);
        mTitleBar.setOnClickListener(view -> {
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
                default:
                    break;
            }
        });
        if (isShowTitleBar()) {
            mTitleBar.setVisibility(View.VISIBLE);
            setupStatus(mTitleBar);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
        setupView();
        return slidingPaneLayout;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {

    }

    @Override
    public void onPanelOpened(View view) {
        if (mShadowRightView == view) {
            // Opening the content panel means the screen was swiped aside, so this goes back and
            // hides the keyboard for that view.
            mBaseActivity.onBackPressed();
            KeyboardUtils.hideKeyboardForView(view);
        }
    }

    @Override
    public void onPanelClosed(View view) {

    }

    @Override
    public void showProgress(boolean isCancelable) {
        super.showProgress(isCancelable);
        // Blocks swiping while progress is shown, and hideProgress turns it back on.
        slidingPaneLayout.setEnabled(false);
    }

}
