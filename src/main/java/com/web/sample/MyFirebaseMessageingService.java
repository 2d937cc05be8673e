/*
 * Turns incoming push messages into a system notification that reopens the app. A data payload
 * with a "message" entry is parsed as JSON into a MessageInfo; otherwise the notification
 * payload's title and body are used, and a message with neither shows nothing. Both display paths
 * build the same kind of launch intent and channel, differing only in the extra they attach and
 * where the title and text come from.
 */
package com.web.sample;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.web.base.GsonUtils;
import com.web.base.MessageInfo;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessageingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> map = remoteMessage.getData();
        // The data branch wins whenever the "message" key is present, even if the message also
        // carries a notification payload.
        if (map != null && map.containsKey("message")) {
            MessageInfo messageInfo = new Gson().fromJson(map.get("message"), MessageInfo.class);
            showNotification(messageInfo);
        } else if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    private void showNotification(MessageInfo info) {
        final Intent intent = new Intent(this, MainActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            // Replaces the MainActivity target given to the constructor with the component of the
            // app's launcher activity, so a tap opens whatever activity the launcher entry points
            // to.
            intent.setComponent(getApplication().getPackageManager()
                    .getLaunchIntentForPackage(getApplication().getPackageName()).getComponent());
        }
        // SINGLE_TOP with CLEAR_TOP lets an existing instance of that activity receive the intent
        // instead of a new one being stacked; NEW_TASK lets it start outside an existing activity
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", info);//将push添加到intent中
        // A random request code in 0..9999 keeps PendingIntents from separate notifications apart,
        // e.g. codes 42 and 917 give two PendingIntents each holding its own "message" extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(10000),
                intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android8.0以上Notification需要通道
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name),
                    "notify", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);//开启通知灯
            channel.enableVibration(true);//开启震动
            // The channel id is the app_name string; creating a channel whose id already exists
            // does not add a second one, so this can run on every message.
            mManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, channel.getId())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(info.getTitle())
                    .setContentText(info.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        } else {
            // Before Android 8.0 no channel is created, and the channel id passed here is not used
            // by the platform.
            builder = new NotificationCompat.Builder(this, getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(info.getTitle())
                    .setContentText(info.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }
        // The fixed id 0 means each new notification replaces the one currently shown rather than
        // adding another.
        mManager.notify(0, builder.build());
    }

    private void showNotification(String title, String text) {
        final Intent intent = new Intent(this, MainActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            intent.setComponent(getApplication().getPackageManager()
                    .getLaunchIntentForPackage(getApplication().getPackageName()).getComponent());
        }
        // Unlike the MessageInfo path, the raw body string itself is attached as the extra.
        intent.putExtra("message", text);//将push添加到intent中
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(10000),
                intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        String content = text;
        // The body may itself be JSON: when GsonUtils returns a non-null MessageInfo, its content
        // is shown instead of the raw text, while the title stays the payload title.
        MessageInfo messageInfo = GsonUtils.getObjFromJSON(text, MessageInfo.class);
        if (messageInfo != null) {
            content = messageInfo.getContent();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android8.0以上Notification需要通道
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name),
                    "notify", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);//开启通知灯
            channel.enableVibration(true);//开启震动
            mManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, channel.getId())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        } else {
            builder = new NotificationCompat.Builder(this, getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }
        mManager.notify(0, builder.build());
    }
}
