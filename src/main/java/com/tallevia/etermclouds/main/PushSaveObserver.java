package com.tallevia.etermclouds.main;

import android.widget.Toast;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.RxHttpException;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;

import app.prefs.AppPrefs;

class PushSaveObserver extends BaseFragment.ProgressRxHttpHandle {
    /**
     * The Fragment.
     */
    final PushSetFragment fragment;

    /**
     * Instantiates a new Push save observer.
     *
     * @param pushSetFragment the push set fragment
     */
    PushSaveObserver(PushSetFragment pushSetFragment) {
        // The qualified super call binds the inner ProgressRxHttpHandle to this fragment as its outer
        // instance.
        pushSetFragment.super();
        this.fragment = pushSetFragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Any error closes the screen, except an RxHttpException whose message is "1036", which
        // leaves it open.
        if (!(e instanceof RxHttpException && "1036".equals(e.getMessage()))) {
            this.fragment.mainActivity.onBackPressed();
        }
    }

    @Override
    public void onNext(Object o) {
        super.onNext((BaseOperationResponse) o);
        // The screen closes first, then the toast shows, then the list that was sent is cached
        // locally for setupView to read next time.
        this.fragment.mainActivity.onBackPressed();
        Toast.makeText(this.fragment.mainActivity, this.fragment.getString(R.string.push_save_succss), Toast.LENGTH_SHORT).show();
        // 保存至本地
        AppPrefs.getInstance().putObject(this.fragment.messageConfigs, "_push_set");
    }
}
