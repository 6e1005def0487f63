package c.c.b.c.a.a;

import android.content.Context;

/**
 * Stand-in for Play Core's update module: it hands out one update manager.
 */
public final class g {

    public final Context context;
    private final b_2 manager = new b_2();

    public g(Context context) {
        this.context = context;
    }

    public b_2 a() {
        return manager;
    }
}
