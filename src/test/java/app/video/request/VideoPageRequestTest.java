/*
 * Feeds VideoPageRequest.l a synthetic status-200 response built from header name/value pairs.
 * Each test then checks the decoded text in field a and the cache entry in field b of the result.
 * Expiry times are compared against a window around the wall clock, because l reads the clock
 * itself.
 */
package app.video.request;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import c.a.b.b_2;
import c.a.b.l;
import c.a.b.p;

/** The caching rules of VideoPageRequest.l. */
@RunWith(RobolectricTestRunner.class)
public class VideoPageRequestTest {

    private static final String DATE = "Sun, 06 Nov 1994 08:49:37 GMT";

    /**
     * Headers come as alternating name and value arguments, so an odd count throws
     * ArrayIndexOutOfBoundsException; the request is never sent, and only l runs.
     */
    private static p<String> parse(byte[] body, String... headers) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2)
            map.put(headers[i], headers[i + 1]);
        return new VideoPageRequest(0, "http://127.0.0.1/", null, null).l(new l(200, body, map, null));
    }

    private static b_2.a_2 entry(String... headers) {
        return parse("<title>t</title>".getBytes(UTF_8), headers).b;
    }

    /**
     * Accepts any value from before+expected up to now+expected, because l reads the clock
     * somewhere between the two; with before 1000 and expected 60000, anything from 61000 to
     * now+60000 passes.
     */
    private static void assertAbout(long expectedFromNow, long before, long actual) {
        assertTrue(actual >= before + expectedFromNow && actual <= System.currentTimeMillis() + expectedFromNow);
    }

    @Test
    public void cacheControlDecidesTheEntry() {
        assertNull(entry("Cache-Control", "max-age=60, no-cache"));
        assertNull(entry("Cache-Control", "no-store"));

        long before = System.currentTimeMillis();
        // The lowercase header name checks that lookup ignores case; max-age 60 puts f near
        // now+60000, and the extra 30-second stale window puts e near now+90000.
        b_2.a_2 entry = entry("cache-control", "max-age=60, stale-while-revalidate=30", "ETag", "\"v1\"", "Date", DATE);
        assertAbout(60000, before, entry.f);
        assertAbout(90000, before, entry.e);
        assertEquals("\"v1\"", entry.b);
        // 784111777000 is DATE in epoch milliseconds, so c holds the server's Date header.
        assertEquals(784111777000L, entry.c);

        // must-revalidate removes the stale window, so e equals f.
        entry = entry("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        assertEquals(entry.f, entry.e);
    }

    @Test
    public void expiresCountsFromTheServerDate() {
        long before = System.currentTimeMillis();
        // Expires is 120 seconds after Date, so the lifetime is measured on the server's clock and
        // then added to the local now.
        b_2.a_2 entry = entry("Date", DATE, "Expires", "Sun, 06 Nov 1994 08:51:37 GMT");
        assertAbout(120000, before, entry.f);
        assertEquals(entry.f, entry.e);

        // An Expires earlier than Date gives 0 for both times; a missing or unparseable Date also
        // gives an e of 0.
        entry = entry("Date", DATE, "Expires", "Sun, 06 Nov 1994 08:47:37 GMT");
        assertEquals(0, entry.f);
        assertEquals(0, entry.e);
        assertEquals(0, entry("Expires", "Sun, 06 Nov 1994 08:51:37 GMT").e);
        assertEquals(0, entry("Date", "not a date", "Expires", "Sun, 06 Nov 1994 08:51:37 GMT").e);
    }

    @Test
    public void pageTextIsDecodedWithItsCharsetAndWithoutHeadersHasNoEntry() {
        assertEquals("é", parse("é".getBytes(UTF_8), "Content-Type", "text/html; charset=UTF-8").a);
        // Without a charset parameter the bytes are decoded as ISO-8859-1, so the one-byte
        // ISO-8859-1 form reads back unchanged.
        assertEquals("é", parse("é".getBytes(ISO_8859_1), "Content-Type", "text/html").a);

        // With a null header map the text still decodes with the ISO-8859-1 default, and no entry
        // is built.
        p<String> parsed = new VideoPageRequest(0, "http://127.0.0.1/", null, null).l(new l(200, "é".getBytes(ISO_8859_1), null, null));
        assertEquals("é", parsed.a);
        assertNull(parsed.b);
    }
}
