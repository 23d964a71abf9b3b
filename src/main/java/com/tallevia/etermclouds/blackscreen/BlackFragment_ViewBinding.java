/*
 * Binds BlackFragment's views and click handlers in ButterKnife style. The constructor fills the
 * fragment's view fields from the source view and attaches eleven debounced click listeners that
 * call fragment methods. It keeps each clickable view in a field of its own. unbind undoes this
 * exactly once, nulling the fragment's fields, removing each listener and then delegating to the
 * base binding. Any field or listener added to the constructor needs a matching clear in unbind.
 */
package com.tallevia.etermclouds.blackscreen;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment_ViewBinding;

/**
 * 黑屏 Fragment 视图绑定
 * <p>
 * 注入 {@link BlackFragment} 的控件并绑定 11 个点击事件。
 */
public class BlackFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind uses null to mean it has already run.
     */
    private BlackFragment target;
    // 设置了点击监听的控件，unbind 时清除
    private View leftHeaderView;
    private View titleSelfView;
    private View menuButtonView;
    private View seoButtonView;
    private View igButtonView;
    private View pnButtonView;
    private View pbButtonView;
    private View rtButtonView;
    private View closeButtonView;
    private View sendButtonView;
    private View avButtonView;

    public BlackFragment_ViewBinding(BlackFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each findRequired call throws if the id is missing from source. The quoted text only
        // names the field or method in that error message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.black_webview, "field 'mWebView'", WebView.class);
        target.twtNameTextview = Utils.findRequiredViewAsType(source, R.id.twt_name_textview, "field 'twtNameTextview'", TextView.class);
        target.twtFlowTextview = Utils.findRequiredViewAsType(source, R.id.twt_flow_textview, "field 'twtFlowTextview'", TextView.class);
        target.twtUsedFlowTextview = Utils.findRequiredViewAsType(source, R.id.twt_used_flow_textview, "field 'twtUsedFlowTextview'", TextView.class);
        target.mBlackBtnLayout = Utils.findRequiredViewAsType(source, R.id.black_btn_layout, "field 'mBlackBtnLayout'", LinearLayout.class);
        target.mBlackTitleContentLayout = Utils.findRequiredViewAsType(source, R.id.black_title_layout, "field 'mBlackTitleContentLayout'", LinearLayout.class);
        target.mBlackTitleLayout = Utils.findRequiredViewAsType(source, R.id.black_header_view, "field 'mBlackTitleLayout'", RelativeLayout.class);

        View view;
        // When a view backs both a field and a click method, it is looked up once and then cast,
        // so the fragment field and leftHeaderView refer to the same object.
        view = Utils.findRequiredView(source, R.id.left_header_view, "field 'mBlackUserIV' and method 'onLefeHeader'");
        target.mBlackUserIV = Utils.castView(view, R.id.left_header_view, "field 'mBlackUserIV'", ImageView.class);
        this.leftHeaderView = view;
        // The debouncing listener drops a second tap that arrives before it has re-enabled. The
        // anonymous class captures the constructor's target parameter, not this.target, so it
        // keeps the fragment reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onLefeHeader();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_title_self, "field 'mBlackSelfIV' and method 'selfClick'");
        target.mBlackSelfIV = Utils.castView(view, R.id.black_title_self, "field 'mBlackSelfIV'", ImageView.class);
        this.titleSelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.selfClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_menu_btn, "field 'mBlackMenu' and method 'slideMenuClick'");
        target.mBlackMenu = Utils.castView(view, R.id.black_menu_btn, "field 'mBlackMenu'", ImageView.class);
        this.menuButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.slideMenuClick();
            }
        });
        // This view has no click method, so the binding does not keep a reference to it. unbind
        // only nulls the fragment field.
        target.mBlackMenuView = Utils.findRequiredView(source, R.id.black_slide_men_view, "field 'mBlackMenuView'");
        // From here on, views are bound only for their click methods. No fragment field is set,
        // only the binding's own reference, which unbind uses.
        view = Utils.findRequiredView(source, R.id.black_btn_seo, "method 'seoClick'");
        this.seoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.seoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_btn_ig, "method 'igClick'");
        this.igButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.igClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_btn_pn, "method 'pnClick'");
        this.pnButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.pnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_btn_pb, "method 'pbClick'");
        this.pbButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.pbClick();
            }
        });
        // The rt button is wired to hideClick.
        view = Utils.findRequiredView(source, R.id.black_btn_rt, "method 'hideClick'");
        this.rtButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.hideClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_btn_close, "method 'closeClick'");
        this.closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.closeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_btn_send, "method 'sendClick'");
        this.sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.sendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_btn_av, "method 'avClick'");
        this.avButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.avClick();
            }
        });
    }

    @Override
    public void unbind() {
        BlackFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Dropping these references stops the fragment from holding views after unbind. Any
        // fragment method that reads them afterwards gets null.
        target.mWebView = null;
        target.twtNameTextview = null;
        target.twtFlowTextview = null;
        target.twtUsedFlowTextview = null;
        target.mBlackBtnLayout = null;
        target.mBlackTitleContentLayout = null;
        target.mBlackTitleLayout = null;
        target.mBlackUserIV = null;
        target.mBlackSelfIV = null;
        target.mBlackMenu = null;
        target.mBlackMenuView = null;

        // Each listener is removed before its reference is dropped. The listeners hold the
        // fragment, so a view that outlives the binding would otherwise keep the fragment
        // reachable and could still call into it.
        this.leftHeaderView.setOnClickListener(null);
        this.leftHeaderView = null;
        this.titleSelfView.setOnClickListener(null);
        this.titleSelfView = null;
        this.menuButtonView.setOnClickListener(null);
        this.menuButtonView = null;
        this.seoButtonView.setOnClickListener(null);
        this.seoButtonView = null;
        this.igButtonView.setOnClickListener(null);
        this.igButtonView = null;
        this.pnButtonView.setOnClickListener(null);
        this.pnButtonView = null;
        this.pbButtonView.setOnClickListener(null);
        this.pbButtonView = null;
        this.rtButtonView.setOnClickListener(null);
        this.rtButtonView = null;
        this.closeButtonView.setOnClickListener(null);
        this.closeButtonView = null;
        this.sendButtonView.setOnClickListener(null);
        this.sendButtonView = null;
        this.avButtonView.setOnClickListener(null);
        this.avButtonView = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
