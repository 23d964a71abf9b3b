/*
 * Lets the user pick one of several matched rules and, on confirm, sends a manual issue request
 * for the order under that rule. setRules fills the adapter that onCreateView attaches to the
 * list. The callback set through setCallback carries the order context. It must be an
 * OrderCallback whose response is a ManualHandlerResponse and whose extra is the order number, and
 * its listener receives the result of the manualIssue call.
 */
package com.tallevia.etermclouds.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.http.Api;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.order.model.ManualHandlerRequest;
import com.tallevia.etermclouds.order.model.ManualHandlerResponse;
import com.tallevia.etermclouds.order.model.MatchedRule;

import app.di.CommonUtils;
import app.idcard.AesEcbUtils;
import order.OrderCallback;
import order.OrderHelper;
import app.rx.RxUtil;

import io.reactivex.Observer;

import java.util.List;
import java.util.Objects;

/**
 * 政策规则有变
 */
public class RuleDialogFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    /**
     * 规则适配器
     */
    private RuleAdapter ruleAdapter;

    private transient Callback callback;

    public RuleDialogFragment() {

    }

    /**
     * Must be called before the dialog is shown; without it confirm does nothing.
     */
    public void setRules(Context context, List<MatchedRule> rules) {
        this.ruleAdapter = new RuleAdapter(context, rules);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rule_dialig_cancle:
                this.dismiss();
                break;
            case R.id.rule_dialig_confrim:
                // With no adapter or no selection, the click is ignored and the dialog stays open.
                if (ruleAdapter != null && ruleAdapter.getSelectedPosition() != -1) {
                    if (null != callback) {
                        int position = ruleAdapter.getSelectedPosition();
                        // Callback declares no methods, and any other implementation fails this
                        // cast with a ClassCastException.
                        OrderCallback orderCallback = (OrderCallback) callback;
                        OrderHelper orderHelper = orderCallback.orderHelper;
                        ManualHandlerResponse response = (ManualHandlerResponse) orderCallback.response;
                        String orderNo = (String) orderCallback.extra;
                        Observer listener = orderCallback.listener;
                        // orderHelper is only checked here; a null one throws before any request
                        // is built.
                        Objects.requireNonNull(orderHelper);
                        // The adapter position indexes response.getRules(), so the list given to
                        // setRules must hold the same rules in the same order.
                        MatchedRule rule = response.getRules().get(position);
                        String orderId = response.getOrderId();
                        ManualHandlerRequest request = CommonUtils.newRequest(ManualHandlerRequest.class);
                        request.setOrderNo(orderNo);
                        request.setOrderId(orderId);
                        // Every request carries the fixed action ISSUE_ORDER, plus the chosen
                        // rule's id and token.
                        request.setAction("ISSUE_ORDER");
                        request.setRuleId(rule.getRuleId());
                        request.setAtsToken(rule.getAtsToken());
                        Api api = ApiService.api();
                        // The request goes to manualIssue as the map built by
                        // AesEcbUtils.objectToMap, and the caller's listener is subscribed to the
                        // result rather than this dialog, which is dismissed right after.
                        RxUtil.subscribe(api.manualIssue(AesEcbUtils.objectToMap(request)), listener);
                    }
                    // The dialog is dismissed once a rule is selected, even when no callback was
                    // set and no request was sent.
                    this.dismiss();
                }
                break;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.date_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rule_dialog_layout, container);
        v.findViewById(R.id.rule_dialig_cancle).setOnClickListener(this);
        v.findViewById(R.id.rule_dialig_confrim).setOnClickListener(this);
        ListView ruleListViEww = (ListView) v.findViewById(R.id.rule_list_view);
        if (ruleAdapter != null) {
            ruleListViEww.setAdapter(ruleAdapter);
        }
        return v;
    }

    public interface Callback {
    }
}
