/*
 * Sends a RulesListFragment click to adding a rule or to search, based on a code fixed at
 * construction.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;

/**
 * 双操作点击委托类
 * <p>
 * 按 type 的取值调用 RulesListFragment 中对应的点击处理方法。
 */
public final class DualActionClickListener implements View.OnClickListener {

    public final int type;
    public final RulesListFragment self;

    public DualActionClickListener(RulesListFragment self, int type) {
        this.type = type;
        this.self = self;
    }

    /*
     * 事件入口：type 为 0 时添加规则，其余取值走 default 分支
     */
    @Override
    public final void onClick(View v) {
        // Only 0 calls onAddRuleClick. Every other value, including negatives, calls
        // onSearchClick.
        switch (type) {
            case 0: {
                RulesListFragment.onAddRuleClick(self, v);
                break;
            }
            default: {
                RulesListFragment.onSearchClick(self, v);
                break;
            }
        }
    }
}
