package app.ui.listeners;

import com.telvitia.snapdownloader.InterstitialHelper;
import com.telvitia.snapdownloader.VideoDownloaderActivity;

/**
 * Interstitial load callback for VideoDownloaderActivity: a failure retries and a success shows
 * the ad at once.
 */
public class VideoLoadCallback extends c.c.b.a.a.w.b_2
{
    public final VideoDownloaderActivity activity;
    public final String adUnitId;

    public VideoLoadCallback(VideoDownloaderActivity activity, String adUnitId)
    {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void a(c.c.b.a.a.j error)
    {
        // a. dropping the failed ad
        activity.interstitialAd = null;
        InterstitialHelper.keep(null, activity);

        // Retries only while C(activity) is true; each failure schedules exactly one new load
        // through a fresh callback with the same ad unit id.
        if (b.u.a_2.C(activity))
        {
            // 1. setting up ad load request
            c.c.b.a.a.e request = new c.c.b.a.a.e(new c.c.b.a.a.e.a_2());
            // 2. requesting for a new ad
            c.c.b.a.a.w.a_2.a(activity, adUnitId, request, new VideoLoadCallback(activity, adUnitId));
        }
    }

    @Override
    public void b(Object ad)
    {
        // a. casting the loaded ad
        c.c.b.a.a.w.a_2 interstitialAd = (c.c.b.a.a.w.a_2) ad;

        // b. show the ad
        // The activity keeps a reference to the ad before it is shown.
        activity.interstitialAd = interstitialAd;
        InterstitialHelper.keep(interstitialAd, activity);
        interstitialAd.d(activity);
    }
}
