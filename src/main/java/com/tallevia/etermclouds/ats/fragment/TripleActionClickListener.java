/*
 * Sends RuleSearchFragment clicks to search confirmation, search or cancel, based on a code fixed
 * at construction.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;

/**
 * 三操作点击委托类
 * <p>
 * 按 action 的取值调用 RuleSearchFragment 中对应的点击处理方法。
 */
public final class TripleActionClickListener implements View.OnClickListener {

    public final RuleSearchFragment self;
    public final int action;

    public TripleActionClickListener(RuleSearchFragment self, int action) {
        this.action = action;
        this.self = self;
    }

    /*
     * 事件入口：0、1 各有处理方法，其余取值走 default 分支
     */
    @Override
    public final void onClick(View v) {
        // 0 confirms and 1 searches. Every other value, such as 2 or -1, cancels.
        switch (action) {
            case 0: {
                RuleSearchFragment.onSearchConfirmClick(self, v);
                break;
            }
            case 1: {
                RuleSearchFragment.onSearchClick(self, v);
                break;
            }
            default: {
                RuleSearchFragment.onCancelClick(self, v);
                break;
            }
        }
    }
}
