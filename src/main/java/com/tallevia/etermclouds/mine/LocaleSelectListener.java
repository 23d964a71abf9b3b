/*
 * Handles a tap in the language drop list that MineFragment.selectLocale opens. It stores the
 * tapped label in the fragment's shared localeName, closes the list and shows the label in the
 * locale tip. For three known labels it then sends a locale-change request with a matching code
 * and locale string.
 */
package com.tallevia.etermclouds.mine;

import com.tallevia.mrt.vrc.dialog.VRCDropListView;

import java.util.List;

final class LocaleSelectListener implements VRCDropListView.SelectionListener {

    private final MineFragment fragment;

    LocaleSelectListener(MineFragment indomainFragment) {
        fragment = indomainFragment;
    }

    @Override
    public void onItemSelected(VRCDropListView.ListItem item) {
        fragment.localeName = item.getText();
        fragment.dropListView.dismiss();
        fragment.mVRCTipLocaleTextView.setText(fragment.localeName);
        // Matching uses the literal label text, so an entry of R.array.locale that equals none of
        // these three updates the tip but sends no request; e.g. "English" sends en_US with code
        // 2, the same numbering setupView uses for stored language modes.
        switch (item.getText()) {
            case "中文繁體":
                MineFragment.changeLocale(fragment,1,"zh_TW");
                break;
            case "中文简体":
                MineFragment.changeLocale(fragment,0,"zh_CN");
                break;
            case "English":
                MineFragment.changeLocale(fragment, 2, "en_US");
                break;
        }
    }

    @Override
    public void onConfirm(List<VRCDropListView.ListItem> list) {
    }
}
