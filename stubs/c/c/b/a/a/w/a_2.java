package c.c.b.a.a.w;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Mobile Ads' interstitial, with no ad server: a load answers on the main thread
 * with a blank ad, and showing it only writes to the log.
 */
public class a_2 {

    public static void a(Context context, String adUnitId, c.c.b.a.a.e request, b_2 callback) {
        Log.i("Ads", "interstitial requested: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void d(Activity activity) {
        Log.i("Ads", "interstitial shown on " + activity.getClass().getSimpleName());
    }
}
