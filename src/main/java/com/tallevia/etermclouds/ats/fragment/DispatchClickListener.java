/*
 * Turns a click on a NewRuleFragment view into a call to one of eleven static handlers on that
 * fragment. The handler is chosen by an int that is fixed when the listener is built, and the
 * clicked view is passed on unchanged.
 */
package com.tallevia.etermclouds.ats.fragment;

/**
 * NewRuleFragment 的点击委托类
 * <p>
 * 按 events 的取值调用 NewRuleFragment 中对应的点击处理方法。
 */
public final class DispatchClickListener implements android.view.View.OnClickListener {

    /**
     * The fragment given to every handler; it is held until the view drops this listener.
     */
    public final NewRuleFragment handler;
    public final int events;   // 事件类型标识

    public DispatchClickListener(NewRuleFragment handler, int events) {
        this.handler = handler;
        this.events = events;
    }

    /**
     * 点击事件总入口，未匹配到的 events 取值走 default 分支
     */
    @Override
    public final void onClick(android.view.View v) {
        // Codes 0 to 9 each have their own handler. Any other int, such as 10 or -1, calls
        // onRuleOptionClick, so a mistyped code quietly opens the rule-option handler.
        switch (events) {
            case 0: NewRuleFragment.onIssueTimeClick(handler, v); return;
            case 1: NewRuleFragment.onApplicationDateClick(handler, v); return;
            case 2: NewRuleFragment.onTicketRateClick(handler, v); return;
            case 3: NewRuleFragment.onCustomerSettingClick(handler, v); return;
            case 4: NewRuleFragment.onFirstFlightSettingClick(handler, v); return;
            case 5: NewRuleFragment.onFirstFlightWhiteClick(handler, v); return;
            case 6: NewRuleFragment.onFirstFlightUnlimitedClick(handler, v); return;
            case 7: NewRuleFragment.onPassengerListClick(handler, v); return;
            case 8: NewRuleFragment.onStateToggleClick(handler, v); return;
            case 9: NewRuleFragment.onSaveToggleClick(handler, v); return;
            default: NewRuleFragment.onRuleOptionClick(handler, v); return;
        }
    }
}
