/*
 * Shows a dialog with one list of adult cabin prices and one of child prices, and reports which
 * rows were chosen. setPrices must run before the view is created: it builds an adapter only for a
 * non-empty list, and onCreateView hides the section of any list that has no adapter. Confirm
 * needs a selection in every shown list, then dismisses the dialog and passes both positions to
 * the Callback, with -1 for a hidden list.
 */
package com.tallevia.etermclouds.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.order.model.QtePrice;

import app.di.AndroidUtils;

import java.util.List;

/**
 * 自选舱位DialogFragment
 */
public class PriceDialogFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    /**
     * 成人舱位适配器
     */
    private PriceAdapter adultPriceAdapter;
    /**
     * 儿童舱位适配器
     */
    private PriceAdapter childPriceAdapter;

    private ListView adultPriceListView;
    private ListView childPriceListView;

    private TextView adultNoticeView;
    private TextView childNoticeView;

    private transient Callback callback;

    public PriceDialogFragment() {

    }

    /**
     * An empty or null list on a later call keeps the adapter from the earlier call rather than
     * clearing it.
     */
    public void setPrices(Context context, List<QtePrice> adultList, List<QtePrice> childList) {
        if (!AndroidUtils.isNullOrEmpty(adultList)) {
            adultPriceAdapter = new PriceAdapter(context, adultList);
        }
        if (!AndroidUtils.isNullOrEmpty(childList)) {
            childPriceAdapter = new PriceAdapter(context, childList);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.price_dialig_cancle:
                this.dismiss();
                break;
            case R.id.price_dialig_confrim:
                // Both positions start at -1, so a list without an adapter reports -1 to
                // onConfirm.
                int adtPosition = -1, childPosition = -1;
                if (adultPriceAdapter != null && adultPriceAdapter.getCount() != 0) {
                    adtPosition = adultPriceAdapter.getSelectedPosition();
                    // A shown list with nothing selected ends the click here, and the dialog stays
                    // open with no message from this class.
                    if (adtPosition == -1) {
                        break;
                    }
                }
                if (childPriceAdapter != null && childPriceListView.getCount() != 0) {
                    childPosition = childPriceAdapter.getSelectedPosition();
                    if (childPosition == -1) {
                        break;
                    }
                }
                // Without a callback, confirm does nothing and the dialog also stays open.
                if (null != callback) {
                    this.dismiss();
                    callback.onConfirm(adtPosition, childPosition);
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
        View v = inflater.inflate(R.layout.price_dialog_layout, container);
        v.findViewById(R.id.price_dialig_cancle).setOnClickListener(this);
        v.findViewById(R.id.price_dialig_confrim).setOnClickListener(this);
        adultNoticeView = (TextView) v.findViewById(R.id.price_notify_adt);
        childNoticeView = (TextView) v.findViewById(R.id.price_notify_child);
        adultPriceListView = (ListView) v.findViewById(R.id.price_list_view);
        childPriceListView = (ListView) v.findViewById(R.id.child_price_list_view);
        // Visibility follows the adapter: a null or empty adult list in setPrices leaves it null,
        // and the whole adult section is removed with GONE.
        v.findViewById(R.id.adt_price_layout).setVisibility(adultPriceAdapter == null ? View.GONE : View.VISIBLE);
        if (adultPriceAdapter != null) {
            // The adapter gets its notice text view through setHintView before it is attached to
            // the list.
            adultPriceAdapter.setHintView(adultNoticeView);
            adultPriceListView.setAdapter(adultPriceAdapter);
        }
        v.findViewById(R.id.child_price_layout).setVisibility(childPriceAdapter == null ? View.GONE : View.VISIBLE);
        if (childPriceAdapter != null) {
            childPriceAdapter.setHintView(childNoticeView);
            childPriceListView.setAdapter(childPriceAdapter);
        }
        return v;
    }

    public interface Callback {
        /**
         * adtIndex and chdIndex are adapter positions in the lists given to setPrices, or -1 when
         * that list was not shown.
         */
        void onConfirm(int adtIndex, int chdIndex);
    }
}
