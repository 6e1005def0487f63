package c.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads flags; c3 says that initialisation is available.
 */
public final class ir {

    public static final ar<Boolean> c3 = new ar<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
