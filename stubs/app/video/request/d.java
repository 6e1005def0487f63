package app.video.request;

import com.android.volley.toolbox.DiskBasedCache;

/**
 * Replacement for Volley's disk cache, handing on to DiskBasedCache in the supplied folder.
 */
public class d extends DiskBasedCache implements c.a.b.b_2 {

    public d(c.a.b.w.j folder) {
        super(folder.get());
    }
}
