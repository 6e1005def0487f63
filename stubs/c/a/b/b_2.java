package c.a.b;

import com.android.volley.Cache;

import java.util.List;
import java.util.Map;

/**
 * Replacement for Volley's cache, handing on to com.android.volley.Cache.
 */
public interface b_2 extends Cache {

    /**
     * A cache entry: a data, b etag, c server date, d last modified, e ttl (hard expiry), f soft
     * ttl, g headers, h all headers.
     */
    class a_2 {

        public byte[] a;
        public String b;
        public long c, d, e, f;
        public Map<String, String> g;
        public Map<String, List<String>> h;

        /** The same entry under Volley's names, which its cache and dispatchers read. */
        public Cache.Entry entry() {
            // h is never copied, so the entry's allResponseHeaders stays null.
            Cache.Entry entry = new Cache.Entry();
            entry.data = a;
            entry.etag = b;
            entry.serverDate = c;
            entry.lastModified = d;
            entry.ttl = e;
            entry.softTtl = f;
            entry.responseHeaders = g;
            return entry;
        }
    }
}
