package c.c.b.c.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import c.c.b.c.a.h.o;

/**
 * App-store stand-in for Play Core's update manager. There is no store: the update info says
 * "no update" unless a test's own call changes info.
 */
public final class b_2 {

    public final a_2 info = new a_2();

    public o<a_2> a() {
        return new o<>(info);
    }

    /** Starts the update flow of the given type through the activity. */
    public void b(a_2 updateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent intent = updateInfo.j(c_2.c(updateType));
        if (intent != null)
            activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
