/*
 * Routes clicks on NewRuleFragment controls to one of thirty static handlers on that fragment. The
 * int given at construction picks the handler. ClickBinder is one place that creates these
 * listeners from a code. Nothing changes after construction, so one instance always calls the same
 * handler with the same fragment and the clicked view.
 */
package com.tallevia.etermclouds.ats.fragment;

/**
 * 多操作点击委托类
 * <p>
 * 按 actions 的取值调用 host 中对应的点击处理方法。
 */
public final class MultiActionClickListener implements android.view.View.OnClickListener {

    /**
     * The fragment passed as the first argument to whichever handler the code selects.
     */
    public final NewRuleFragment host;
    public final int actions;  // 操作类型标识

    /**
     * One instance is needed for each control and code pair. Reusing an instance for two controls
     * makes both call the same handler.
     */
    public MultiActionClickListener(NewRuleFragment host, int actions) {
        this.host = host;
        this.actions = actions;
    }

    /**
     * 点击入口，未匹配到的 actions 取值走 default 分支
     */
    @Override
    public final void onClick(android.view.View v) {
        // Codes 0 to 28 map one to one onto the cases below. Changing a case number changes which
        // handler every existing caller reaches, so new handlers should take new numbers rather
        // than shift the old ones.
        switch (actions) {
            case 0:
                NewRuleFragment.onSubmitConfirmClick(host, v);
                break;
            case 1:
                NewRuleFragment.onCancelConfirmClick(host, v);
                break;
            case 2:
                NewRuleFragment.onManualReviewOpenClick(host, v);
                break;
            case 3:
                NewRuleFragment.onManualReviewCloseClick(host, v);
                break;
            case 4:
                NewRuleFragment.onPriceTestOpenClick(host, v);
                break;
            case 5:
                NewRuleFragment.onPriceTestCloseClick(host, v);
                break;
            case 6:
                NewRuleFragment.onBasicSettingClick(host, v);
                break;
            case 7:
                NewRuleFragment.onFlightRateSettingClick(host, v);
                break;
            case 8:
                NewRuleFragment.onQteClick(host, v);
                break;
            case 9:
                NewRuleFragment.onDfsClick(host, v);
                break;
            case 10:
                NewRuleFragment.onEiSettingClick(host, v);
                break;
            case 11:
                NewRuleFragment.onEiModeClick(host, v);
                break;
            case 12:
                NewRuleFragment.onByoModeClick(host, v);
                break;
            case 13:
                NewRuleFragment.onTcSettingClick(host, v);
                break;
            case 14:
                NewRuleFragment.onTcModeClick(host, v);
                break;
            case 15:
                NewRuleFragment.onFpSettingClick(host, v);
                break;
            case 16:
                NewRuleFragment.onFpModeClick(host, v);
                break;
            case 17:
                NewRuleFragment.onEditCancelClick(host, v);
                break;
            case 18:
                NewRuleFragment.onEditClick(host, v);
                break;
            case 19:
                NewRuleFragment.onPaySettingClick(host, v);
                break;
            case 20:
                NewRuleFragment.onPayClick(host, v);
                break;
            case 21:
                NewRuleFragment.onSaveClick(host, v);
                break;
            case 22:
                NewRuleFragment.onRrClick(host, v);
                break;
            case 23:
                NewRuleFragment.onTicketMachineSettingClick(host, v);
                break;
            case 24:
                NewRuleFragment.onAirlineCompanyClick(host, v);
                break;
            case 25:
                NewRuleFragment.onDepartureCityClick(host, v);
                break;
            case 26:
                NewRuleFragment.onArrivalCityClick(host, v);
                break;
            case 27:
                NewRuleFragment.onTicketCompanyClick(host, v);
                break;
            case 28:
                NewRuleFragment.onShippingDivisionClick(host, v);
                break;
            // Any code outside 0 to 28, such as 29, 100 or -1, opens the passenger settings
            // handler.
            default:
                NewRuleFragment.onPassengerSettingClick(host, v);
                break;
        }
    }
}
