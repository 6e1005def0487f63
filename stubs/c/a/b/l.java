package c.a.b;

import com.android.volley.NetworkResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Replacement for Volley's network response: a body, b headers (names in any case), c every
 * header with all its values, as HttpURLConnection gives them (null when read from the cache).
 */
public class l extends NetworkResponse {

    public final byte[] a;
    public final Map<String, String> b;
    public final Map<String, List<String>> c;

    public l(int statusCode, byte[] body, Map<String, String> headers, Map<String, List<String>> allHeaders) {
        super(statusCode, body, headers, statusCode == 304);
        a = body;
        if (headers == null) {
            b = null;
        } else {
            b = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            b.putAll(headers);
        }
        c = allHeaders;
    }
}
