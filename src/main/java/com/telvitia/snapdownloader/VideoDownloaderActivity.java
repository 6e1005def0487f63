/*
 * Fetches the page for a Facebook URL and drives the download screen's states. onCreate reads
 * input_url and url_source from the intent extras, cancels the notification that opened the screen
 * when an id is given, wires the back, reload and download buttons, and calls startFetch.
 * startFetch reuses one request queue per screen, restarts its threads, and enqueues a
 * VideoPageRequest whose success and error go to VideoLoadHolder and VideoErrorListener. Errors
 * end in showErrorState, downloads go through showDownloadDialog, and onDestroy stops the queue's
 * threads.
 */
package com.telvitia.snapdownloader;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DownloadClickListener;
import app.ui.listeners.DownloaderToMainListener;
import app.ui.listeners.FileNameWatcher;
import app.ui.listeners.ReloadClickListener;
import app.ui.listeners.StoragePermissionListener;
import app.ui.listeners.VideoErrorListener;
import app.ui.listeners.VideoLoadHolder;
import app.ui.listeners.helpers.NetworkHelper;

import b.b.c.j;

import c.a.b.n;
import c.a.b.o;
import app.video.request.d;
import app.video.request.f;
import app.video.request.VideoPageRequest;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

public class VideoDownloaderActivity extends j {

    public FloatingActionButton downloadButton;
    public ProgressBar progressBar;
    /**
     * showErrorState compares its code with failedConnectionCode only. Any other code, including
     * invalidUrlCode, is shown as no result.
     */
    public String inputUrl, urlSource, savedUrl, defaultFileName, invalidUrlCode = "invalid_url", failedConnectionCode = "failed_connection";
    public TextView errorMessage, titleText;
    public VideoView videoView;
    public FirebaseAnalytics analytics;
    public boolean showAds, busy;
    public Button reloadButton;
    public NetworkHelper networkHelper;
    public c.c.b.a.a.w.a_2 interstitialAd;
    public ImageView backButton, noInternetIcon;
    public o requestQueue;

    @Override
    public void onBackPressed() {
        InterstitialHelper.show();
        openMainActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_downloader);

        downloadButton = findViewById(R.id.download_btn);
        backButton = findViewById(R.id.back_btn);
        errorMessage = findViewById(R.id.error_massage);
        progressBar = findViewById(R.id.progress_bar);
        reloadButton = findViewById(R.id.reload);
        videoView = findViewById(R.id.video);
        titleText = findViewById(R.id.videoTitle);
        noInternetIcon = findViewById(R.id.no_internet_icon);

        this.showAds = 1628773988839L < System.currentTimeMillis();

        analytics = FirebaseAnalytics.getInstance(this);
        logEvent("open_download_screen", "Open download screen", "Open");
        networkHelper = new NetworkHelper(this);
        busy = false;

        // getExtras() is used without a null check, so this screen must be started with extras.
        // Both launchers shown put input_url and url_source.
        Bundle bundle = getIntent().getExtras();

        inputUrl = bundle.getString("input_url");
        urlSource = bundle.getString("url_source");

