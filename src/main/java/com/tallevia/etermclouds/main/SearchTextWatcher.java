/*
 * Copies the search box text into JourneyListFragment.searchKeyword on every change; nothing here
 * starts a search.
 */
package com.tallevia.etermclouds.main;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final JourneyListFragment fragment;

    SearchTextWatcher(JourneyListFragment journeyListFragment) {
        this.fragment = journeyListFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on each edit, so the field holds the full current text rather than the changed
        // part.
        this.fragment.searchKeyword = charSequence.toString();
    }
}
