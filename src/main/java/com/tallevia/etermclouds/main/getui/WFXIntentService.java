/*
 * Push-SDK intent service that turns pass-through messages into system notifications and binds the
 * client id. onReceiveMessageData parses the JSON payload into a GeTuiMessage and builds a
 * notification. isPushAllowed decides its sound and vibration from alert settings stored in
 * AppPrefs, and an AppPrefs counter, advanced after each notification, tags it.
 * onNotificationMessageClicked opens WelcomeActivity. onReceiveClientId stores the client id and
 * sends a bind request only when getTwState() is false.
 */
package com.tallevia.etermclouds.main.getui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.di.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpHandle;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.login.WelcomeActivity;
import com.tallevia.etermclouds.login.model.MessageConfigVO;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.BindClientIDReq;
import com.tallevia.etermclouds.main.model.GeTuiMessage;

import java.lang.reflect.Type;
import java.util.List;

import app.prefs.AppPrefs;

import app.idcard.AesEcbUtils;

import schedulers.SchedulerProvider;

/**
 * 自定义个推IntentService类
 */
public class WFXIntentService extends GTIntentService {

    /**
     * 按推送设置判断指定类型（"0"声音、"1"震动）的提醒是否开启
     */
    private boolean isPushAllowed(String type, GeTuiMessage mGeTuiMessage) {
        // Reads the alert settings saved under "_push_set". The first entry whose type matches
        // decides the result, so later entries with the same type are never consulted.
        List<MessageConfigVO> pushseRecevield = (List<MessageConfigVO>) AppPrefs.getInstance().getObject("_push_set");
        int length = pushseRecevield.size();
        for (int i = 0; i < length; i++) {
            MessageConfigVO messgeConfigVO = pushseRecevield.get(i);
            if (type.equals(messgeConfigVO.getType())) {
                //是否获取消息
                boolean android_total_switch = "0".equals(messgeConfigVO.getTotleSwitch());
                //发送成功
                boolean mIssueSuccessSwitch;
                //发送失败
                boolean mIssueFailedSwitch;
                boolean pushType;
                // A switch counts as on when its value is "0". The success switch applies only to
                // order state "6" and the failure switch only to "5".
                mIssueSuccessSwitch = "0".equals(messgeConfigVO.getIssueSuccessSwitch()) && "6".equals(mGeTuiMessage.getOrdState());
                mIssueFailedSwitch = "0".equals(messgeConfigVO.getIssueFailedSwitch()) && "5".equals(mGeTuiMessage.getOrdState());
                pushType = mIssueSuccessSwitch || mIssueFailedSwitch;
                // Example: totleSwitch "0", pushFlag "0", issueSuccessSwitch "0" and ordState "6"
                // gives true. With ordState "5" it is true only if issueFailedSwitch is "0". A
                // pushFlag other than "0" needs only the total switch.
                return android_total_switch && (!"0".equals(mGeTuiMessage.getPushFlag()) || pushType);
            }
        }

        // If no entry has this type, the alert stays off.
        return false;
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean state) {
    }

    /**
     * 当前已接收透传消息
     *
     * @param context
     * @param msg
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Counter stored in AppPrefs, default 0. It serves as the notification id, the
        // PendingIntent request code and the channel-id suffix.
        int id = AppPrefs.getInstance().getPushId(0);
        byte[] payload = msg.getPayload();
        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            String data = new String(payload);
            Log.e("GTIntentService", "receiver payload = " + data);
            Gson gson = new Gson();
            // Primitives.wrap returns a non-primitive class unchanged, so this is Gson's parse
            // followed by a plain cast to GeTuiMessage.
            GeTuiMessage mGeTuiMessage = Primitives.wrap(GeTuiMessage.class).cast(gson.fromJson(data, (Type) GeTuiMessage.class));
            // The channel id is the package name plus "channelID" plus the counter, e.g. counter 3
            // gives "<package>channelID3", matching the channel created below.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getPackageName() + "channelID" + id);
            mBuilder.setSmallIcon(R.mipmap.ic_logo);

            Intent mIntent = new Intent(context, MainActivity.class);
            // The parsed message reaches MainActivity as the "PUSH_INFO" extra when the
            // notification is tapped.
            mIntent.putExtra("PUSH_INFO", mGeTuiMessage);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // A new channel per counter value lets each message carry its own sound and
                // vibration, since the app cannot change a created channel's sound and vibration
                // afterwards.
                NotificationChannel mChannel = new NotificationChannel(context.getPackageName() + "channelID" + id, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(context.getString(R.string.common_notice));
                mChannel.canBypassDnd();//可否绕过，请勿打扰模式
                mChannel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
                mChannel.canShowBadge();//可否显示角标
                mChannel.setShowBadge(true);//设置显示角标
                if (isPushAllowed("0", mGeTuiMessage)) {
                    //初始化声音模式
                    mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                } else {
                    mChannel.setSound(null, null);
                }
                if (isPushAllowed("1", mGeTuiMessage)) {
                    //初始化震动
                    mChannel.enableVibration(true);
                    // The pattern alternates off and on durations in milliseconds, starting with a
                    // 100 ms wait.
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                } else {
                    //取消闪光，震动
                    mChannel.enableLights(false);
                    mChannel.enableVibration(false);
                    mChannel.setVibrationPattern(new long[]{0});
                }

                mNotificationManager.createNotificationChannel(mChannel);
            } else {

                // Before Android O there are no channels, so the same decisions are applied to the
                // builder.
                if (isPushAllowed("0", mGeTuiMessage)) {
                    //初始化声音模式
                    mBuilder.setDefaults(Notification.DEFAULT_ALL);
                } else {
                    mBuilder.setSound(null);
                }
                if (isPushAllowed("1", mGeTuiMessage)) {
                    //初始化震动
                    mBuilder.setVibrate(new long[]{0, 100, 1000});
                } else {
                    //取消震动
                    mBuilder.setVibrate(new long[]{0});
                }
            }


            mBuilder.setTicker(mGeTuiMessage.getTitle());
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setContentTitle(mGeTuiMessage.getTitle());
            mBuilder.setContentText(mGeTuiMessage.getContent());
            // FLAG_UPDATE_CURRENT with a per-message request code keeps each notification's
            // PUSH_INFO extra separate instead of overwriting an earlier one.
            mBuilder.setContentIntent(PendingIntent.getActivity(context, id, mIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(id, notification);

            // Advancing the counter after notify keeps the next message from reusing this id and
            // replacing this notification.
            AppPrefs.getInstance().setPushId(id + 1);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context,
                                             GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context,
                                             GTNotificationMessage msg) {
        // FLAG_ACTIVITY_NEW_TASK is required because a service context, not an activity, starts
        // the activity.
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 保存个推ClientId并绑定
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        AppPrefs mPrefs = AppPrefs.getInstance();
        // The client id is saved before the login check, so it is stored even when no bind request
        // is sent.
        mPrefs.setGetuiClientId(clientid);
        BindClientIDReq bindClientIDReq = CommonUtils.newRequest(BindClientIDReq.class);
        bindClientIDReq.setClientid(clientid);
        boolean isLogin = mPrefs.getTwState();
        if (isLogin) {
            return;
        }
        //绑定个推ClientId
        ApiService.api().bindClientid(AesEcbUtils.objectToMap(bindClientIDReq)).observeOn(SchedulerProvider.mainThread()).subscribe(new RxHttpHandle<BaseOperationResponse>() {
        });
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
