/*
 * Closes the PopupWindow it holds on any click, whatever action value it was given.
 */
package com.tallevia.etermclouds.ats.fragment;

/**
 * 点击后关闭持有的 PopupWindow
 */
public final class PopupDismissClickListener implements android.view.View.OnClickListener {

    // 任一取值的处理都只是关闭弹窗
    public final int action;
    public final android.widget.PopupWindow popupWindow;

    public PopupDismissClickListener(android.widget.PopupWindow popupWindow, int action) {
        this.action = action;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(android.view.View v) {
        // Every click calls dismiss on the same window passed to the constructor.
        popupWindow.dismiss();
    }
}
