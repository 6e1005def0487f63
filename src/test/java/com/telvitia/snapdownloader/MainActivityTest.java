/*
 * Robolectric tests that drive the launcher, MainActivity, GideActivity and the update and share
 * flows through their real listeners. They check started intents, alert titles, view state and log
 * lines, all read through shadows. Reading a started intent consumes it, so each assertion sees
 * only the activities started since the previous read. goOffline clears the active network for the
 * rest of a test, so it is always the last setup step before the offline assertions.
 */
package com.telvitia.snapdownloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.GideLoadCallback;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String startedClass(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when no activity has started since the last read, because each call removes
        // the intent it returns.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static CharSequence alertTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert has been shown since the last ShadowAlertDialog.reset.
        return dialog == null ? null : shadowOf(dialog).getTitle();
    }

    static long logged(String tag, String text) {
        // Counts entries under tag whose message contains text, so a fragment such as
        // item_id=open_mainactivity matches a longer line.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    static void goOffline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is what the connectivity check treats as offline; the setting
        // lasts for the rest of the test.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static String fontOf(android.app.Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Reads the family name that Robolectric's legacy typeface shadow recorded, which holds
        // the asset path the font came from.
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().familyName;
    }

    @Test
    public void splashShowsItsFontsThenOpensMainAfterASecond() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(fontOf(launcher, R.id.app_name).endsWith("fonts/naxa_bold.otf"));
        assertTrue(fontOf(launcher, R.id.company_name).endsWith("fonts/visitor.ttf"));

        // Nothing has started after 500 ms but MainActivity has after 600 ms more, so the splash
        // delay is above 500 ms and at most 1100 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(startedClass(launcher));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainActivity.class.getName(), startedClass(launcher));
    }

    @Test
    public void opensWithAdsAndLogsTheOpening() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted during setup before the counts are read.
        shadowOf(getMainLooper()).idle();

        assertTrue(main.showAds);
        assertEquals(1, logged("FirebaseAnalytics", "item_id=open_mainactivity"));
        assertNotNull(((AdView) main.findViewById(R.id.banner_ad_view)).listener);
        assertNotNull(main.interstitialAd);
        // Exactly one interstitial is shown on opening, and no alert appears while online.
        assertEquals(1, logged("Ads", "interstitial shown on MainActivity"));
        assertNull(alertTitle());
    }

    @Test
    public void offlineOpeningWarns() {
        goOffline();
        // The offline alert appears during setup itself, without idling the looper.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("No Internet Connection", alertTitle());
    }

    @Test
    public void guideToggleOpensAndClosesTheGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = main.findViewById(R.id.gide_content);
        ImageView arrow = main.findViewById(R.id.gide_child_arrow);
        assertEquals(View.GONE, content.getVisibility());

        main.gideButton.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        // Opening sets ic_arrow_down and closing sets ic_arrow_up, so the arrow follows the
        // guide's state rather than flipping blindly.
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        main.gideButton.performClick();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void guideScreenOpensFromShowMoreAndReturnsToMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.gideMoreButton.performClick();
        assertEquals(GideActivity.class.getName(), startedClass(main));

        GideActivity guide = Robolectric.buildActivity(GideActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        guide.backButton.performClick();
        assertEquals(MainActivity.class.getName(), startedClass(guide));

        // The back key shows the guide's kept interstitial once, then opens the main screen.
        long shown = logged("Ads", "interstitial shown on GideActivity");
        guide.onBackPressed();
        assertEquals(shown + 1, logged("Ads", "interstitial shown on GideActivity"));
        assertEquals(MainActivity.class.getName(), startedClass(guide));
        // The second press finds no kept ad, so the count stays the same, yet the main screen
        // still opens.
        guide.onBackPressed();
        assertEquals(shown + 1, logged("Ads", "interstitial shown on GideActivity"));
        assertEquals(MainActivity.class.getName(), startedClass(guide));
    }

    @Test
    public void backKeyOnMainShowsTheInterstitialAndFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        main.onBackPressed();
        // Two shows in total: one from opening and one from the back key, after which the activity
        // is finishing.
        assertEquals(2, logged("Ads", "interstitial shown on MainActivity"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedGuideInterstitialIsClearedAndLoadedAgainOnlyOnline() {
        GideActivity guide = Robolectric.buildActivity(GideActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        GideLoadCallback callback = new GideLoadCallback(guide, "unit");

        // Calling a with a fresh c.c.b.a.a.j clears the ad at once; idling the looper brings a new
        // one while online.
        callback.a(new c.c.b.a.a.j());
        assertNull(guide.interstitialAd);
        shadowOf(getMainLooper()).idle();
        assertNotNull(guide.interstitialAd);

        goOffline();
        long requests = logged("Ads", "interstitial requested");
        // Offline, the same call clears the ad, and no new interstitial request is logged.
        callback.a(new c.c.b.a.a.j());
        shadowOf(getMainLooper()).idle();
        assertNull(guide.interstitialAd);
        assertEquals(requests, logged("Ads", "interstitial requested"));
    }

    @Test
    public void updateFlowStartsOnlyWhenAnUpdateIsAvailable() {
        Application app = RuntimeEnvironment.getApplication();
        // Installs a replacement static before the activity starts; its info object is edited
        // later to change what the check sees.
        c.c.b.b.a_2.a = new c.c.b.c.a.a.r(new c.c.b.c.a.a.g(app));
        c.c.b.c.a.a.a_2 info = c.c.b.b.a_2.a.f.a().info;
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(getMainLooper()).idle();
            // With the default info, no intent sender request is made.
            assertNull(shadowOf(controller.get()).getLastIntentSenderRequest());

            info.availability = 2;
            info.flexibleIntent = PendingIntent.getActivity(app, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
            // Restarting reruns the check with availability 2 and a flexible intent set, which
            // produces a request carrying updateRequestCode.
            controller.pause().stop().restart();
            shadowOf(getMainLooper()).idle();
            assertEquals(controller.get().updateRequestCode, shadowOf(controller.get()).getLastIntentSenderRequest().requestCode);
        } finally {
            // Clearing the static in finally stops the replacement from leaking into later tests,
            // even when an assertion fails.
            c.c.b.b.a_2.a = null;
        }
    }

    @Test
    public void shareAppSendsTheBannerAndMessageThroughAChooser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.shareAppButton.performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser path is typed image/jpeg; the text ends with the app's own package id, and a
        // stream Uri is attached.
        assertEquals("image/jpeg", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.telvitia.snapdownloader"));
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, logged("FirebaseAnalytics", "share_app_click_fom_main_screen"));
    }

    private static Object find(MainActivity main, String text) {
        // Resets alerts and started intents first, so a result left over from an earlier call
        // cannot be returned.
        ShadowAlertDialog.reset();
        shadowOf(main).clearNextStartedActivities();
        main.videoUrlField.setText(text);
        main.findVideoButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // When no activity was started, the click showed an alert instead, and its title is
        // returned.
        if (intent == null)
            return alertTitle();
        assertEquals(VideoDownloaderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("fb", intent.getStringExtra("url_source"));
        return intent.getStringExtra("input_url");
    }

    @Test
    public void findChecksTheLinkBeforeOpeningTheDownloadScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Empty !", find(main, "   "));
        for (String link : new String[]{"https://fb.watch/x1", "https://www.facebook.com/v/1",
                "https://www.fb.watch/x2", "https://facebook.com/v/2"})
            assertEquals(link, find(main, " " + link + " "));
        // A link without a scheme is rejected, and the whole field text is selected so it can be
        // retyped.
        assertEquals("Invalid Url", find(main, "www.facebook.com/v/1"));
        EditText field = main.videoUrlField;
        assertEquals(0, field.getSelectionStart());
        assertEquals(field.length(), field.getSelectionEnd());
        // An https link outside the four prefixes gets a different title than a malformed one.
        assertEquals("Not Support !", find(main, "https://example.com/v"));

        goOffline();
        // Offline, the connectivity alert wins even over empty input, so that check runs before
        // the emptiness check.
        assertEquals("No Internet Connection", find(main, ""));
    }
}
