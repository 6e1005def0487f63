package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e;
import c.c.b.a.e.a.wp;

/**
 * Stand-in for the Mobile Ads banner: a blank View, with no ad server behind it.
 */
public class AdView extends View {

    public final wp k = new wp();
    public c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the listener and never calls it, unlike Mobile Ads banners.
     */
    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e request) {
        Log.i("Ads", "banner requested");
    }
}
