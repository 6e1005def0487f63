/*
 * One instance can serve both as the request error listener and as the MediaPlayer error listener.
 * Both paths call the static showErrorState with the activity and one of its codes:
 * failedConnectionCode or invalidUrlCode.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.android.volley.VolleyError;
import com.telvitia.snapdownloader.VideoDownloaderActivity;

/**
 * A failed page fetch shows the connection error; a video that cannot play shows no result.
 */
public final class VideoErrorListener implements c.a.b.p.a_2, MediaPlayer.OnErrorListener
{
    public VideoErrorListener(VideoDownloaderActivity activity)
    { this.activity = activity; }

    public final VideoDownloaderActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error)
    { VideoDownloaderActivity.showErrorState(activity, activity.failedConnectionCode); }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra)
    {
        VideoDownloaderActivity.showErrorState(activity, activity.invalidUrlCode);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
