package b.u;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Replacement for the libraries' static helpers: connectivity, HTTP header parsing and logging.
 */
public final class a_2 {

    private static final String TAG = "Ads";

    /** Whether the device has a connected network. */
    public static boolean C(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The charset named in the Content-Type header, ISO-8859-1 when there is none. */
    public static String I(Map<String, String> headers) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String parameter : contentType.split(";")) {
                String[] pair = parameter.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset"))
                    return pair[1].trim();
            }
        }
        return "ISO-8859-1";
    }

    /** An HTTP date (RFC 1123) in epoch milliseconds, 0 when it cannot be read. */
    public static long J(String date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static void L1(String message) {
        Log.i(TAG, message);
    }

    public static void V1(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void Y1(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
