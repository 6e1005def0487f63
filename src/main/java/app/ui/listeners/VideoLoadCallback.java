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
        super();
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void a(c.c.b.a.a.j error)
    {
        // a. dropping the failed ad and keeping the url
        VideoDownloaderActivity act = activity;
        act.interstitialAd = null;
        InterstitialHelper.keep(null, act);
        String adUnitId = this.adUnitId;
        
        // Retries only while C(act) is true; each failure schedules exactly one new load through a
        // fresh callback with the same page url.
        if (b.u.a_2.C(act))
        {
            // 1. setting up ad load request
            c.c.b.a.a.e.a_2 builder = new c.c.b.a.a.e.a_2();
            c.c.b.a.a.e request = new c.c.b.a.a.e(builder);
            // 2. requesting for a new ad
            c.c.b.a.a.w.a_2.a(act, adUnitId, request, new VideoLoadCallback(act, adUnitId));
        }
    }

    @Override
    public void b(Object ad)
    {
        // a. casting the loaded ad
        c.c.b.a.a.w.a_2 interstitialAd = (c.c.b.a.a.w.a_2) ad;

        // b. show the ad
        VideoDownloaderActivity act = activity;
        // The activity keeps a reference to the ad before it is shown.
        act.interstitialAd = interstitialAd;
        InterstitialHelper.keep(interstitialAd, act);
        interstitialAd.d(act);
    }
}
