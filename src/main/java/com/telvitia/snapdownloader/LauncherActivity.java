/*
 * Splash screen: it sets a white status bar with dark icons where the platform allows, applies two
 * asset fonts to the company and app name views, and opens MainActivity after one second.
 */
package com.telvitia.snapdownloader;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import b.b.c.j;

public class LauncherActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        try {
            // Status bar styling is best effort: any exception is swallowed so the splash still
            // appears. The dark-icons flag is only applied on API 23 and up.
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception ex) {
        }
        TextView companyName = findViewById(R.id.company_name);
        TextView appName = findViewById(R.id.app_name);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/naxa_bold.otf");
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/visitor.ttf");

        companyName.setTypeface(customFont);
        appName.setTypeface(typeface);

        // Only onFinish acts, and this activity never calls finish(), so it is not removed when
        // MainActivity opens.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startActivity(new Intent(LauncherActivity.this, MainActivity.class));
            }
        }.start();
    }
}
