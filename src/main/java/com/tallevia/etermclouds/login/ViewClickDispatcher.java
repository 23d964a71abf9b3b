/*
 * One click listener class serves two buttons of InputUserInfoFragment, chosen by action.
 */
package com.tallevia.etermclouds.login;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final InputUserInfoFragment host;

    public ViewClickDispatcher(InputUserInfoFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 opens city selection; any other value saves the city info.
        switch (action) {
            case 0:
                host.selectCity(v);
                return;
            default:
                host.saveCityInfo(v);
                return;
        }
    }

    public final int action;
}
