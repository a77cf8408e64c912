/*
 * Reads the app's versionName, posts a notification that opens an activity, and checks
 * connectivity. getAppVersion queries the application instance's package info and returns "未知"
 * when the lookup fails. showNotification wraps the given intent and posts it under the caller's
 * id, so a repeat call with the same id replaces the earlier notification.
 */
package com.cysaria.fetalmonitor.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.NotificationCompat;

import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

public class AppUtils {

    public static String getAppVersion() {
        PackageManager manager = FetalMonitorApplication.getInstance().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(FetalMonitorApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info == null ? "未知" : info.versionName;
    }

    public static void showNotification(Context context, Intent intent, String title, String message, int id) {
        NotificationCompat.Builder Builder = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(message);
        // The id also serves as the request code. FLAG_UPDATE_CURRENT makes a matching existing
        // PendingIntent take the new intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Builder.setContentIntent(pendingIntent);
        Notification notification = Builder.build();
        // This assignment replaces whatever flags the builder set with auto-cancel alone, so
        // tapping the notification removes it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The defaults are OR-ed in, so vibration is added to the sound set on the builder.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        NotificationManager notificationManger = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManger.notify(id, notification);
    }

    /**
     * A null context, no active network, or a network that is not both available and connected all
     * give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable() && info.isConnected();
            }
        }
        return false;
    }
}
