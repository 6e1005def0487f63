/*
 * A started-only service, since onBind returns null. It registers itself with the clipboard in
 * onCreate and unregisters in onDestroy, so links are caught only between those two calls. On each
 * clipboard change it trims the text of the first clip item. If the text starts with one of four
 * fixed prefixes, it posts a notification whose PendingIntent opens VideoDownloaderActivity, with
 * the link, the source "fb" and the notification's id as extras.
 */
package com.telvitia.snapdownloader.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.telvitia.snapdownloader.R;
import com.telvitia.snapdownloader.VideoDownloaderActivity;

/**
 * Listens to the clipboard while it runs; a copied Facebook link becomes a notification whose tap
 * opens the download screen.
 */
public class UrlCopyService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Used both to create the channel and to build notifications on API 26 and above; the system
     * keeps a created channel until it is deleted.
     */
    public static final String CHANNEL_ID = "copied_links";

    public ClipboardManager clipboard;
    /**
     * Starts at 0 and is incremented before use, so the first link gets id 1; the same value is
     * the notification id and the PendingIntent request code.
     */
    public int notificationId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onDestroy() {
        clipboard.removePrimaryClipChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        // Ignores empty clips and clips whose first item has no text, such as a Uri-only item;
        // only item 0 is ever read.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null)
            return;
        String url = clip.getItemAt(0).getText().toString().trim();

        // The same four prefix rules as MainActivity and UrlReceiverActivity.
        if (url.startsWith("https://fb.watch/") || url.startsWith("https://www.facebook.com")
                || url.startsWith("https://www.fb.watch/") || url.startsWith("https://facebook.com")) {
            // A distinct request code per link stops PendingIntent from reusing an earlier one,
            // whose extras FLAG_UPDATE_CURRENT would otherwise overwrite, so older notifications
            // still open their own link.
            int id = ++notificationId;
            Intent intent = new Intent(this, VideoDownloaderActivity.class);
            // NEW_TASK is needed because the activity is started from a Service context rather
            // than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("input_url", url);
            intent.putExtra("url_source", "fb");
            // Carries the id so the opened screen can cancel this notification, as
            // UrlCopyServiceTest checks.
            intent.putExtra("notification_id", id);
            // FLAG_IMMUTABLE is required for PendingIntents from API 31, and it keeps the extras
            // fixed once created.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an id that already exists does not duplicate it, so this
                // call can run for every link.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Copied links", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(this, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(this);
            }
            // setAutoCancel removes the notification when it is tapped.
            builder.setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("Download the copied video")
                    .setContentText(url)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            manager.notify(id, builder.build());
        }
    }
}
