/*
 * Creates the service, which registers its clipboard listener in onCreate. Each test then puts
 * plain-text clips on the application clipboard and inspects the posted notifications through
 * Robolectric's NotificationManager shadow.
 */
package com.telvitia.snapdownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.telvitia.snapdownloader.services.UrlCopyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlCopyServiceTest {

    /**
     * The same application-wide NotificationManager that the service posts to.
     */
    private final NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    private static void copy(String text) {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The service's listener runs as part of this call, so the tests assert right after
        // copying without idling a looper.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
    }

    @Test
    public void copiedFacebookLinkPostsANotificationThatOpensTheDownloadScreen() {
        Robolectric.buildService(UrlCopyService.class).create();
        // The surrounding spaces check that the service trims the link before matching it and
        // stores the trimmed form.
        copy(" https://fb.watch/abc/ ");

        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // getSavedIntent reads the Intent wrapped inside the notification's PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(VideoDownloaderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://fb.watch/abc/", intent.getStringExtra("input_url"));
        assertEquals("fb", intent.getStringExtra("url_source"));

        // Opened from the notification (with a source that fetches nothing here), the screen
        // cancels it.
        Robolectric.buildActivity(VideoDownloaderActivity.class, intent.putExtra("url_source", "none")).create();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void otherCopiedTextPostsNothing() {
        Robolectric.buildService(UrlCopyService.class).create();
        copy("https://example.com/video");
        // Neither an https link outside the four prefixes nor plain text posts a notification.
        copy("hello");
        assertEquals(0, shadowOf(notifications).size());
    }
}
