/*
 * Drawer fragment for managing filter rules; its getLayoutRes throws AbstractMethodError instead
 * of returning a layout id.
 */
package com.tallevia.etermclouds.ats.fragment;

import com.tallevia.etermclouds.common.base.BaseDrawerFragment;

/**
 * ATS过滤规则管理
 *
 */
public class ATSRuleManageFragment extends BaseDrawerFragment {

    @Override
    protected int getLayoutRes() {
        throw new AbstractMethodError();
    }

}
