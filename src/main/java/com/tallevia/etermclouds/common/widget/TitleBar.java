/*
 * A FrameLayout that, once inflated from XML, fills itself with title_bar_layout and binds five
 * child views through ButterKnife. Its setters then switch between paired views that share a slot.
 * The title text pairs with the custom layout, and the right image pairs with the operation text,
 * so showing one hides the other. The child fields stay null until onFinishInflate runs, so the
 * setters and getters need that call to have happened first.
 */
package com.tallevia.etermclouds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;

/**
 * 标题栏
 */
public class TitleBar extends FrameLayout {

    @BindView(R.id.title_bar_left_image_view)
    ImageView mTitleBarLeftImageView;

    @BindView(R.id.title_bar_title_text_view)
    TextView mTitleBarTitleTextView;

    @BindView(R.id.title_bar_right_image_view)
    ImageView mTitleBarRightImageView;

    @BindView(R.id.title_bar_operation_text_view)
    TextView mTitleBarOperationTextView;

    @BindView(R.id.title_bar_custom_layout)
    FrameLayout mTitleBarCustomLayout;

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // region get方法

    public ImageView getTitleBarLeftImageView() {
        return mTitleBarLeftImageView;
    }

    public ImageView getTitleBarRightImageView() {
        return mTitleBarRightImageView;
    }

    public TextView getTitleBarTitleTextView() {
        return mTitleBarTitleTextView;
    }

    public TextView getTitleBarOperationTextView() {
        return mTitleBarOperationTextView;
    }

    public FrameLayout getTitleBarCustomLayout() {
        return mTitleBarCustomLayout;
    }
    // endregion

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // inflate标题栏
        LayoutInflater.from(getContext()).inflate(R.layout.title_bar_layout, TitleBar.this, true);

        // Binding must follow the inflate, because the bound ids exist only in the inflated
        // layout; binding earlier would throw for missing required views.
        ButterKnife.bind(this, TitleBar.this);
    }

    /**
     * 设置自定义布局
     *
     * @param view 用到的自定义布局
     */
    public void setCustomView(View view) {
        mTitleBarTitleTextView.setVisibility(GONE);
        mTitleBarCustomLayout.setVisibility(VISIBLE);
        // Custom views pile up across calls, since earlier ones are never removed; setTitle later
        // hides this layout without emptying it.
        mTitleBarCustomLayout.addView(view);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);

        // One listener serves the bar and three of its children, so callers tell the sources apart
        // by view id; the title text and custom layout get no listener.
        mTitleBarLeftImageView.setOnClickListener(l);
        mTitleBarRightImageView.setOnClickListener(l);
        mTitleBarOperationTextView.setOnClickListener(l);
    }

    public void setOperationText(String operation) {
        // Showing operation text always hides the right image, so the two never appear together.
        mTitleBarRightImageView.setVisibility(GONE);
        mTitleBarOperationTextView.setVisibility(VISIBLE);
        mTitleBarOperationTextView.setText(operation);
    }

    public void setOperationText(int resId) {
        // resId must name a string resource, otherwise getString throws.
        setOperationText(getResources().getString(resId));
    }

    public void setTitle(String title) {
        mTitleBarCustomLayout.setVisibility(GONE);
        mTitleBarTitleTextView.setVisibility(VISIBLE);
        mTitleBarTitleTextView.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }
}
