package c.a.b;

import com.android.volley.Response;

/**
 * Replacement for Volley's parsed response: a the result, b its cache entry (none when null).
 */
public class p<T> {

    public final T a;
    public final c.a.b.b_2.a_2 b;

    public p(T result, c.a.b.b_2.a_2 entry) {
        a = result;
        b = entry;
    }

    /** The listener of a request's result. */
    public interface b_2<T> {
    }

    /** The listener of a failed fetch. */
    public interface a_2 extends Response.ErrorListener {
    }
}
