/*
 * Copies each text change into a field of whichever order list fragment the watcher was built
 * with. Only onTextChanged acts; the before and after hooks are empty.
 */
package com.tallevia.etermclouds.order;

import android.text.Editable;
import android.text.TextWatcher;

/** Records the search box text in the order list's search field (OrderFragment.searchContent, OrderAdminFragment.pnr). */
class SearchTextWatcher implements TextWatcher {
    final Object fragment;

    SearchTextWatcher(OrderFragment fragment) {
        this.fragment = fragment;
    }

    SearchTextWatcher(OrderAdminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Any target that is not an OrderFragment is cast to OrderAdminFragment, which matches the
        // two constructors.
        if (fragment instanceof OrderFragment) {
            ((OrderFragment) fragment).searchContent = charSequence.toString();
        } else {
            ((OrderAdminFragment) fragment).pnr = charSequence.toString();
        }
    }
}
