/*
 * Has no behavior of its own: it only holds the VideoDownloaderActivity given at construction,
 * fixed for its lifetime.
 */
package app.ui.listeners;

import com.telvitia.snapdownloader.VideoDownloaderActivity;

/**
 * Listener of the page request; VideoPageRequest.d reads the activity from it.
 */
public final class VideoLoadHolder implements c.a.b.p.b_2<String>
{
    public VideoLoadHolder(VideoDownloaderActivity activity)
    { this.activity = activity; }

    public final VideoDownloaderActivity activity;
}
