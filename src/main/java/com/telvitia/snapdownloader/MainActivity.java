/*
 * Runs the home screen. It takes a typed video URL, checks connectivity and the URL's prefix, and
 * hands Facebook links to VideoDownloaderActivity as input_url with url_source fb. onCreate binds
 * views, sets showAds from a time constant, logs an open event to Firebase Analytics, runs the
 * Mobile Ads setup under a lock, asks for storage permission and, on API 26 and up, starts
 * UrlCopyService. onStart loads an interstitial and a banner when showAds is set, and requests app
 * update info through a lazily built shared component. The guide and share buttons are wired to
 * listener classes that receive this activity.
 */
package com.telvitia.snapdownloader;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners.BannerAdListener;
import app.ui.listeners.GideToggleListener;
import app.ui.listeners.MainLoadCallback;
import app.ui.listeners.MainToGideListener;
import app.ui.listeners.NoOpDialogListener;
import app.ui.listeners.ShareAppClickListener;
import app.ui.listeners.UpdateInfoListener;
import app.ui.listeners.helpers.NetworkHelper;

import b.b.c.g;
import b.b.c.j;

import c.c.b.a.a.e;
import c.c.b.a.e.a.ar;
import c.c.b.a.e.a.c10;
import c.c.b.a.e.a.h10;
import c.c.b.a.e.a.ir;
import c.c.b.a.e.a.ln;
import c.c.b.a.e.a.xp;
import c.c.b.a.e.a.yp;
import c.c.b.c.a.a.r;
import c.c.b.c.a.h.o;

