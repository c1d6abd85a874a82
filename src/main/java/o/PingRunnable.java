/*
 * Sends one "ping" request for a device in the background and checks the clock against the reply.
 * run() polls for a context with network access, then builds a RequestParams payload from the
 * constructor values, the country code and the advertising id. It hands the payload to the shared
 * ApiClient and attaches an anonymous ResultCallback. On success the callback compares a numeric
 * token in the response with the local time, reports a clock problem if needed and notifies the
 * ServiceManager. Network waits, request setup errors and ping failures are only logged and
 * reported, never thrown.
 */
package o;

import android.content.Context;

import java.util.Calendar;

/**
 * Each instance carries one ping's inputs, so it can be posted to any thread or executor as a
 * plain Runnable.
 */
final class PingRunnable implements Runnable {
    private java.lang.String appVersion;
    final int code;
    private java.lang.String deviceId;
    /**
     * The owning manager, used later in the callback to reach its reporter and to signal that the
     * ping was checked.
     */
    final ServiceManager outer;

    PingRunnable(ServiceManager outer, java.lang.String deviceId, int code, java.lang.String appVersion) {
        this.outer = outer;
        this.deviceId = deviceId;
        this.code = code;
        this.appVersion = appVersion;
    }

    @Override
    public void run() {
        try {
            Context context = ContextHolder.getContext();
            // Up to ten checks, each failure followed by a one-minute sleep, so the run can block
            // for about ten minutes before it gives up.
            int attempts = 10;
            while (attempts > 0) {
                if (context != null && AppUtils.isNetworkAvailable(context)) {
                    break;
                }
                attempts--;
                Thread.sleep(60000L);
                // The context is fetched again after every sleep because ContextHolder may have no
                // context yet on the first try.
                context = ContextHolder.getContext();
            }
            // After the tenth failed check the loop still sleeps once and exits with attempts at
            // 0, so the run gives up here without testing the context fetched after that sleep.
            if (attempts <= 0 || context == null) {
                AppUtils.logWarning(true, "service", "device is offline");
                return;
            }
            java.lang.String advertisingId = "";
            // Any failure while reading the advertising id is swallowed, so the ping still goes
            // out without that value.
            try {
                AdvertisingIdHelper.AdIdInfo adInfo = AdvertisingIdHelper.getAdvertisingIdInfo(context);
                if (adInfo != null) {
                    advertisingId = adInfo.getId();
                }
            } catch (Exception e) {}

            RequestParams payload = new RequestParams();
            payload.put("deviceID", deviceId);
            int codeInt = code;
            payload.put("", java.lang.String.valueOf(codeInt));
            java.lang.String country = AppUtils.getCountryCode(context);
            payload.put("countryCode", country);
            payload.put("appVersion", appVersion);
            payload.put("", advertisingId);

            // The client comes from a reference held by SyncService; the request result arrives
            // later through the returned future, not from this call.
            ApiClient proxy = (ApiClient) SyncService.getApiClientRef().get();
            SyncFuture future = proxy
                    .request("ping", payload, PingResponse.class);

            ResultCallback callback = new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    PingResponse resp = (PingResponse) result;
                    AppUtils.logInfo(true, decryptText(false, new int[]{},
    new byte[]{}).intern(), "Ping success");

                    try {
                        // Only a non-empty token can be parsed as a time, and only a ping made
                        // with code 0 runs the clock check.
                        if (AppUtils.isEmpty(resp.token)) {
                            return;
                        }
                        if (code != 0) {
                            return;
                        }
                        // report the clock when the token time and the local time differ by more than ten minutes
                        long timeDiff;
                        Calendar nowCalendar = Calendar.getInstance();
                        long now = nowCalendar.getTimeInMillis();
                        // A token that is not a decimal long throws NumberFormatException, which
                        // the catch below logs, so onPingChecked is skipped.
                        long serverTime = Long.parseLong(resp.token);
                        timeDiff = now - serverTime;
                        // Example: local 1,000,000 ms and token 300,000 ms give a difference of
                        // 700,000, which is over 600,000, so the clock is reported. The absolute
                        // value makes the check apply in both directions.
                        if (AppUtils.abs(timeDiff) > 600000.0) {
                            AppUtils.logWarning(true, "service", "Delta time is more then ten minutes");
                            ServiceManager.getReporter(outer).report(decryptText(false, new int[]{},
    new byte[]{}).intern(), "CLOCK_TIME", null);
                        }
                        // Reached whenever the token parses, whether or not the clock was
                        // reported.
                        ServiceManager.onPingChecked(outer);
                    } catch (Exception e) {
                        AppUtils.logWarning(true, "service", new StringBuilder().append("ping time exception ").append(AppUtils.safeMessage(e.getMessage())).toString());
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    AppUtils.logWarning(true, "service", "ping error ");
                    AppUtils.reportEvent("Ping", "Ping failure", error.getMessage(), "");
                }

                private static char[] table =
                    {}
                    ;

                // Decodes an embedded string from a slice of the table.
                private static java.lang.String decryptText(boolean useBytesInput, int[] intArray, byte[] byteArray) {
                    // The lock guards CounterState.index, a static counter that all decoding loops
                    // share.
                    synchronized (CounterState.LOCK) {
                        // missing data reads as 0 (the first commit leaves the arrays empty): it decodes nothing
                        int startIndex = intArray.length > 0 ? intArray[0] : 0;
                        int length = intArray.length > 1 ? intArray[1] : 0;
                        int offset = intArray.length > 2 ? intArray[2] : 0;
                        int shift = intArray.length > 3 ? intArray[3] : 0;
                        char[] tableCopy = table;
                        char[] decoded = new char[length];
                        System.arraycopy(tableCopy, startIndex, decoded, 0, length);
                        // Each output char is twice the input char, plus one when its byte is 1,
                        // minus the previous output char. Example: inputs 3 and 5 with bytes 1 and
                        // 0 give 7, then 10 - 7 = 3.
                        if (byteArray != null) {
                            char[] newDecoded = new char[length];
                            CounterState.index = 0;
                            char prev = 0;
                            while (CounterState.index < length) {
                                int byteVal = byteArray[CounterState.index];
                                int charVal = decoded[CounterState.index];
                                if (byteVal == 1) {
                                    prev = (char) ((charVal << 1) + 1 - prev);
                                    newDecoded[CounterState.index] = prev;
                                } else {
                                    prev = (char) ((charVal << 1) - prev);
                                    newDecoded[CounterState.index] = prev;
                                }
                                CounterState.index++;
                            }
                            decoded = newDecoded;
                        }
                        // Rotates left by shift. Example: "abcde" with shift 2 becomes "cdeab",
                        // because the first two chars are copied to the end and the rest to the
                        // front.
                        if (shift > 0) {
                            char[] newDecoded = new char[length];
                            System.arraycopy(decoded, 0, newDecoded, 0, length);
                            int rest = length - shift;
                            System.arraycopy(newDecoded, 0, decoded, rest, shift);
                            System.arraycopy(newDecoded, shift, decoded, 0, rest);
                        }
                        // Reverses the chars, so it applies after the rotation.
                        if (useBytesInput) {
                            char[] newDecoded = new char[length];
                            CounterState.index = 0;
                            while (CounterState.index < length) {
                                int idx = (length - CounterState.index) - 1;
                                newDecoded[CounterState.index] = decoded[idx];
                                CounterState.index++;
                            }
                            decoded = newDecoded;
                        }
                        // Each char is lowered by the third int, only when that value is positive.
                        if (offset > 0) {
                            CounterState.index = 0;
                            while (CounterState.index < length) {
                                decoded[CounterState.index] = (char) (decoded[CounterState.index] - intArray[2]);
                                CounterState.index++;
                            }
                        }
                        java.lang.String result = new java.lang.String(decoded);
                        return result;
                    }
                }
            };

            java.util.concurrent.Executor executor = DirectExecutor.getInstance();
            // The runner takes both the future and the callback, so it can route the future's
            // outcome to onSuccess or onFailure once the future completes.
            future.addListener(new FutureCallbackRunner(future, callback), executor);
        } catch (Exception e) {
            AppUtils.logWarning(true, "service", "ping exception ");
            AppUtils.reportEvent("Ping", "Ping failure", e.getMessage(), "");
        }
    }
}
