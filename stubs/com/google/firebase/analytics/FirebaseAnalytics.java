package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics: events are written to the log, nothing is sent.
 */
public final class FirebaseAnalytics {

    public final Recorder a = new Recorder();

    /**
     * New object per call; Firebase returns one shared instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public static final class Recorder {

        public void e(String origin, String name, Bundle params, boolean ignoreEnabled, boolean checkInterceptor, Long timestamp) {
            Log.i("FirebaseAnalytics", name + " " + params);
        }
    }
}
