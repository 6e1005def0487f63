/*
 * Request that decodes a fetched page into a String and, in l, builds a cache entry from its
 * Cache-Control, Expires, Date, Last-Modified and ETag headers. In d, it reads the listener under
 * lock and treats it as a VideoLoadHolder. It then cuts the title and video URL out of the HTML. A
 * URL that passes the https check is loaded into the activity's VideoView with media controls and
 * optionally a banner ad. Any other URL sends the activity to its invalid-URL error state.
 */
package app.video.request;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;

import c.a.b.l;
import c.a.b.n;
import c.a.b.p;
import app.ui.listeners.VideoErrorListener;
import app.ui.listeners.VideoLoadHolder;
import app.ui.listeners.VideoPreparedListener;

import com.telvitia.snapdownloader.R;
import com.telvitia.snapdownloader.VideoDownloaderActivity;
import com.google.android.gms.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class VideoPageRequest extends n
{
    public VideoPageRequest(int method, String url, p.b_2<String> listener, p.a_2 errorListener)
    {
        super(method, url, errorListener);
        this.listener = listener;
    }

    // Lock to synchronize access to listener. Must not be held when delivering
    // results.
    public final Object lock = new Object();
    
    // Listener that will be notified of responses.
    public p.b_2<String> listener;
    
    @Override
    public p<String> l(l response)
    {
        String parsed;
        
        // The charset name comes from I(headers); if Java rejects it, the bytes are decoded with
        // the platform default charset instead.
        try { parsed = new String(response.a, b.u.a_2.I(response.b)); }
        catch (UnsupportedEncodingException e)
        { parsed = new String(response.a); }

        // building the cache entry from the response headers
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.b;
        if (headers == null)
        { return new p<String>(parsed, null); }

        String dateHeader = headers.get("Date");
        // A missing Date header leaves serverDate at 0, which rules out the Expires-based branch
        // below.
        long serverDate = dateHeader != null ? b.u.a_2.J(dateHeader) : 0L;

        String cacheControl = headers.get("Cache-Control");
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        long maxAge = 0L;
        long staleWhileRevalidate = 0L;
        if (cacheControl != null)
        {
            hasCacheControl = true;
            // Tokens are trimmed but not lowercased, so "Max-Age=60" or "No-Cache" match nothing.
            String[] tokens = cacheControl.split(",", 0);
            for (String rawToken : tokens)
            {
                String token = rawToken.trim();

                // if -> response must not be cached
                if (token.equals("no-cache") || token.equals("no-store"))
                { return new p<String>(parsed, null); }

                // substring(8) skips the eight characters of "max-age="; "max-age=60" gives 60
                // seconds, and a later max-age token overwrites an earlier one.
                if (token.startsWith("max-age="))
                {
                    try { maxAge = Long.parseLong(token.substring(8)); }
                    catch (Exception e) { /* malformed value is ignored */ }
                }
                else if (token.startsWith("stale-while-revalidate="))
                {
                    // 23 is the length of "stale-while-revalidate=", and the value is in seconds.
                    try { staleWhileRevalidate = Long.parseLong(token.substring(23)); }
                    catch (Exception e) { /* malformed value is ignored */ }
                }
                else if (token.equals("must-revalidate") || token.equals("proxy-revalidate"))
                { mustRevalidate = true; }
            }
        }

        String expiresHeader = headers.get("Expires");
        long serverExpires = expiresHeader != null ? b.u.a_2.J(expiresHeader) : 0L;
        String lastModifiedHeader = headers.get("Last-Modified");
        long lastModified = lastModifiedHeader != null ? b.u.a_2.J(lastModifiedHeader) : 0L;
        String etag = headers.get("ETag");

        long softExpire;
        long finalExpire;
        // Example: "max-age=60, stale-while-revalidate=30" gives soft now+60000 ms and final
        // now+90000 ms, and adding must-revalidate makes both now+60000. A Cache-Control with no
        // max-age leaves the soft time at now.
        if (hasCacheControl)
        {
            softExpire = now + maxAge * 1000L;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000L;
        }
        else if (serverDate > 0L && serverExpires >= serverDate)
        {
            // Without Cache-Control, the server's Expires-minus-Date span is applied to the local
            // clock; Expires 300000 ms after Date gives now+300000 for both times.
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }
        else
        {
            softExpire = 0L;
            finalExpire = 0L;
        }

        c.a.b.b_2.a_2 entry = new c.a.b.b_2.a_2();
        entry.a = response.a;
        entry.b = etag;
        entry.f = softExpire;
        entry.e = finalExpire;
        entry.c = serverDate;
        entry.d = lastModified;
        entry.g = headers;
        entry.h = response.c;
        return new p<String>(parsed, entry);
    }
    
    @Override
    public void d(Object object)
    {
        String response = (String) object;
        p.b_2<String> listener;
        // Only the read of the field is locked; the lock is released before the listener is used
        // below.
        synchronized (lock) { listener = this.listener; }
        if (listener != null)
        {
            // The cast assumes the constructor received a VideoLoadHolder; any other p.b_2 throws
            // ClassCastException.
            VideoLoadHolder holder = (VideoLoadHolder) listener;

            // +7 skips the seven characters of "<title>", and slashes are removed from the title.
            // With no "</title>", indexOf gives -1 and substring throws.
            String fileName = response.substring(response.indexOf("<title>") + 7,
                                                 response.indexOf("</title>")).replaceAll("/", "");
            String videoUrl = VideoDownloaderActivity.extractUrl(holder.activity, response, "property=\"og:video\"");
            String thumbnail = VideoDownloaderActivity.extractUrl(holder.activity, response, "property=\"og:image\"")
                    .replaceAll("amp;", "");
            // Removing "amp;" turns each "&amp;" into "&".
            videoUrl = videoUrl.replaceAll("amp;", "");

            // A URL containing ".png" is replaced by text cut from the raw HTML: from the first
            // "https:" after the class="_53mw" marker up to the first "&" after the next "oe".
            if (videoUrl.indexOf(".png") != -1)
            {
                int classIndex = response.indexOf("class=\"_53mw\"");
                int httpIndex = response.indexOf("https:", classIndex);
                int ampersandIndex = response.indexOf("&", response.indexOf("oe", classIndex + 7));
                videoUrl = response.substring(httpIndex, ampersandIndex)
                        .replaceAll("\\\\", "/").replaceAll("//", "/")
                        .replaceAll("amp;", "");
            }
            
            // if -> raw url is valid
            if (videoUrl.startsWith("https://") && !(videoUrl.contains("<") || videoUrl.contains(">")))
            {
                VideoDownloaderActivity act = holder.activity;
                
                // setting the location of the video
                act.busy = true;
                // Error and prepared listeners are attached right after the URI is set, so
                // playback results reach this activity.
                act.videoView.setVideoURI(Uri.parse(videoUrl));
                act.videoView.setOnErrorListener(new VideoErrorListener(act));
                act.videoView.setOnPreparedListener(new VideoPreparedListener(act));
                
                // attaching media controls to the video view
                MediaController controller = new MediaController(act);
                controller.setAnchorView(act.videoView);
                act.videoView.setMediaController(controller);
                
                // The accepted URL and the cleaned title are kept on the activity for the later
                // download steps.
                act.savedUrl = videoUrl;
                act.defaultFileName = fileName;
                act.videoView.setVisibility(View.VISIBLE);
                
                // The banner request is sent only when showAds is set, once per accepted page.
                if (act.showAds)
                {
                    AdView banner = act.findViewById(R.id.banner_ad_view);
                    c.c.b.a.a.e.a_2 builder = new c.c.b.a.a.e.a_2();
                    c.c.b.a.a.e adRequest = new c.c.b.a.a.e(builder);
                    banner.a(adRequest);
                }
                
                act.logEvent("response_success", "response success", "Response");
            }
            
            else
            {
                VideoDownloaderActivity act = holder.activity;
                VideoDownloaderActivity.showErrorState(act, act.invalidUrlCode);
            }
        }
    }
}
