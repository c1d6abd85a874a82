package o;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

/** The sale keypad's helpers: logging, amounts and toasts (most hand on to AppUtils). */
public final class AppHelper {

    private AppHelper() {
    }

    public static void log(boolean output, String tag, String msg) {
        AppUtils.log(output, tag, msg);
    }

    public static void logError(boolean output, String tag, String msg) {
        AppUtils.logError(output, tag, msg);
    }

    public static boolean isEmpty(String s) {
        return AppUtils.isEmpty(s);
    }

    public static Double parseDouble(String s) {
        return AppUtils.parseDouble(s);
    }

    /** An amount as the text of a numbers field: two decimals, no grouping. */
    public static String getString(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** An amount rounded to whole cents. */
    public static double toCents(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }

    public static Double toNumber(double amount) {
        return toCents(amount);
    }

    public static String formatAmount(double amount) {
        return AppUtils.formatAmount(amount);
    }

    public static String formatPayment(double amount) {
        return AppUtils.formatAmount(amount);
    }

    public static void showToast(Context context, int resId, int duration) {
        AppUtils.showToast(context, resId, duration);
    }

    public static FragmentHost getFragmentManager(Activity activity) {
        return FragmentHost.of(activity);
    }

    /** A cancelled sale gives way to the order put on hold, when there is one. */
    public static boolean shouldCancel() {
        return OrderStore.pending() != null;
    }

    /** Card track 2 data: the card number (13 to 19 digits, Luhn check) before '='. */
    public static boolean validateCreditCardRules(String track) {
        int end = track.indexOf('=');
        String number = end < 0 ? track : track.substring(0, end);
        if (!number.matches("[0-9]{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
