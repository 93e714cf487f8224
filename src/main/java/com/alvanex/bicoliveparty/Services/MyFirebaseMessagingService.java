package com.alvanex.bicoliveparty.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvanex.bicoliveparty.Activities.SplashActivity;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Notificationdata;
import com.alvanex.bicoliveparty.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Builds a notification from the FCM data payload. Each message has its own Target, which copies
 * that message's fields into static Notificationdata just before its notification is sent, so a
 * second message that arrives before the first image loads does not overwrite the first's.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("my tagjj jjjkll", "*************-------------hkulldh");

        if (remoteMessage.getData() != null) {
            getImage(remoteMessage);
        }
    }

    /**
     * Each message's target is kept in this field until its callback fires, because Picasso keeps
     * only a weak reference to a Target and could otherwise lose it first. The notification is sent
     * once the picture has loaded, or failed to load (then without it).
     */
    final Set<Target> targets = new HashSet<>();

    private Target target(final Map<String, String> data) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                send(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                send(null);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            private void send(Bitmap bitmap) {
                targets.remove(this);
                Notificationdata.title = data.get("title");
                Notificationdata.userid = data.get("userid");
                Notificationdata.imageUrl = data.get("thumb");
                Notificationdata.msg = data.get("msg");
                Notificationdata.broadid = data.get("broadid");
                sendNotification(bitmap);
            }
        };
    }

    private void sendNotification(Bitmap bitmap) {
        Uri no = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ding);

        Ringtone ringtone = RingtoneManager.getRingtone(
                getApplicationContext(), no);

        Log.e("notification", Notificationdata.msg);

        // Messages with this broadid increase the "unread" counter in the "bico" preferences.
        if (Notificationdata.broadid.equals("bicoteam")) {
            getSharedPreferences("bico", Context.MODE_PRIVATE).edit().putInt("unread", getSharedPreferences("bico", Context.MODE_PRIVATE).getInt("unread", 0) + 1).apply();
        }
        // These branches match the exact msg text sent with the push, and any other text falls
        // through to a plain launch intent. Chat messages carry notifi=1 with room, user, image
        // and name. "Start Audio live" carries notifi=2 with only room and user.
        if (Notificationdata.msg.equals("Send Friends Request")) {
            intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (Notificationdata.userid.equals("Supportuserid")) {
            intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (Notificationdata.msg.equals("Send You A Message")) {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("notifi", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("roomid", Notificationdata.broadid);
            intent.putExtra("userid", Notificationdata.userid);
            intent.putExtra("img", Notificationdata.imageUrl);
            intent.putExtra("username", Notificationdata.title);
        } else if (Notificationdata.msg.equals("📷 photo")) {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("notifi", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("roomid", Notificationdata.broadid);
            intent.putExtra("userid", Notificationdata.userid);
            intent.putExtra("img", Notificationdata.imageUrl);
            intent.putExtra("username", Notificationdata.title);
        } else if (Notificationdata.msg.equals("🎤 voice message")) {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("notifi", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("roomid", Notificationdata.broadid);
            intent.putExtra("userid", Notificationdata.userid);
            intent.putExtra("img", Notificationdata.imageUrl);
            intent.putExtra("username", Notificationdata.title);
        } else if (Notificationdata.msg.equals("Start Audio live")) {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("notifi", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("roomid", Notificationdata.broadid);
            intent.putExtra("userid", Notificationdata.userid);
        } else {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent;
        // A random request code keeps each PendingIntent separate, so one
        // notification's extras don't replace another's. S also requires an explicit mutability
        // flag. Below S the intent is one-shot.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_MUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not change its importance or sound.
        // Edits here reach only devices that don't yet have channel "8000090".
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel("8000090", "Notification", importance);
            AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
            notificationChannel.setDescription("Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setSound(no, attributes);
            // The pattern is a 0 ms delay, 1000 ms on, 500 ms off, then 1000 ms on.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);

        }


        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.notificationlayout);
        RemoteViews notificationLayoutBig = new RemoteViews(getPackageName(), R.layout.notificationlayout);
        notificationLayout.setTextViewText(R.id.txt, Notificationdata.title);
        notificationLayout.setTextViewText(R.id.desp, Notificationdata.msg);
        notificationLayoutBig.setTextViewText(R.id.txt, Notificationdata.title);
        notificationLayoutBig.setTextViewText(R.id.desp, Notificationdata.msg);
        // This channel id must match the channel created above, or nothing shows on O and later.
        Notification notification = new NotificationCompat.Builder(this, "8000090")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(Notificationdata.title)
                .setAutoCancel(true)
                .setSound(no)
                .setContentText(Notificationdata.msg)
                .setContentIntent(contentIntent)
                .setCustomBigContentView(notificationLayoutBig)
                .setCustomContentView(notificationLayout)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(bitmap)
                .build();
        // No notification is shown for the user in Constants.openchatuser. The sound preference
        // defaults to on when it is unset.
        if (!Notificationdata.userid.equals(Constants.openchatuser)) {
            if (getSharedPreferences("bico", Context.MODE_PRIVATE).getBoolean("sound", true)) {
                ringtone.play();
            }
            // The tag is the sender's userid with id 1, so each sender keeps a single notification
            // and a newer one replaces the older.
            notificationManager.notify(Notificationdata.userid, 1, notification);
        }
    }

    private void sendMessageToActivity(int msg) {
        Intent intent = new Intent("datasendtocall");
        intent.putExtra("Status", msg);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void getImage(RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();


        // Picasso's into(Target) must run on the main thread, and FCM calls onMessageReceived on a
        // background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Target target = target(data);
                targets.add(target);
                Picasso.get().load(data.get("thumb"))
                        .error(R.drawable.logo)
                        .into(target);
            }
        });
    }
}
