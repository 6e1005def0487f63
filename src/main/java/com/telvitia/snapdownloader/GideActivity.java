/*
 * Shows the guide screen and returns the user to MainActivity on a back press or through
 * GideToMainListener on the back button. onCreate inflates the layout and sets showAds once by
 * comparing the current wall-clock time with a fixed millisecond constant. onStart reads that flag
 * each time the screen becomes visible; when it is set, it starts an interstitial load reported to
 * GideLoadCallback and loads a banner into banner_ad_view.
 */
package com.telvitia.snapdownloader;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ImageView;

import app.ui.listeners.GideLoadCallback;
import app.ui.listeners.GideToMainListener;

import b.b.c.j;

import c.c.b.a.a.e;
import c.c.b.a.e.a.eo;
import c.c.b.a.e.a.wp;

import com.google.android.gms.ads.AdView;

public class GideActivity extends j {

    public c.c.b.a.a.w.a_2 interstitialAd;
    public ImageView backButton;
    public boolean showAds;

    @Override
    public void onBackPressed() {
        // InterstitialHelper.show() is called before MainActivity starts, and this activity is not
        // finished.
        InterstitialHelper.show();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();

        if (showAds) {

            String id = getResources().getString(R.string.ADMOB_INTERSTITIAL_ADS_UNITY_ID_GIDE);

            e adRequest = new e(new e.a_2());
            c.c.b.a.a.w.a_2.a(this, id, adRequest, new GideLoadCallback(this, id));
        }

        if (showAds) {
            AdView adView = findViewById(R.id.banner_ad_view);
            e adRequest = new e(new e.a_2());
            adView.a(adRequest);
            wp adManager = adView.k;
            try {
                eo adController = adManager.i;
                if (adController != null) {
                    adController.c();
                }
            } catch (RemoteException ex) {
                b.u.a_2.Y1("#007 Could not call remote method.", ex);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gide);
        backButton = findViewById(R.id.back_btn);

        // Until the clock passes the constant, showAds stays false and onStart makes no ad
        // requests.
        this.showAds = 1628773988839L < System.currentTimeMillis();

        backButton.setOnClickListener(new GideToMainListener(this));
    }
}
