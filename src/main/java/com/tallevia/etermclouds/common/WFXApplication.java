package com.tallevia.etermclouds.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import com.tallevia.etermclouds.common.base.BaseActivity;

import app.manager.AppContextHolder;

/**
 * The application. Its context is handed to AppContextHolder before any screen starts, because
 * AppPrefs, app.idcard.CommonUtils and KeyboardUtils read it in their static initialisers.
 */
public class WFXApplication extends Application {

    private static WFXApplication instance;

    private Locale locale;
    private boolean privacyAgreed;
    private boolean exemptionAccepted;
    private boolean loggedOut;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        AppContextHolder.getInstance().setContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setLocale(null);
    }

    public static WFXApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The language chosen in the app, for the application's own resources too (texts read through
     * the application context); null takes the stored choice, as BaseActivity does.
     */
    public void setLocale(Locale locale) {
        this.locale = locale != null ? locale : BaseActivity.getAppLocale();
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(this.locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    public void setPrivacyAgreed(boolean privacyAgreed) {
        this.privacyAgreed = privacyAgreed;
    }

    public void setExemptionAccepted(boolean exemptionAccepted) {
        this.exemptionAccepted = exemptionAccepted;
    }

    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }
}
