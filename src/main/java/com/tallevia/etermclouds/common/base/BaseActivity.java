/*
 * Hosts fragment screens inside one activity, applies the stored app language to the activity's
 * context, routes back-key presses and wraps runtime permission requests. Fragments go onto the
 * back stack tagged with their class name, and an earlier fragment under the same tag is removed
 * first, so the manager keeps one instance per class. A back press first goes to a login-session
 * check and then to each fragment that implements KeyDownListener. A permission request stores one
 * callback, which onRequestPermissionsResult fires and clears under the shared request code 1.
 * fragmentManager can only be used after onCreate.
 */
package com.tallevia.etermclouds.common.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.login.LoginFragment;

import app.di.AndroidUtils;
import app.manager.AppContextHolder;
import app.prefs.AppPrefs;
import app.idcard.CommonUtils;
import app.util.KeyboardUtils;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseActivity extends FragmentActivity {
    /**
     * Set in onCreate from getSupportFragmentManager, and every fragment helper below reads it, so
     * none of them may run before onCreate.
     */
    protected FragmentManager fragmentManager;
    private Unbinder unbinder;
    /**
     * Holds the callback of the single pending request. A second request made before the result
     * arrives replaces it, and it is cleared once granted or denied has been reported.
     */
    private PermissionCallback permissionCallback;

    public void addFragment(Fragment baseFragment) {
        // Fragments are tagged with their class name, so this finds any earlier instance of the
        // same class, which is dropped before the new one is added.
        Fragment beforeFragment = fragmentManager.findFragmentByTag(baseFragment.getClass().getName());
        if (beforeFragment != null) {
            FragmentTransaction beforeFragmentTransaction = fragmentManager.beginTransaction();
            beforeFragmentTransaction.remove(beforeFragment);
            beforeFragmentTransaction.commit();
        }
        // Runs the removal, and any other queued transaction, immediately, so the add below does
        // not meet the old fragment still attached under the same tag.
        fragmentManager.executePendingTransactions();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.base_slide_right_in, R.anim.base_slide_right_out, R.anim.base_slide_right_in, R.anim.base_slide_right_out);
        // Adds on top of R.id.base_content instead of replacing it, so the previous fragment stays
        // underneath and shows again when this entry is popped.
        fragmentTransaction.add(R.id.base_content, baseFragment, baseFragment.getClass().getName());
        fragmentTransaction.addToBackStack(baseFragment.getTag());
        fragmentTransaction.commit();
    }

    /*
    * 切换多语言相关
    * 在方法重写里更改 context语言环境
    * */

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale must be applied to the base context before super.attachBaseContext, or the
        // activity's resources keep the system language.
        Locale locale = getAppLocale();
        Configuration configuration = newBase.getResources().getConfiguration();
        // From API 24 the locale list is set and a new configuration context is built. Older
        // versions change the shared Resources configuration in place instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Locale.setDefault(locale);
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocale(locale);
                configuration.setLocales(localeList);
            } catch (Exception e) {
                Logger.errorWithCaller(e.getMessage() + "");
            }
            newBase = newBase.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            try {
                Locale.setDefault(locale);
            } catch (Exception e) {
                Logger.errorWithCaller(e.getMessage() + "");
            }
            newBase.getResources().updateConfiguration(configuration, newBase.getResources().getDisplayMetrics());
        }
        super.attachBaseContext(newBase);
    }

    /** The app's language, from the stored choice. */
    public static Locale getAppLocale() {
        String languageMode = AppPrefs.getInstance().getLanguageMode();
        // Simplified Chinese is the default and stays when the stored mode is null or any value
        // other than "0", "1" or "2". For example "2" gives Locale.ENGLISH and "5" gives
        // simplified Chinese.
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        if (languageMode != null) {
            if (languageMode.equals("0")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (languageMode.equals("1")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (languageMode.equals("2")) {
                locale = Locale.ENGLISH;
            }
        }
        return locale;
    }

    /**
     * Same flow as addFragment, but it adds into the given container id. When isBackMainActivity
     * is true, an earlier instance under this class tag is left in place, so a second one is added
     * alongside it.
     */
    public void replaceFragment(Fragment baseFragment, int id, boolean isBackMainActivity) {
        if (!isBackMainActivity) {
            Fragment beforeFragment = fragmentManager.findFragmentByTag(baseFragment.getClass().getName());
            if (beforeFragment != null) {
                FragmentTransaction beforeFragmentTransaction = fragmentManager.beginTransaction();
                beforeFragmentTransaction.remove(beforeFragment);
                beforeFragmentTransaction.commit();
            }
        }
        fragmentManager.executePendingTransactions();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.base_slide_right_in, R.anim.base_slide_right_out, R.anim.base_slide_right_in, R.anim.base_slide_right_out);
        fragmentTransaction.add(id, baseFragment, baseFragment.getClass().getName());
        fragmentTransaction.addToBackStack(baseFragment.getTag());
        fragmentTransaction.commit();
    }

    /**
     * Identical to replaceFragment except that no enter or exit animations are set.
     */
    public void replaceFragmentNoAnim(Fragment baseFragment, int id, boolean isBackMainActivity) {
        if (!isBackMainActivity) {
            Fragment beforeFragment = fragmentManager.findFragmentByTag(baseFragment.getClass().getName());
            if (beforeFragment != null) {
                FragmentTransaction beforeFragmentTransaction = fragmentManager.beginTransaction();
                beforeFragmentTransaction.remove(beforeFragment);
                beforeFragmentTransaction.commit();
            }
        }
        fragmentManager.executePendingTransactions();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(id, baseFragment, baseFragment.getClass().getName());
        fragmentTransaction.addToBackStack(baseFragment.getTag());
        fragmentTransaction.commit();
    }

    /**
     * 调用系统的requestPermissions,实现权限请求
     *
     * @param callback    申请回调
     * @param permissions 待申请的权限数组
     */
    public void requestPermissions(PermissionCallback callback, String... permissions) {
        //验证待申请的权限是否为空
        if (permissions.length == 0) {
            // An empty array returns before the callback is stored, so neither granted nor denied
            // is ever reported.
            return;
        }
        this.permissionCallback = callback;
        //如果系统版本小于23，默认获取全部权限成功
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 permissions are granted at install time, so success is reported at once
            // and the callback is dropped.
            if (permissionCallback != null) {
                permissionCallback.onPermissionGranted();
                permissionCallback = null;
            }
        } else {
            //判断是否全部申请的权限都已经授予了
            boolean permissionsAlloweFlag = true;
            for (String permission : permissions) {
                // Stops at the first permission that is not yet granted. One missing permission is
                // enough to send the whole array to the system dialog.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsAlloweFlag = false;
                    break;
                }
            }
            // Request code 1 must match the case in onRequestPermissionsResult, which passes the
            // outcome to the stored callback.
            if (!permissionsAlloweFlag) {
                //请求权限
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                //已经授予申请的权限，成功
                if (permissionCallback != null) {
                    permissionCallback.onPermissionGranted();
                    permissionCallback = null;
                }
            }
        }
    }

    public void goHome() {
        // The count is taken before popping, so the loop runs once per entry present at the start.
        // popBackStackImmediate applies each pop at once, leaving only the activity's base
        // content.
        int length = fragmentManager.getBackStackEntryCount();
        KeyboardUtils.hideKeyboard(this);
        for (int i = 0; i < length; i++) {
            fragmentManager.popBackStackImmediate();
        }
    }

    protected void hideFragment(Fragment baseFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A hide transaction is committed only for a visible fragment. For one that is already
        // hidden, the transaction is left unused.
        if (!baseFragment.isHidden()) {
            fragmentTransaction.hide(baseFragment);
            fragmentTransaction.commit();
        }
    }

    public void removeFragment(Fragment baseFragment) {
        FragmentTransaction beforeFragmentTransaction = fragmentManager.beginTransaction();
        beforeFragmentTransaction.remove(baseFragment);
        beforeFragmentTransaction.commit();
    }

    public void showFragment(Fragment baseFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A fragment that is not yet attached is added without a tag into R.id.main_frame_layout,
        // which must exist in the current content view. An attached fragment is only made visible.
        if (!baseFragment.isAdded()) {
            fragmentTransaction.add(R.id.main_frame_layout, baseFragment);
            fragmentTransaction.show(baseFragment);
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.show(baseFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the bound views exist. A subclass that
        // calls setContentView again replaces this layout afterwards.
        setContentView(R.layout.base_activity_layout);
        unbinder = ButterKnife.bind(this);
        // Registers this activity with the shared holder for its lifetime, and onDestroy
        // unregisters it.
        AppContextHolder.getInstance().register(this);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set in onCreate, so this assumes onCreate completed.
        unbinder.unbind();
        AppContextHolder.getInstance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Every other key, and any back press that nobody
        // consumes, falls through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            List<Fragment> fragments = fragmentManager.getFragments();
            LoginFragment loginFragment = (LoginFragment) fragmentManager.findFragmentByTag(LoginFragment.class.getName());
            // With exactly one back-stack entry and a LoginFragment present under its class-name
            // tag, back clears the session and is consumed instead of popping the screen.
            if (fragmentManager.getBackStackEntryCount() == 1 && loginFragment != null) {
                CommonUtils.clearSession();
                return true;
            }
            if (!AndroidUtils.isNullOrEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    // Fragments are asked in the manager's order, and the first one that returns
                    // true consumes the key.
                    if (fragment instanceof KeyDownListener && ((KeyDownListener) fragment).onKeyDown(keyCode, event)) {
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the request code used in requestPermissions.
            case 1:
                // permissions and grantResults are read by the same index. Empty arrays mean the
                // request was interrupted and are reported as denied.
                List<String> deniedPermissions = new ArrayList<>();
                //循环遍历，判断权限是否被取消授权
                for (int i = 0; i < permissions.length; i++) {
                    //只要有一个权限被拒绝就返回失败回调
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // For example, permissions [A, B] with results [granted, denied] collect
                        // [B], which is then passed to onPermissionDenied.
                        deniedPermissions.add(permissions[i]);
                    }
                }
                if (deniedPermissions.isEmpty() && grantResults.length > 0) {
                    //已经授予申请的权限，成功
                    if (permissionCallback != null) {
                        permissionCallback.onPermissionGranted();
                        permissionCallback = null;
                    }
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.onPermissionDenied(deniedPermissions);
                        permissionCallback = null;
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    //拦截 BackPress
    public interface KeyDownListener {
        /**
         * Return true to consume the key, so that neither the activity nor any later fragment
         * handles it.
         */
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * Receives the outcome of requestPermissions at most once. onPermissionDenied gets only the
     * permissions that were not granted.
     */
    public interface PermissionCallback {

        void onPermissionGranted();

        void onPermissionDenied(List<String> permissions);
    }
}
