package app.video.request;

import com.android.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c.a.b.l;

/**
 * Replacement for Volley's HTTP stack over HttpURLConnection: a GET of the request's URL.
 */
public class f {

    /**
     * Only the URL and timeout are used; the request's method, headers and body are never sent,
     * unlike Volley's HurlStack, which sends all three.
     */
    public l a(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            connection.setUseCaches(false);
            int status = connection.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            Map<String, List<String>> allHeaders = connection.getHeaderFields();
            for (Map.Entry<String, List<String>> header : allHeaders.entrySet()) {
                if (header.getKey() != null)
                    headers.put(header.getKey(), header.getValue().get(header.getValue().size() - 1));
            }
            InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (body != null) {
                byte[] buffer = new byte[4096];
                for (int count; (count = body.read(buffer)) != -1; )
                    bytes.write(buffer, 0, count);
                body.close();
            }
            return new l(status, bytes.toByteArray(), headers, allHeaders);
        } finally {
            connection.disconnect();
        }
    }
}
