/*
 * Exercises CacheStrategy.isCacheable on response codes and on Cache-Control and Expires headers,
 * and checks how the Factory parses a cached response's headers. Two helpers build a Response with
 * fixed times and a GET ChartValue request, each from name and value pairs.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Which HTTP responses the cache may keep, and the dates it reads from a cached response. */
public class HttpCacheRulesTest {
    /**
     * Headers are given as alternating name and value strings; the 1000 here is read back later as
     * sentRequestMillis.
     */
    private static Response response(int code, String... headers) {
        return new Response(code, new Headers(headers), 1000L, 2000L);
    }

    private static ChartValue request(String... headers) {
        ChartValue request = new ChartValue();
        request.method = "GET";
        request.headers = new Headers(headers);
        return request;
    }

    @Test
    public void cacheableByCodeAndNoStore() {
        assertTrue(CacheStrategy.isCacheable(response(200), request()));
        assertFalse(CacheStrategy.isCacheable(response(500), request()));
        // A no-store anywhere in the response's Cache-Control refuses caching, even when it
        // follows no-cache. The next line shows that a no-store on the request does the same.
        assertFalse(CacheStrategy.isCacheable(response(200, "Cache-Control", "no-cache, no-store"), request()));
        assertFalse(CacheStrategy.isCacheable(response(200), request("Cache-Control", "no-store")));
    }

    @Test
    public void redirectsNeedAnExpiryOrAnExplicitCacheControl() {
        assertFalse(CacheStrategy.isCacheable(response(302), request()));
        assertTrue(CacheStrategy.isCacheable(response(302, "Expires", "Thu, 01 Jan 2026 00:00:00 GMT"), request()));
        assertTrue(CacheStrategy.isCacheable(response(307, "Cache-Control", "max-age=60"), request()));
        // Header names match regardless of case, and any explicit Cache-Control, here private with
        // no max-age, is enough for a 307.
        assertTrue(CacheStrategy.isCacheable(response(307, "cache-control", "private"), request()));
    }

    @Test
    public void factoryReadsTheCachedResponsesDatesAndAge() {
        CacheStrategy.Factory factory = new CacheStrategy.Factory(5000L, request(),
                response(200, "Date", "Sun, 06 Nov 1994 08:49:37 GMT", "Age", "120", "ETag", "\"v1\"",
                        "Last-Modified", "bad date"));
        // The Date header is parsed to its instant in epoch milliseconds, and Age is read as whole
        // seconds.
        assertEquals(784111777000L, factory.servedDate.getTime());
        assertEquals(120, factory.ageSeconds);
        assertEquals("\"v1\"", factory.etag);
        // An unparseable Last-Modified yields null rather than an exception.
        assertEquals(null, factory.lastModified);
        assertEquals(1000L, factory.sentRequestMillis);
    }
}
