package c.a.b.w;

import app.video.request.f;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.net.SocketTimeoutException;

import c.a.b.l;

/**
 * Replacement for Volley's network over an HTTP stack: a status outside 2xx or a failed
 * connection becomes a VolleyError.
 */
public class b_2 implements Network {

    public final f stack;

    public b_2(f stack) {
        this.stack = stack;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        l response;
        try {
            response = stack.a(request);
        } catch (SocketTimeoutException e) {
            throw new TimeoutError();
        } catch (IOException e) {
            throw new NoConnectionError(e);
        }
        // A 304 fails here too, whereas Volley's BasicNetwork answers it with the cached entry's
        // data.
        if (response.statusCode < 200 || response.statusCode > 299)
            throw new ServerError(response);
        return response;
    }
}
