package c.a.b;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Replacement for Volley's request, handing on to com.android.volley.Request: q sequence, r
 * queue, s should cache; l parses the fetched page and d delivers it on the main thread.
 */
public abstract class n extends Request<Object> {

    public int q;
    public o r;
    public boolean s = true;

    public n(int method, String url, p.a_2 errorListener) {
        super(method, url, errorListener);
    }

    /** Adds a marker to the request's event log. */
    public void b(String tag) {
        addMarker(tag);
    }

    public abstract p<?> l(l response);

    public abstract void d(Object response);

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        p<?> parsed = l(response instanceof l ? (l) response : new l(response.statusCode, response.data, response.headers, null));
        return Response.success(parsed.a, s && parsed.b != null ? parsed.b.entry() : null);
    }

    @Override
    protected void deliverResponse(Object response) {
        d(response);
    }

    @Override
    protected void onFinish() {
        // Only drops the request from r.b; Volley's finish also tells the queue's finished
        // listeners, which this stub never calls.
        if (r != null) {
            synchronized (r.b) {
                r.b.remove(this);
            }
        }
    }
}
