/*
 * Decides whether an HTTP response may be stored in a cache, and gathers timing and validator
 * headers from a cached response. isCacheable first filters by status code, where redirects 302
 * and 307 also need an explicit freshness signal. It then rejects the response when either the
 * response or the request Cache-Control carries no-store. Parsed Cache-Control values are memoized
 * on the response and request objects. Factory captures a clock value, the request and the cached
 * response, and copies the cached response's send and receive times and its Date, Expires,
 * Last-Modified, ETag and Age headers into fields.
 */
package o;

import java.util.Date;

import javax.annotation.Nullable;

public final class CacheStrategy {
    @Nullable
    public final ChartValue networkRequest;
    @Nullable
    public final Response cacheResponse;

    CacheStrategy(ChartValue networkRequest, Response cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }

    public static boolean isCacheable(Response response, ChartValue request) {
        boolean cacheable = false;
        // Listed codes fall through to the no-store checks, and 302 and 307 must first pass the
        // freshness test. Any other code, such as 206 or 500, returns false at once.
        switch (response.code) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                break;
            case 302:
            case 307: {
                // An Expires header alone lets a redirect through, without parsing Cache-Control
                // at all.
                if (Headers.get(response.headers.namesAndValues, "Expires") != null) {
                    break;
                }
                CacheControl cacheControl = response.cacheControl;
                // The parsed Cache-Control is stored back on the response, so later reads,
                // including the one below, reuse it instead of parsing the headers again.
                if (cacheControl == null) {
                    cacheControl = CacheControl.parse(response.headers);
                    response.cacheControl = cacheControl;
                }
                // -1 means no max-age was given, so a redirect with no max-age and neither public
                // nor private is not cacheable.
                if (cacheControl.maxAgeSeconds != -1) {
                    break;
                } else if (cacheControl.isPublic || cacheControl.isPrivate) {
                    break;
                } else {
                    return false;
                }
            }
            default:
                return false;
        }
        CacheControl responseCacheControl = response.cacheControl;
        if (responseCacheControl == null) {
            responseCacheControl = CacheControl.parse(response.headers);
            response.cacheControl = responseCacheControl;
        }
        if (!responseCacheControl.noStore) {
            CacheControl requestCacheControl = request.cacheControl;
            // The request's Cache-Control is parsed lazily and memoized on the request in the same
            // way.
            if (requestCacheControl == null) {
                requestCacheControl = CacheControl.parse(request.headers);
                request.cacheControl = requestCacheControl;
            }
            if (!requestCacheControl.noStore) {
                cacheable = true;
            }
        }
        return cacheable;
    }

    public static final class Factory {
        /**
         * -1 marks that no Age header was read, and it is also the fallback value passed to
         * parseSeconds.
         */
        int ageSeconds = -1;
        Date expires;
        final long nowMillis;
        final Response response;
        final ChartValue request;
        long sentRequestMillis;
        Date lastModified;
        java.lang.String etag;
        java.lang.String lastModifiedString;
        long receivedResponseMillis;
        Date servedDate;
        java.lang.String servedDateString;

        /**
         * cacheResponse may be null, in which case only the clock value and the request are kept
         * and every header field keeps its default.
         */
        public Factory(long nowMillis, ChartValue request, Response cacheResponse) {
            this.nowMillis = nowMillis;
            this.request = request;
            this.response = cacheResponse;
            if (cacheResponse != null) {
                this.sentRequestMillis = cacheResponse.sentRequestAtMillis;
                this.receivedResponseMillis = cacheResponse.receivedResponseAtMillis;
                Headers headers = cacheResponse.headers;
                // namesAndValues alternates names and values, so pair i sits at indices 2i and
                // 2i+1; for a length of 6, i runs 0 to 2 and the last value is at index 5. Names
                // match case-insensitively, and a repeated header overwrites the earlier one.
                for (int i = 0; i < headers.namesAndValues.length / 2; i++) {
                    java.lang.String fieldName = headers.namesAndValues[i << 1];
                    java.lang.String value = headers.namesAndValues[(i << 1) + 1];
                    if ("Date".equalsIgnoreCase(fieldName)) {
                        // The raw header text is kept next to the parsed date for Date and
                        // Last-Modified.
                        this.servedDate = HttpDate.parse(value);
                        this.servedDateString = value;
                    } else if ("Expires".equalsIgnoreCase(fieldName)) {
                        this.expires = HttpDate.parse(value);
                    } else if ("Last-Modified".equalsIgnoreCase(fieldName)) {
                        this.lastModified = HttpDate.parse(value);
                        this.lastModifiedString = value;
                    } else if ("ETag".equalsIgnoreCase(fieldName)) {
                        this.etag = value;
                    } else if ("Age".equalsIgnoreCase(fieldName)) {
                        this.ageSeconds = HttpHeaders.parseSeconds(value, -1);
                    }
                }
            }
        }
    }
}
