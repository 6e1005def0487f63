/*
 * In b, stores the received object as GideActivity's interstitialAd, hands it to
 * InterstitialHelper.keep and calls d on it; a first sets both to null.
 */
package app.ui.listeners;

import com.telvitia.snapdownloader.GideActivity;
import com.telvitia.snapdownloader.InterstitialHelper;

public class GideLoadCallback extends c.c.b.a.a.w.b_2
{
    public final GideActivity activity;
    public final String adUnitId;

    public GideLoadCallback(GideActivity activity, String adUnitId)
    {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void a(c.c.b.a.a.j error)
    {
        activity.interstitialAd = null;
        InterstitialHelper.keep(null, activity);

        // Only when C(activity) returns true, a new request is sent with a fresh callback holding
        // the same adUnitId.
        if (b.u.a_2.C(activity))
        {
            c.c.b.a.a.e request = new c.c.b.a.a.e(new c.c.b.a.a.e.a_2());
            c.c.b.a.a.w.a_2.a(activity, adUnitId, request, new GideLoadCallback(activity, adUnitId));
        }
    }

    @Override
    public void b(Object ad)
    {
        c.c.b.a.a.w.a_2 interstitialAd = (c.c.b.a.a.w.a_2) ad;
        activity.interstitialAd = interstitialAd;
        InterstitialHelper.keep(interstitialAd, activity);
        interstitialAd.d(activity);
    }
}
