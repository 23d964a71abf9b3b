/*
 * Stateless shared callback for the WRITE_EXTERNAL_STORAGE permission request; through a
 * private-constructor singleton it only logs whether the permission was granted.
 */
package com.tallevia.etermclouds.main;

import app.callback.ResultCallback;
import app.util.Logger;

/**
 * WRITE_EXTERNAL_STORAGE 权限请求结果回调
 */
public final class StoragePermissionCallback implements ResultCallback<Boolean> {

    public final static StoragePermissionCallback INSTANCE = new StoragePermissionCallback();

    private StoragePermissionCallback() {
    }

    @Override
    public void onResult(Boolean granted) {
        Logger.infoWithCaller("requestPermission WRITE_EXTERNAL_STORAGE: " + granted);
    }
}
