/*
 * Handles the server's answer to a securityId QR check. Each success value replaces the main
 * content with ScanCompleteFragment, which carries the securityId under "SECURITYID". The
 * subscription is added to the caller's CompositeDisposable so the caller can dispose of the
 * request.
 */
package app.qr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.ScanCompleteFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class QrValidateObserver extends RxHttpHandle<BaseOperationResponse> {
    final CompositeDisposable callback;
    final MainActivity activity;
    final String securityId;

    QrValidateObserver(CompositeDisposable tracker,
                       MainActivity activity, String securityId) {
        this.callback = tracker;
        this.activity = activity;
        this.securityId = securityId;
    }

    @Override
    public void onNext(BaseOperationResponse operationResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("SECURITYID", securityId);
        Fragment fragment = new ScanCompleteFragment();
        fragment.setArguments(bundle);
        activity.replaceFragment(fragment, R.id.main_content, false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Calls super first so the parent class's subscribe handling still runs before the
        // disposable is tracked.
        callback.add(d);
    }
}
