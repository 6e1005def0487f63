/*
 * Static fields hold one ad and its owner for the whole process, so a later keep from any screen
 * replaces an earlier one.
 */
package com.telvitia.snapdownloader;

import android.app.Activity;

/**
 * Keeps the interstitial that a screen's load callback received, so that the back key can show
 * it once.
 */
public final class InterstitialHelper {

    public static c.c.b.a.a.w.a_2 interstitialAd;
    public static Activity activity;

    public static void keep(c.c.b.a.a.w.a_2 ad, Activity owner) {
        interstitialAd = ad;
        activity = owner;
    }

    public static void show() {
        if (interstitialAd != null) {
            interstitialAd.d(activity);
            // Clearing both fields makes a second show() do nothing until keep runs again.
            keep(null, null);
        }
    }
}
