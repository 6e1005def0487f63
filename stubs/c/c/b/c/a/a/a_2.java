package c.c.b.c.a.a;

import android.app.PendingIntent;

/**
 * App-store stand-in for Play Core's update info: availability 1 is "no update", 2 "update
 * available"; flexibleIntent starts a flexible (type 0) update.
 */
public final class a_2 {

    public int availability = 1;
    public PendingIntent flexibleIntent;

    public int o() {
        return availability;
    }

    public PendingIntent j(c_2 options) {
        return options.type == 0 ? flexibleIntent : null;
    }
}
