/*
 * Routes a view click to the static click handler of one of six list adapters, so each row can get
 * a listener that carries its adapter and row index. A constructor records the adapter with a kind
 * code, and onClick casts the target back by that code and passes on the position and the clicked
 * view. Kind 6, OrderRemindAdapter, has no case of its own and is reached through the default
 * branch.
 */
package com.tallevia.etermclouds.blackscreen.adapter;

import android.view.View;

import com.tallevia.etermclouds.mine.adapter.AccountAdapter;
import com.tallevia.etermclouds.mine.adapter.AccountBindTypeAdapter;
import com.tallevia.etermclouds.order.adapter.OrderRemindAdapter;
import com.tallevia.etermclouds.order.adapter.SaleItemAdapter;

import ui.adapter.LanguageSwitchAdapter;

public final class AdapterClickListener implements View.OnClickListener {

    // Selects which adapter type this listener forwards the click to.
    public final int kind;
    /**
     * Typed as Object because the adapters share no common type here; onClick casts it according
     * to kind.
     */
    public final Object target;
    /**
     * The row index as it was at bind time, not looked up at click time. The owning adapter must
     * rebind after rows move for this index to stay correct.
     */
    public final int position;

    public AdapterClickListener(BlackHistoryAdapter target, int position) {
        kind = 0;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(SaleItemAdapter target, int position) {
        kind = 5;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(AccountAdapter target, int position) {
        kind = 3;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BlackHistoryAdapter.handleItemClick((BlackHistoryAdapter) target, position, view);
                return;
            case 2:
                LanguageSwitchAdapter.dispatchItemClick((LanguageSwitchAdapter) target, position, view);
                return;
            case 3:
                AccountAdapter.handleItemClick((AccountAdapter) target, position, view);
                return;
            case 4:
                AccountBindTypeAdapter.handleItemClick((AccountBindTypeAdapter) target, position, view);
                return;
            case 5:
                SaleItemAdapter.onItemClick((SaleItemAdapter) target, position, view);
                return;
            default:
                OrderRemindAdapter.onItemClick((OrderRemindAdapter) target, position, view);
                return;
        }
    }

    public AdapterClickListener(LanguageSwitchAdapter target, int position) {
        kind = 2;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(AccountBindTypeAdapter target, int position) {
        kind = 4;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(OrderRemindAdapter target, int position) {
        kind = 6;
        this.target = target;
        this.position = position;
    }
}
