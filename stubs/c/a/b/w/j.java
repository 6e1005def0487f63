package c.a.b.w;

import android.content.Context;

import java.io.File;

/**
 * Replacement for Volley's cache folder supplier: the "volley" folder in the app's cache.
 */
public class j {

    public final Context context;

    public j(Context context) {
        this.context = context;
    }

    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
