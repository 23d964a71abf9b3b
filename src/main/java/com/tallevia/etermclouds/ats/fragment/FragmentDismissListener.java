package com.tallevia.etermclouds.ats.fragment;

import com.tallevia.etermclouds.flow.FlowAdministrationFragment;
import com.tallevia.etermclouds.login.LoginFragment;
import com.tallevia.etermclouds.main.JourneyListFragment;
import com.tallevia.etermclouds.order.OrderAdminFragment;

/**
 * PopupWindow 关闭监听
 * <p>
 * 弹窗关闭时按 action 通知对应的 Fragment。
 */
public final class FragmentDismissListener implements android.widget.PopupWindow.OnDismissListener {

    // 宿主对象，实际类型由 action 决定
    public final Object target;
    // 宿主类型判别
    public final int action;

    public FragmentDismissListener(LoginFragment target) {
        this.target = target;
        this.action = 2;
    }

    public FragmentDismissListener(FlowAdministrationFragment target) {
        this.target = target;
        this.action = 1;
    }

    public FragmentDismissListener(OrderAdminFragment target) {
        this.target = target;
        this.action = 4;
    }

    public FragmentDismissListener(JourneyListFragment target) {
        this.target = target;
        this.action = 3;
    }

    /**
     * 弹窗关闭时委托到对应 Fragment 的处理方法
     */
    @Override
    public final void onDismiss() {
        // The constructor overload fixes the code: 1 FlowAdministrationFragment, 2 LoginFragment, 3 JourneyListFragment, and default
        // OrderAdminFragment (set as 4). The cast in each branch depends on that pairing.
        switch (action) {
            case 1:
                FlowAdministrationFragment flow = (FlowAdministrationFragment) target;
                // 1.0F is full window opacity.
                flow.setWindowAlpha(1.0F);
                break;
            case 2:
                LoginFragment.resetWindowAlpha((LoginFragment) target);
                break;
            case 3:
                JourneyListFragment.onSearchPopupDismiss((JourneyListFragment) target);
                break;
            default:
                OrderAdminFragment.hideMask((OrderAdminFragment) target);
                break;
        }
    }
}
