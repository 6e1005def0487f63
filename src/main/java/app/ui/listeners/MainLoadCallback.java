/*
 * In b, stores the received object as MainActivity's interstitialAd, hands it to
 * InterstitialHelper.keep and calls d on it.
 */
package app.ui.listeners;

import com.telvitia.snapdownloader.InterstitialHelper;
import com.telvitia.snapdownloader.MainActivity;

public class MainLoadCallback extends c.c.b.a.a.w.b_2
{
    public final MainActivity activity;
    public final String adUnitId;

    public MainLoadCallback(MainActivity activity, String adUnitId)
    {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void a(c.c.b.a.a.j error)
    {

        // a leaves activity.interstitialAd untouched and only sends a new request, with a fresh
        // MainLoadCallback holding the same adUnitId, when C(activity) returns true.
        if (b.u.a_2.C(activity))
        {
            c.c.b.a.a.e request = new c.c.b.a.a.e(new c.c.b.a.a.e.a_2());
            c.c.b.a.a.w.a_2.a(activity, adUnitId, request, new MainLoadCallback(activity, adUnitId));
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
