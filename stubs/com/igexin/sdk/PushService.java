// Stand-in for the push SDK's service: forwards the client id and each "payload" extra it is
// started with to the intent service registered through PushManager.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

public class PushService extends Service {
    static final String CLIENT_ID = UUID.randomUUID().toString().replace("-", "");

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PushManager.intentService != null) {
            Intent forward = new Intent(this, PushManager.intentService);
            if (intent != null && intent.hasExtra("payload")) {
                forward.putExtra("payload", intent.getByteArrayExtra("payload"));
            }
            startService(forward);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
