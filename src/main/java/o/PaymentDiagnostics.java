package o;

import java.util.regex.Pattern;

/**
 * Diagnostics of the Z-Credit terminal payment: its log and the check of the terminal's raw reply
 * (IntOt JSON) for an error the gateway flagged.
 */
public final class PaymentDiagnostics {
    private static final Pattern HAS_ERROR = Pattern.compile("\"HasError\"\\s*:\\s*true", Pattern.CASE_INSENSITIVE);

    private PaymentDiagnostics() {
    }

    /** Marks the start of a payment step in the log. */
    public static void prepare() {
        AppUtils.log(true, "ZCreditPayment", "step");
    }

    public static void log(boolean output, String tag, String msg) {
        AppUtils.log(output, tag, msg);
    }

    /** True when the reply says HasError: true, escaped or not. */
    public static boolean hasError(String intotJson) {
        return intotJson != null && HAS_ERROR.matcher(intotJson.replace("\\", "")).find();
    }
}
