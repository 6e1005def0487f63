package com.telvitia.snapdownloader;

import static android.os.Looper.getMainLooper;
import static com.telvitia.snapdownloader.MainActivityTest.alertTitle;
import static com.telvitia.snapdownloader.MainActivityTest.logged;
import static com.telvitia.snapdownloader.MainActivityTest.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The download screen against pages served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloaderActivityTest {

    /**
     * Shared head of every page: an og:image tag and the opening of an og:video tag, whose content
     * value and closing quote each page appends.
     */
    private static final String META = "<meta property=\"og:image\" content=\"https://video.test/i.jpg\" />"
            + "<meta property=\"og:video\" content=\"";

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * The title holds a slash and the video URL an escaped &amp;; the preview test expects these
     * as the name "My Holiday 12" and as a plain & in the URL.
     */
    private volatile String page = "<html><head><title>My Holiday 1/2</title>" + META + "https://video.test/v.mp4?a=1&amp;b=2\" />";
    /**
     * Sent as the Cache-Control header of every response; the disk-cache test switches it to
     * max-age=600.
     */
    private volatile String cacheControl = "no-cache";

    /**
     * Answers every path with the current page. Port 0 lets the system pick a free port, while a
     * fixed port lets the reload test bring a server back at the address an old URL points to.
     */
    private String serve(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.getResponseHeaders().set("Cache-Control", cacheControl);
            // The length passed here is the UTF-8 byte count, matching the bytes written next, not
            // the string length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The /video path is arbitrary, because the handler is bound at / and serves the same page
        // for any path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/video";
    }

    @After
    public void stopServer() {
        // The server is null when a test never started one, or when a test stopped it and cleared
        // the field itself, as the disk-cache test does.
        if (server != null)
            server.stop(0);
    }

    /** Opens the screen on the link and waits until the video or an error shows. */
    private VideoDownloaderActivity open(String url) throws InterruptedException {
        // url_source is always fb here, the value the share receiver passes for Facebook links.
        Intent intent = new Intent(app, VideoDownloaderActivity.class).putExtra("input_url", url).putExtra("url_source", "fb");
        VideoDownloaderActivity activity = Robolectric.buildActivity(VideoDownloaderActivity.class, intent).setup().get();
        awaitResult(activity);
        return activity;
    }

    /**
     * Polls up to 300 rounds of 20 ms, about six seconds, because the page is fetched off the main
     * thread and the result is delivered through the main looper. On timeout it returns silently
     * and leaves the assertions that follow to fail.
     */
    private static void awaitResult(VideoDownloaderActivity activity) throws InterruptedException {
        for (int i = 0; i < 300 && activity.videoView.getVisibility() != View.VISIBLE
                && activity.errorMessage.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            // Runs whatever the fetch has posted to the main thread since the last round.
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void previewShowsTheVideoOfThePage() throws Exception {
        VideoDownloaderActivity activity = open(serve(0));
        // The &amp; in the og:video content arrives as a plain &, so the entity is decoded before
        // the URL reaches the video view.
        assertEquals("https://video.test/v.mp4?a=1&b=2", shadowOf(activity.videoView).getVideoURIString());
        // The title "My Holiday 1/2" loses its slash, which leaves "My Holiday 12", a file name
        // with no path separator.
        assertEquals("My Holiday 12", activity.defaultFileName);
        assertEquals(1, logged("FirebaseAnalytics", "item_id=response_success"));

        // The prepared callback is fired by hand. Only after it does the spinner hide and the
        // download button and title appear.
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, activity.titleText.getVisibility());
        assertEquals("My Holiday 12", activity.titleText.getText().toString());
        assertTrue(activity.videoView.isPlaying());

        // A video that cannot play shows no result.
        shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals("No Result !", activity.errorMessage.getText().toString());
    }

    @Test
    public void pngVideoFallsBackToTheSourceAfterTheMarker() throws Exception {
        // Here og:video points at a .png, so the screen must read the src inside the data-store of
        // the _53mw element. That JSON is HTML-escaped with &quot; and &amp;, and its slashes are
        // written as \/.
        page = "<title>t</title>" + META + "https://video.test/poster.png\" /><div class=\"_53mw\" data-store=\""
                + "{&quot;src&quot;:&quot;https:\\/\\/video.test\\/real.mp4?oe=5F&amp;x=1&quot;}\"></div>";
        VideoDownloaderActivity activity = open(serve(0));
        // The expected URL stops before &amp;x=1, so everything from that escaped ampersand on is
        // dropped, while the escaped slashes are restored.
        assertEquals("https://video.test/real.mp4?oe=5F", shadowOf(activity.videoView).getVideoURIString());
    }

    @Test
    public void pageWithoutHttpsVideoShowsNoResultAndEveryWayBackOpensMain() throws Exception {
        // An http rather than https og:video counts as no video, so this page ends in the
        // no-result error.
        page = "<title>t</title>" + META + "http://video.test/v.mp4\" />";
        VideoDownloaderActivity activity = open(serve(0));
        assertEquals("No Result !", activity.errorMessage.getText().toString());
        // Unlike a failed connection, no result gives a back button and keeps the no-internet icon
        // hidden.
        assertEquals("back", activity.reloadButton.getText().toString());
        assertEquals(View.GONE, activity.noInternetIcon.getVisibility());

        // In this state the reload button, the back button and the system back key must all lead
        // to MainActivity.
        activity.reloadButton.performClick();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        activity.backButton.performClick();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        // The back key is pressed after keep is given nulls, and the final count expects no
        // interstitial logged as shown.
        InterstitialHelper.keep(null, null);
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertEquals(0, logged("Ads", "interstitial shown"));
    }

    @Test
    public void refusedConnectionOffersReloadWhichFetchesAgain() throws Exception {
        // The server is started only to reserve a port and is stopped at once. The first fetch
        // therefore meets a refused connection at a URL that serve(port) can later revive.
        String url = serve(0);
        int port = server.getAddress().getPort();
        server.stop(0);
        VideoDownloaderActivity activity = open(url);
        // A failed connection gives the connection message, the no-internet icon and a reload
        // button, unlike the no-result case.
        assertEquals("Internet\nConnection Failed !", activity.errorMessage.getText().toString());
        assertEquals(View.VISIBLE, activity.noInternetIcon.getVisibility());
        assertEquals("reload", activity.reloadButton.getText().toString());

        // Serving again on the same port makes the old URL reachable, so the reload below can
        // succeed.
        serve(port);
        activity.reloadButton.performClick();
        // Right after the click, before any result arrives, the spinner must show and the error
        // views must be hidden.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.errorMessage.getVisibility());
        assertEquals(View.GONE, activity.noInternetIcon.getVisibility());
        awaitResult(activity);
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
    }

    @Test
    public void pageSentWithMaxAgeIsAnsweredFromTheDiskCacheWhileTheServerIsDown() throws Exception {
        // max-age=600 marks the page as fresh for ten minutes, so it may be kept in the disk
        // cache.
        cacheControl = "max-age=600";
        String url = serve(0);
        open(url);
        server.stop(0);
        // Clearing the field keeps stopServer from stopping the server a second time.
        server = null;

        // A second activity fetches with the server gone, so the video can only come from the
        // stored page.
        VideoDownloaderActivity again = open(url);
        assertEquals("https://video.test/v.mp4?a=1&b=2", shadowOf(again.videoView).getVideoURIString());
    }

    /** Opens the download dialog on a previewed page and returns it. */
    private Dialog downloadDialog(VideoDownloaderActivity activity) {
        // Without this grant, the download button asks for the permission instead of opening the
        // dialog, as the permission test shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.downloadButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf(app.getSystemService(DownloadManager.class));
    }

    @Test
    public void downloadSavesTheVideoUnderTheChosenName() throws Exception {
        VideoDownloaderActivity activity = open(serve(0));
        Dialog dialog = downloadDialog(activity);
        EditText name = dialog.findViewById(R.id.file_name);
        // The name field is prefilled with the name derived from the page title.
        assertEquals("My Holiday 12", name.getText().toString());
        // The spaces around the typed name are trimmed, as the title clip and the path ending
        // clip.mp4 below show.
        name.setText(" clip ");
        dialog.findViewById(R.id.download_btn).performClick();

        assertEquals(1, downloads().getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals("https://video.test/v.mp4?a=1&b=2", request.getUri().toString());
        assertEquals("clip", request.getTitle());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        // Only the end of the path is checked, because the storage root varies. The file lands in
        // Download with .mp4 appended to the chosen name.
        assertTrue(request.getDestination().getPath().endsWith("/Download/clip.mp4"));
        assertFalse(dialog.isShowing());
        // The alert shown once the download is enqueued carries this title; its positive button is
        // the share button used in the share test.
        assertEquals("Download Started", alertTitle());
        assertEquals(1, logged("FirebaseAnalytics", "item_id=download_start"));

        // The interstitial loaded after the download is kept for the back key, which shows it.
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        activity.onBackPressed();
        assertEquals(2, logged("Ads", "interstitial shown on VideoDownloaderActivity"));
        assertEquals(MainActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void emptyNameKeepsTheDialogOpenAndCancelStartsNothing() throws Exception {
        Dialog dialog = downloadDialog(open(serve(0)));
        EditText name = dialog.findViewById(R.id.file_name);
        name.setText("  ");
        // Each setText runs the field's watcher at once. A name of spaces only switches the field
        // to the error background.
        assertEquals(R.drawable.file_name_input_error_bg, shadowOf(name.getBackground()).getCreatedFromResId());
        name.setText(" a");
        assertEquals(R.drawable.file_name_input_bg, shadowOf(name.getBackground()).getCreatedFromResId());

        // Clicking download with an empty name must keep the dialog open and show the error
        // background again.
        name.setText("");
        dialog.findViewById(R.id.download_btn).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.file_name_input_error_bg, shadowOf(name.getBackground()).getCreatedFromResId());

        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void withoutStoragePermissionTheDownloadButtonAsksForIt() throws Exception {
        VideoDownloaderActivity activity = open(serve(0));
        activity.downloadButton.performClick();
        // 111 is the request code the screen passes when it asks for storage permission, and no
        // dialog may open meanwhile.
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareAfterDownloadPrefersWhatsAppElseTheChooser() throws Exception {
        VideoDownloaderActivity activity = open(serve(0));
        downloadDialog(activity).findViewById(R.id.download_btn).performClick();
        // The share button is the positive button of the alert that follows the download.
        View share = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        // With checkActivities on, Robolectric's startActivity throws for intents no registered
        // activity can handle, so the chooser is registered before the first share.
        shadowOf(app).checkActivities(true);
        register(new ComponentName("android", "Chooser"), Intent.ACTION_CHOOSER, null);

        // With no WhatsApp activity installed, share falls back to a chooser that wraps an
        // image/jpeg send intent.
        share.performClick();
        shadowOf(getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        // Once a com.whatsapp activity accepting image/png sends is registered, the next share
        // goes straight to that package with a stream and the promotional text.
        register(new ComponentName("com.whatsapp", "com.whatsapp.Share"), Intent.ACTION_SEND, "image/png");
        share.performClick();
        shadowOf(getMainLooper()).idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Best Facebook Video Downloader."));
    }

    /**
     * Registers an activity with a filter for the action, the default category and, when type is
     * not null, a MIME type, so Robolectric's package manager resolves matching intents to it.
     */
    private void register(ComponentName component, String action, String type) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without it
        // would never match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null)
            filter.addDataType(type);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
