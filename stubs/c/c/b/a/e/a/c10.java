package c.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for a Mobile Ads start-up helper.
 */
public final class c10 {

    public static c10 b;

    public void a(Context context, String appId) {
    }
}
