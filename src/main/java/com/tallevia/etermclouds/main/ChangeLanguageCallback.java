/*
 * Handles the server's reply to a language change. When the reply carries non-empty HTML, it
 * reloads the trip web view with that HTML and marks only the chosen language as checked. It then
 * refreshes the picker list and its label and closes the language popup. An empty reply leaves
 * everything as it was.
 */
package com.tallevia.etermclouds.main;

import android.text.TextUtils;

import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

class ChangeLanguageCallback extends BaseFragment.ProgressRxHttpHandle {
    final JourneyDetailFragment fragment;

    ChangeLanguageCallback(JourneyDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseOperationResponse response = (BaseOperationResponse) o;
        if (!TextUtils.isEmpty((CharSequence) response.getData())) {
            fragment.tripDetailedWv.loadDataWithBaseURL(null, (String) response.getData(), "text/html", "utf-8", null);
            fragment.languageChecked.set(fragment.languageIndex, 0);
            // Rewrites every flag so that only the entry at languageIndex is 1; e.g. with three
            // names and index 2 the list becomes [0,0,1].
            for (int i = 0; i < fragment.languageNames.length; i++) {
                if (i == fragment.languageIndex) {
                    fragment.languageChecked.set(i, 1);
                } else {
                    fragment.languageChecked.set(i, 0);
                }
            }
            fragment.languageAdapter.setFlags(fragment.languageChecked);
            fragment.swtichLanguage.setText(fragment.languageNames[fragment.languageIndex]);
            fragment.languagePopup.dismiss();
        }
    }
}
