/*
 * Holds the VideoDownloaderActivity given at construction and delegates every click to its
 * openMainActivity; the clicked view is never read, so one instance can serve several buttons.
 */
package app.ui.listeners;

import android.view.View;

import com.telvitia.snapdownloader.VideoDownloaderActivity;

/**
 * Click listener that always returns to MainActivity, whichever view was clicked.
 */
public final class DownloaderToMainListener implements View.OnClickListener
{
    public final VideoDownloaderActivity activity;
    
    public DownloaderToMainListener(VideoDownloaderActivity activity)
    { this.activity = activity; }
    
    @Override
    public final void onClick(View v)
    { activity.openMainActivity(); }
}
