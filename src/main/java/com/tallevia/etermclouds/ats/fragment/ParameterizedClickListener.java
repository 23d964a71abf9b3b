/*
 * A single click listener type serves several list adapters and a confirm popup, each with its own
 * handler. Each constructor overload stores a fixed action code, the object to act on, a position
 * and a payload. onClick uses that code to cast the object and payload back to the types that
 * overload accepted. Because the fields are final and only the constructors set them, the code and
 * the stored types always stay matched.
 */
package com.tallevia.etermclouds.ats.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.tallevia.etermclouds.order.adapter.OrderListAdapter;
import com.tallevia.etermclouds.order.model.MatchedRule;
import com.tallevia.etermclouds.order.model.QtePrice;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import com.tallevia.etermclouds.order.view.PriceAdapter;
import com.tallevia.etermclouds.order.view.RuleAdapter;

import app.callback.ResultCallback;

/**
 * 参数化点击委托类
 * <p>
 * 持有 target / position / value，按 action 分派到弹窗或各 Adapter 的点击处理。
 */
public final class ParameterizedClickListener implements android.view.View.OnClickListener {

    /**
     * Set only by the overloads: 1 is an OrderListAdapter tag, 2 is an OrderListAdapter detail, 3
     * is a PopupWindow with a ResultCallback, 4 is a PriceAdapter and 5 is a RuleAdapter.
     */
    public final int action;
    public final Object target;
    /**
     * For the adapter cases this is the item's list position. For the popup case it is a button
     * index that decides whether the callback runs.
     */
    public final int position;
    public final Object value;

    /**
     * The two OrderListAdapter overloads differ only in the payload type. Passing a SaleItemVO
     * gives the detail action, and passing a String gives the tag action.
     */
    public ParameterizedClickListener(OrderListAdapter adapter, int position, SaleItemVO item) {
        this.action = 2;
        this.target = adapter;
        this.position = position;
        this.value = item;
    }

    public ParameterizedClickListener(OrderListAdapter adapter, int position, String tag) {
        this.action = 1;
        this.target = adapter;
        this.position = position;
        this.value = tag;
    }

    public ParameterizedClickListener(RuleAdapter adapter, int position, MatchedRule rule) {
        this.action = 5;
        this.target = adapter;
        this.position = position;
        this.value = rule;
    }

    public ParameterizedClickListener(PriceAdapter adapter, int position, QtePrice qte) {
        this.action = 4;
        this.target = adapter;
        this.position = position;
        this.value = qte;
    }

    public ParameterizedClickListener(PopupWindow popupWindow, int position, ResultCallback callback) {
        this.action = 3;
        this.target = popupWindow;
        this.position = position;
        this.value = callback;
    }

    /**
     * 点击方法：按 action 决定 target 与 value 的类型及调用的处理方法
     */
    @Override
    public final void onClick(View view) {
        // action is final and only ever 1–5, so default handles exactly case 5. Any other value
        // would fail the RuleAdapter cast.
        switch (action) {
            case 1:
                // The adapter handlers receive the clicked view as well as the stored position and
                // payload.
                OrderListAdapter.onTagClick((OrderListAdapter) target, position, (String) value, view);
                break;

            case 2:
                OrderListAdapter.onDetailClick((OrderListAdapter) target, position, (SaleItemVO) value, view);
                break;

            case 3:
                // 关闭弹窗，position 不为 1 时回调 "CONFRIM"
                android.widget.PopupWindow pw = (android.widget.PopupWindow) target;
                int btnPos = position;
                ResultCallback cb = (ResultCallback) value;
                // The popup is dismissed before the callback check, whatever the position. For
                // example, position 0 dismisses and then calls onResult, while position 1 only
                // dismisses.
                pw.dismiss();
                if (1 != btnPos) {
                    cb.onResult("CONFRIM");
                }
                break;

            case 4:
                PriceAdapter.onItemClick((PriceAdapter) target, position, (QtePrice) value, view);
                break;

            default:
                RuleAdapter.onRuleClick((RuleAdapter) target, position, (MatchedRule) value, view);
                break;
        }
    }
}
