/*
 * Sets a MultiActionClickListener on the given TextView, so its clicks go to the NewRuleFragment
 * handler that code n selects.
 */
package com.tallevia.etermclouds.ats.fragment;

/**
 * 点击事件绑定类
 */
public final class ClickBinder {

    /**
     * 为控件设置 MultiActionClickListener
     */
    public static void bindClick(NewRuleFragment r, int n, android.widget.TextView t) {
        t.setOnClickListener(new MultiActionClickListener(r, n));
    }
}
