/*
 * check() builds and shows the alert below only when b.u.a_2.C returns false for the held
 * activity. It can be called repeatedly, and each call made while that check fails shows a new
 * alert.
 */
package app.ui.listeners.helpers;

import app.ui.listeners.NoOpDialogListener;

import b.b.c.g;
import b.b.c.j;

/**
 * Warns with an alert when the device has no network connection.
 */
public final class NetworkHelper
{
    public NetworkHelper(j activity)
    { this.activity = activity; }

    public final j activity;

    public final void check()
    {
        // if -> offline, the same alert that MainActivity.showAlertDialog builds
        if (!b.u.a_2.C(activity))
        {
            g.a_2 builder = new g.a_2(activity);
            builder.a.e = "No Internet Connection";
            builder.a.g = "Please Enable Your Mobile Internet Connection.";
            builder.a.j = true;
            builder.a.h = "ok";
            // The button listener is a shared instance, so no listener object is created per call.
            builder.a.i = NoOpDialogListener.INSTANCE;
            builder.a().show();
        }
    }
}