import com.telvitia.snapdownloader.services.UrlCopyService;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends j {

    public Button findVideoButton;
    public EditText videoUrlField;
    public FirebaseAnalytics analytics;
    public boolean showAds, guideExpanded;
    public static final int dialogState = 0;
    public LinearLayout gideButton;
    public c.c.b.a.a.w.a_2 interstitialAd;
    public int updateRequestCode = 1, permissionRequestCode = 2;
    public TextView gideMoreButton;
    public ImageView shareAppButton;

    /**
     * Fills the builder's parameters with the title, the message and a single "ok" button bound to
     * NoOpDialogListener, then builds and shows the dialog at once. It is static and takes the
     * activity, so the anonymous click listener below can call it.
     */
    public static void showAlertDialog(MainActivity activity, String title, String message) {

        g.a_2 builder = new g.a_2(activity);

        builder.a.e = title;
        builder.a.g = message;
        builder.a.j = true;
        builder.a.h = "ok";
        builder.a.i = NoOpDialogListener.INSTANCE;
        g dialog = builder.a();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity() also finishes the activities below this one in the task that share its
        // affinity, so back from the home screen clears the app's stack rather than returning to
        // the splash.
        InterstitialHelper.show();
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findVideoButton = findViewById(R.id.find_video);
        videoUrlField = findViewById(R.id.video_url);
        gideButton = findViewById(R.id.gide_button);
        shareAppButton = findViewById(R.id.share_app_button);
        gideMoreButton = findViewById(R.id.gide_inner_show_more_btn);

        // showAds is decided once per creation. Before the clock passes the constant, onStart
        // skips both ad loads.
        this.showAds = 1628773988839L < System.currentTimeMillis();

        analytics = FirebaseAnalytics.getInstance(this);
        logSelectContent("open_mainactivity", "Open MainActivity", "Open");

        // Mobile Ads SDK initialization, done only once
        yp adsSettings = yp.a();
        // The block runs only while d and e are both false. Synchronizing on b_4 makes the check
        // and the setting of d one step, so two activities cannot both run the setup.
        synchronized (adsSettings.b_4) {
            if (!adsSettings.d && !adsSettings.e) {
                // d is set before any call below. A RemoteException partway through therefore
                // still leaves the setup marked as started, and it is not retried.
                adsSettings.d = true;
                try {
                    if (c10.b == null) {
                        c10.b = new c10();
                    }
                    c10.b.a(this, null);
                    adsSettings.c(this);
                    adsSettings.c_4.q0(new h10());
                    adsSettings.c_4.b();
                    adsSettings.c_4.k0(null, new c.c.b.a.c.b_2<>(null));
                    ir.a(this);
                    ar<Boolean> initFlag = ir.c3;
                    // When the ir.c3 flag reads false and adsSettings.b() does not end in "0", the
                    // session logs that initialization is unavailable and stores a new xp built
                    // from the settings in g.
                    if (!ln.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
                        b.u.a_2.L1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.g = new xp(adsSettings);
                    }
                } catch (RemoteException ex) {
                    b.u.a_2.V1("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        new NetworkHelper(this).check();

        guideExpanded = false;

        // The permission is only requested at runtime on API 23 and up, and only while it is not
        // yet granted. The result is tagged with permissionRequestCode, which is 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }

        findVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = videoUrlField.getText().toString() + "  ";

                // Connectivity is tested first, so an offline user sees the connection alert even
                // with an empty field. Only the four Facebook https prefixes pass. Any other https
                // URL gets "Not Support !", and anything else gets "Invalid Url".
                if (!b.u.a_2.C(MainActivity.this))
                    showAlertDialog(MainActivity.this, "No Internet Connection", "Please Enable Your Mobile Internet Connection.");
                else if (url.trim().isEmpty())
                    showAlertDialog(MainActivity.this, "Empty !", "Please Enter Video url.");
                else if (url.trim().startsWith("https://fb.watch/") || url.trim().startsWith("https://www.facebook.com")
                        || url.trim().startsWith("https://www.fb.watch/") || url.trim().startsWith("https://facebook.com")) {
                    Intent intent = new Intent(MainActivity.this, VideoDownloaderActivity.class);
                    intent.putExtra("input_url", url.trim());
                    intent.putExtra("url_source", "fb");
                    startActivity(intent);
                } else if (!url.trim().startsWith("https://")) {
                    showAlertDialog(MainActivity.this, "Invalid Url", "Please Enter Valid Video url.");
                    // Selecting the whole field lets the user overwrite the rejected text
                    // directly.
                    videoUrlField.selectAll();
                } else
                    showAlertDialog(MainActivity.this, "Not Support !", "This url is not allow please use facebook video url only.");
            }
        });

        gideButton.setOnClickListener(new GideToggleListener(this));
        shareAppButton.setOnClickListener(new ShareAppClickListener(this));
        gideMoreButton.setOnClickListener(new MainToGideListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startService(new Intent(this, UrlCopyService.class));
    }

    @Override
    public void onStart() {
        super.onStart();

        // guideExpanded is cleared in onCreate. When it is true, every onStart replays a gide
        // button click.
        if (guideExpanded)
            gideButton.callOnClick();

        // Both ad blocks run on every onStart, so each return to the screen requests a fresh
        // interstitial through MainLoadCallback and reloads the banner, whose events go to
        // BannerAdListener.
        if (showAds) {

            String id = getResources().getString(R.string.ADMOB_INTERSTITIAL_ADS_UNITY_ID_MAIN);

            e adRequest = new e(new e.a_2());
            c.c.b.a.a.w.a_2.a(this, id, adRequest, new MainLoadCallback(this, id));
        }

        if (showAds) {
            AdView adView = findViewById(R.id.banner_ad_view);
            e adRequest = new e(new e.a_2());
            adView.setAdListener(new BannerAdListener(this));
            adView.a(adRequest);
        }

        r updateComponent;
        // Builds the shared update component once per process under the class lock. The module
        // gets the application context and falls back to this activity only when that is null, so
        // the cached object normally refers to the application rather than to a screen.
        synchronized (c.c.b.b.a_2.class) {
            if (c.c.b.b.a_2.a == null) {
                Context applicationContext = getApplicationContext();
                c.c.b.c.a.a.g updateModule = new c.c.b.c.a.a.g(applicationContext == null ? this : applicationContext);
                c.c.b.b.a_2.t(updateModule, c.c.b.c.a.a.g.class);
                c.c.b.b.a_2.a = new r(updateModule);
            }
            updateComponent = c.c.b.b.a_2.a;
        }
        // Update info is requested again on every onStart. UpdateInfoListener receives the
        // manager along with the task result.
        c.c.b.c.a.a.b_2 appUpdateManager = updateComponent.f.a();
        o<c.c.b.c.a.a.a_2> appUpdateInfoTask = appUpdateManager.a();
        appUpdateInfoTask.b(c.c.b.c.a.h.d.a, new UpdateInfoListener(this, appUpdateManager));
    }

    /**
     * Logs a select_content event whose item_id, item_name and content_type are the three
     * arguments. For example, the call in onCreate records item_id open_mainactivity with
     * content_type Open.
     */
    public final void logSelectContent(String id, String name, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", id);
        bundle.putString("item_name", name);
        bundle.putString("content_type", category);
        analytics.a.e(null, "select_content", bundle, false, true, null);
    }
}
