/*
 * Runs when the MediaPlayer finishes preparing and writes into the activity's public view fields.
 * Every one of those fields must already be set, because each is used without a null check.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.telvitia.snapdownloader.VideoDownloaderActivity;

/**
 * Once the video is ready: the progress bar goes, the download button and title show, and
 * playback starts.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    public VideoPreparedListener(VideoDownloaderActivity activity)
    { this.activity = activity; }

    public final VideoDownloaderActivity activity;

    @Override
    public final void onPrepared(MediaPlayer player)
    {
        VideoDownloaderActivity act = activity;
        act.progressBar.setVisibility(View.GONE);
        act.downloadButton.setVisibility(View.VISIBLE);
        act.titleText.setText(act.defaultFileName);
        act.titleText.setVisibility(View.VISIBLE);
        // Starts the activity's videoView rather than the player passed in, so the player argument
        // is never used.
        act.videoView.start();
    }
}
