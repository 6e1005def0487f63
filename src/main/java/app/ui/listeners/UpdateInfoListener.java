/*
 * Receives a result object, checks it, and only for a qualifying result asks updateManager to
 * start its flow from the MainActivity, using that activity's updateRequestCode. Both
 * collaborators are fixed at construction and shared by every call.
 */
package app.ui.listeners;

import android.content.IntentSender;

import com.telvitia.snapdownloader.MainActivity;

public class UpdateInfoListener implements c.c.b.c.a.h.b_2
{
    public final MainActivity activity;
    public final c.c.b.c.a.a.b_2 updateManager;

    public UpdateInfoListener(MainActivity activity, c.c.b.c.a.a.b_2 updateManager)
    {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public void b(Object info)
    {
        // The cast assumes info is a c.c.b.c.a.a.a_2; an object of any other type throws
        // ClassCastException here.
        c.c.b.c.a.a.a_2 result = (c.c.b.c.a.a.a_2) info;
        // Returns unless o() is 2 and j() gives a non-null result for c(0); only then does
        // updateManager.b start with updateRequestCode.
        if (result.o() != 2 ||
                result.j(c.c.b.c.a.a.c_2.c(0)) == null) return;

        // A failure to send the intent is only printed.
        try { updateManager.b(result, 0, activity, activity.updateRequestCode); }
        catch (IntentSender.SendIntentException e) { e.printStackTrace(); }
    }
}