        try {
            // -1 is the default that means no notification. A given id is cancelled so its
            // notification goes away once the screen opens, and any failure here is ignored.
            int notificationId = bundle.getInt("notification_id", -1);
            if (notificationId != -1) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notificationId);
            }
        } catch (Exception ex) {
        }

        backButton.setOnClickListener(new DownloaderToMainListener(this));

        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/naxa_bold.otf");
        errorMessage.setTypeface(customFont);

        reloadButton.setOnClickListener(new ReloadClickListener(this));

        downloadButton.setOnClickListener(new StoragePermissionListener(this));

        startFetch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads when the screen goes.
        if (requestQueue != null) {
            // i holds the thread startFetch starts first and h the array it fills, so every thread
            // started there is asked to quit. requestQueue stays null when no fetch ran.
            requestQueue.i.quit();
            for (c.a.b.j dispatcher : requestQueue.h) dispatcher.quit();
        }
    }

    public static String extractUrl(VideoDownloaderActivity activity, String response, String property) {

        int start = response.indexOf("http", response.indexOf(property));
        int end = response.indexOf("\"", start);

        return response.substring(start, end);
    }

    public final void startFetch() {

        // Only "fb" starts a request. Any other value leaves the screen without a fetch, and a
        // null urlSource makes the switch throw NullPointerException.
        switch (urlSource) {
            case "fb": {

                // Builds a request queue, starts its dispatchers and enqueues the page request
                c.a.b.w.b_2 network = new c.a.b.w.b_2(new f());
                Context applicationContext = getApplicationContext();
                c.a.b.w.j cacheDirSupplier = new c.a.b.w.j(applicationContext);
                // One queue serves every fetch of this screen.
                if (requestQueue == null) requestQueue = new o(new d(cacheDirSupplier), network);
                o queue = requestQueue;
                c.a.b.d cacheDispatcher = queue.i;
                // Any dispatchers already on this queue get o set and are interrupted before new
                // ones start, so no two threads hold the same slot.
                if (cacheDispatcher != null) {
                    cacheDispatcher.o = true;
                    cacheDispatcher.interrupt();
                }
                for (c.a.b.j dispatcher : queue.h) {
                    if (dispatcher != null) {
                        dispatcher.o = true;
                        dispatcher.interrupt();
                    }
                }
                (queue.i = new c.a.b.d(queue.c, queue.d, queue.e, queue.g)).start();
                for (int index = 0; index < queue.h.length; index++) {
                    c.a.b.j dispatcher = new c.a.b.j(queue.d, queue.f, queue.e, queue.g);
                    queue.h[index] = dispatcher;
                    dispatcher.start();
                }
                // Method 0 with the input URL. The holder and the error listener both get this
                // activity, so they can report back to it.
                n request = new VideoPageRequest(0, inputUrl, new VideoLoadHolder(this), new VideoErrorListener(this));
                request.r = queue;
                synchronized (queue.b) {
                    queue.b.add(request);
                }
                // incrementAndGet on a gives each enqueued request a distinct sequence value, even
                // across reloads on the same queue.
                request.q = queue.a.incrementAndGet();
                request.b("add-to-queue");
                queue.a(request, 0);
                // s chooses the target queue. d is passed to both the i thread and every h thread,
                // while c is passed only to the i thread.
                if (!request.s) {
                    queue.d.add(request);
                } else {
                    queue.c.add(request);
                }
            }
            break;
        }
    }

    /**
     * Ends the loading state and clears busy. failedConnectionCode shows the connection message,
     * the no-internet icon and a reload label. Any other code shows "No Result !" with a back
     * label. The button, the error text and the hidden progress bar are set the same either way,
     * and a response_failed event is logged. code must not be null.
     */
    public static void showErrorState(VideoDownloaderActivity activity, String code) {

        activity.busy = false;

        if (code.equals(activity.failedConnectionCode)) {
            activity.errorMessage.setText("Internet\nConnection Failed !");
            activity.noInternetIcon.setVisibility(View.VISIBLE);
            activity.reloadButton.setText("reload");
        } else {
            activity.errorMessage.setText("No Result !");
            activity.reloadButton.setText("back");
        }

        activity.reloadButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.errorMessage.setVisibility(View.VISIBLE);
        activity.logEvent("response_failed", "response failed", "Response");
    }

    /**
     * Starts MainActivity without finishing this activity.
     */
    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Playback resumes only while the video view is visible, so returning to the screen before
        // any video is shown starts nothing.
        if (videoView.getVisibility() == View.VISIBLE)
            videoView.start();
    }

    /**
     * Builds a dialog 94% of the screen width with a height that wraps its content. For example, a
     * 1080 px width gives (int)(1080*0.94) = 1015 px. The file name field starts at
     * defaultFileName and takes focus, cancel and download go to listeners that receive the
     * dialog, and a download_request event is logged each time it opens.
     */
    public final void showDownloadDialog() {

        Dialog download = new Dialog(this);

        download.setContentView(R.layout.layout_download_alert);
        download.getWindow().setBackgroundDrawable(getDrawable(R.drawable.dialog_bg));
        download.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.94), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so back presses and outside taps leave the dialog open.
        download.setCancelable(false);
        download.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;

        TextView cancel = download.findViewById(R.id.cancel_button);
        cancel.setOnClickListener(new DialogDismissListener(this, download));

        EditText fileName = download.findViewById(R.id.file_name);
        fileName.setText(this.defaultFileName);
        fileName.requestFocus();
        fileName.addTextChangedListener(new FileNameWatcher(this, fileName));

        Button downloadBtn = download.findViewById(R.id.download_btn);
        downloadBtn.setOnClickListener(new DownloadClickListener(this, fileName, download));
        download.show();

        logEvent("download_request", "Download Request", "Download");
    }

    /**
     * Same event shape as MainActivity.logSelectContent. showErrorState and showDownloadDialog log
     * through it, and unlike that method it is not final.
     */
    public void logEvent(String id, String name, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", id);
        bundle.putString("item_name", name);
        bundle.putString("content_type", category);
        analytics.a.e(null, "select_content", bundle, false, true, null);
    }
}
