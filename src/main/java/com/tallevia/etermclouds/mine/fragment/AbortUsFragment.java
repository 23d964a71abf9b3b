/*
 * Shows the about screen without a title bar and fills its version label from the installed
 * package's versionName. setupView stores the hosting MainActivity, which back later uses, so back
 * relies on setupView having run first.
 */
package com.tallevia.etermclouds.mine.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.main.MainActivity;

public class AbortUsFragment extends BaseFragment {

    @BindView(R.id.mine_hint_version_tv)
    TextView mVersionTV;

    private transient MainActivity activity;

    @OnClick(R.id.abort_us_back)
    void back() {
        activity.onBackPressed();
    }

    @Override
    protected void setupView() {
        super.setupView();
        activity = (MainActivity) getActivity();

        if (null != activity) {
            try {
                PackageManager packageManager = activity.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                String version = packageInfo.versionName;
                // A versionName of "1.2.0" shows as " V1.2.0", leading space included.
                mVersionTV.setText(" V" + version);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the exception message is read and dropped, and the
                // label keeps its layout text.
                e.getMessage();
            }
        }

        setupStatus(findView(R.id.abort_us_layout), R.mipmap.login_bg);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_abort_us;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }
}
