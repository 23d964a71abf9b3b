/*
 * Subclasses the drawer fragment base and overrides only its layout-resource getter.
 */
package com.tallevia.etermclouds.login;

import com.tallevia.etermclouds.common.base.BaseDrawerFragment;

/**
 * 用户协议Fragment
 *
 */

public class UserProFragment extends BaseDrawerFragment {

    @Override
    protected int getLayoutRes() {
        throw new AbstractMethodError();
    }
}
