package app;

import o.AppUtils;

/** The payment log: records a line under a tag and describes a payment's data for a failure. */
public final class PaymentLog extends AppUtils {
    private PaymentLog() {
    }

    public static void record(boolean output, String tag, String msg) {
        log(output, tag, msg);
    }

    public static String describe(Object data) {
        return String.valueOf(data);
    }
}
