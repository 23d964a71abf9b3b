/*
 * Drawer fragment for the query queue; its getLayoutRes throws AbstractMethodError instead of
 * returning a layout id.
 */
package com.tallevia.etermclouds.ats.fragment;

import com.tallevia.etermclouds.common.base.BaseDrawerFragment;

/**
 * ATS查询队列
 *
 */
public class ATSQueueFragment extends BaseDrawerFragment {

    @Override
    protected int getLayoutRes() {
        throw new AbstractMethodError();
    }

}
