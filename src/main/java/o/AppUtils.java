package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The one home of the app's logging and small helpers. Utils, AppLog, Logger, LogUtil, LogUtils,
 * Util, CommonUtils and StringUtil are other names for it: they extend it, so their callers reach
 * these static members unchanged.
 */
public class AppUtils {
    public static final Locale LOCALE = Locale.US;
    private static final String TAG = "MCR";
    private static volatile boolean enabled = true;
    private static int hint;
    private static int tag;
    private static ToneGenerator tone;
    private static volatile boolean dialogShown;

    protected AppUtils() {
    }

    // ---- logging to android.util.Log; the flag says whether the line goes to Logcat

    private static void print(int priority, boolean output, String tag, String msg) {
        if (output && enabled && priority >= level) {
            Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    /** The lowest priority logged (android.util.Log's VERBOSE 2 .. ERROR 6); a push command sets it. */
    private static int level = Log.VERBOSE;

    public static void setLevel(Context context, int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }

    /** The name the log level is kept under in the settings (with a prefix): the app's package. */
    public static String getLevelName(Context context) {
        return context.getPackageName();
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void log(boolean output, String tag, String msg) {
        print(Log.INFO, output, tag, msg);
    }

    public static void printLog(boolean output, String tag, String msg) {
        print(Log.INFO, output, tag, msg);
    }

    public static void sendStatus(boolean output, String tag, String msg) {
        print(Log.INFO, output, tag, msg);
    }

    public static void logEvent(boolean output, String tag, String msg) {
        print(Log.INFO, output, tag, msg);
    }

    public static void logInfo(boolean output, String tag, String msg) {
        print(Log.INFO, output, tag, msg);
    }

    public static void info(boolean output, String tag, String msg) {
        print(Log.INFO, output, tag, msg);
    }

    public static void i(boolean output, String tag, String msg) {
        print(Log.INFO, output, tag, msg);
    }

    public static void logDebug(boolean output, String tag, String msg) {
        print(Log.DEBUG, output, tag, msg);
    }

    public static void debug(boolean output, String tag, String msg) {
        print(Log.DEBUG, output, tag, msg);
    }

    public static void d(boolean output, String tag, String msg) {
        print(Log.DEBUG, output, tag, msg);
    }

    public static void logD(boolean output, String tag, String msg) {
        print(Log.DEBUG, output, tag, msg);
    }

    public static void warn(boolean output, String tag, String msg) {
        print(Log.WARN, output, tag, msg);
    }

    public static void logE(boolean output, String tag, String msg) {
        print(Log.ERROR, output, tag, msg);
    }

    public static void logWarning(boolean output, String tag, String msg) {
        print(Log.WARN, output, tag, msg);
    }

    public static void logError(boolean output, String tag, String msg) {
        print(Log.ERROR, output, tag, msg);
    }

    public static void error(boolean output, String tag, String msg) {
        print(Log.ERROR, output, tag, msg);
    }

    public static void error(String msg) {
        print(Log.ERROR, true, TAG, msg);
    }

    public static String e(String msg) {
        return safeMessage(msg);
    }

    public static void error(String tag, String msg, Exception e) {
        if (enabled) {
            Log.e(tag == null ? TAG : tag, String.valueOf(msg), e);
        }
    }

    public static void log(String tag, String msg, Exception e) {
        error(tag, msg, e);
    }

    public static void log(String msg) {
        print(Log.INFO, true, TAG, msg);
    }

    public static void log(String tag, Object msg) {
        print(Log.DEBUG, true, tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        print(Log.ERROR, true, TAG, msg);
    }

    // Starts a logging session: lines reach Logcat again after setEnabled(false).
    public static void open() {
        enabled = true;
    }

    public static void write(String msg) {
        print(Log.DEBUG, true, TAG, msg);
    }

    // Logs the method that called trace (or read/checkState) at verbose level.
    public static void trace() {
        if (enabled && Log.isLoggable(TAG, Log.VERBOSE)) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            Log.v(TAG, stack.length > 1 ? stack[1].toString() : "trace");
        }
    }

    public static void trace(boolean output, String tag, String msg) {
        print(Log.VERBOSE, output, tag, msg);
    }

    public static void read() {
        trace();
    }

    public static void checkState() {
        trace();
    }

    public static void reportEvent(String category, String action, String label, String value) {
        print(Log.INFO, true, "Event", category + " / " + action + " / " + label + " / " + value);
    }

    public static void trackEvent(String category, String action, String label, String value) {
        reportEvent(category, action, label, value);
    }

    // ---- strings

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || isEmpty(s.toString());
    }

    public static boolean isEmptyText(String s) {
        return isEmpty(s);
    }

    public static boolean isEmptyText(CharSequence s) {
        return s == null || isEmpty(s.toString());
    }

    /** An amount in whole hundredths (o.NumberInputFragment's discount fields). */
    public static Double percentOf(Double v) {
        return v == null ? 0.0 : Math.round(v.doubleValue() * 100.0) / 100.0;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isEmptyPage(StringBuilder page) {
        return page == null || page.toString().trim().isEmpty();
    }

    public static String safeMessage(String s) {
        return s == null ? "" : s;
    }

    public static String safeString(String s) {
        return safeMessage(s);
    }

    public static String safeText(String s) {
        return safeMessage(s);
    }

    public static String sanitize(String s) {
        return safeMessage(s);
    }

    public static String formatMessage(String s) {
        return safeMessage(s);
    }

    public static String trimText(String s) {
        return s == null ? null : s.trim();
    }

    public static boolean containsText(String s, String part) {
        return s != null && part != null && s.contains(part);
    }

    public static boolean matches(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean stringsEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static String normalize(String s) {
        return s == null ? "" : s.trim().toLowerCase(LOCALE);
    }

    public static CharSequence normalize(CharSequence s) {
        return normalize(s == null ? null : s.toString());
    }

    public static String normalizeId(String s) {
        return s == null ? "" : s.trim();
    }

    public static String normalizeKey(String s) {
        return normalize(s);
    }

    // Doubles the quote so that the text can stand inside an SQL string.
    public static String cleanSearchText(String s) {
        return s == null ? "" : s.trim().replace("'", "''");
    }

    public static boolean isEmptyOrBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isTextEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isTrue(Boolean b) {
        return Boolean.TRUE.equals(b);
    }

    public static boolean matchesFilter(String s, String filter) {
        return s != null && filter != null && s.toLowerCase(LOCALE).contains(filter.toLowerCase(LOCALE));
    }

    public static String escapeHtml(String s) {
        return s == null ? "" : TextUtils.htmlEncode(s);
    }

    public static String asString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    // The text broken into lines of at most width characters.
    public static String wrapText(String s, int width) {
        width = Math.max(1, width);
        StringBuilder sb = new StringBuilder();
        for (String line : safeMessage(s).split("\n", -1)) {
            do {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line, 0, Math.min(width, line.length()));
                line = line.substring(Math.min(width, line.length()));
            } while (!line.isEmpty());
        }
        return sb.toString();
    }

    public static String likePattern(String s) {
        return toLikePattern(s);
    }

    public static String text(View view) {
        return view instanceof TextView ? getText((TextView) view) : "";
    }

    public static String toLikePattern(String s) {
        return "%" + (s == null ? "" : s) + "%";
    }

    public static String toFileName(String s) {
        return s == null ? "" : s.trim().replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static boolean isNumeric(String s) {
        return parseNumber(s) != null;
    }

    // At least eight characters, with a letter and a digit.
    public static boolean isStrongPassword(String s) {
        return s != null && s.length() >= 8 && s.matches(".*[A-Za-z].*") && s.matches(".*[0-9].*");
    }

    public static String separator() {
        return "--------------------------------";
    }

    public static String getText(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }

    public static String textOf(TextView view) {
        return getText(view);
    }

    public static String describe(TextView view) {
        return getText(view);
    }

    // ---- numbers

    public static Double parseNumber(String s) {
        if (isEmpty(s)) {
            return null;
        }
        try {
            return Double.valueOf(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double parseDouble(String s) {
        Double d = parseNumber(s);
        return d == null ? Double.valueOf(0.0) : d;
    }

    public static Double parseAmount(String s) {
        return parseDouble(s);
    }

    public static Double toDouble(String s) {
        return parseDouble(s);
    }

    public static double toDouble(Double v) {
        return v == null ? 0.0 : v.doubleValue();
    }

    public static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    public static double round(Double v) {
        return v == null ? 0.0 : round(v.doubleValue());
    }

    public static double roundAmount(double v) {
        return round(v);
    }

    public static long abs(long v) {
        return Math.abs(v);
    }

    public static Boolean isEqual(Double a, Double b) {
        return Boolean.valueOf(round(a) == round(b));
    }

    public static boolean areEqual(Double a, Double b) {
        return round(a) == round(b);
    }

    public static String formatAmount(double v) {
        return String.format(LOCALE, "%.2f", v);
    }

    public static String formatAmount(Double v) {
        return formatAmount(v == null ? 0.0 : v.doubleValue());
    }

    public static String formatDecimal(Double v) {
        return formatAmount(v);
    }

    public static String textOfDouble(Double v) {
        return formatAmount(v);
    }

    // Whole numbers without decimals, others with up to three.
    public static String formatNumber(double v) {
        if (v == Math.rint(v)) {
            return String.valueOf((long) v);
        }
        return new java.text.DecimalFormat("0.###", java.text.DecimalFormatSymbols.getInstance(LOCALE)).format(v);
    }

    public static String formatNumber(Double v) {
        return formatNumber(v == null ? 0.0 : v.doubleValue());
    }

    public static double normalize(Double v) {
        return v == null || v.isNaN() || v.isInfinite() ? 0.0 : v.doubleValue();
    }

    public static boolean isValidNumber(Double v) {
        return v != null && !v.isNaN() && !v.isInfinite();
    }

    public static boolean isValid(String s) {
        return !isEmpty(s);
    }

    // Amounts are equal when they agree to the cent.
    public static boolean compareAmounts(Double a, Double b) {
        return round(a) == round(b);
    }

    // Cuts an amount to whole cents, toward zero.
    public static Double truncate(Double v) {
        double d = v == null ? 0.0 : v.doubleValue();
        return Double.valueOf((d < 0 ? Math.ceil(d * 100.0 + 1e-9) : Math.floor(d * 100.0 + 1e-9)) / 100.0);
    }

    public static String formatMoney(Double v) {
        return formatAmount(v);
    }

    public static String formatValue(Double v) {
        return formatAmount(v);
    }

    public static String format(Double v) {
        return formatAmount(v);
    }

    public static double toAmount(String s) {
        return parseDouble(s).doubleValue();
    }

    public static double asPrimitive(Double v) {
        return v == null ? 0.0 : v.doubleValue();
    }

    public static double absoluteValue(double v) {
        return Math.abs(v);
    }

    public static double toPrecision(double v) {
        return round(v);
    }

    public static String currency(double v) {
        return formatAmount(v);
    }

    public static String currency(Double v) {
        return formatAmount(v);
    }

    /** The units of an order line (its unit cell). */
    public static String formatUnit(int units) {
        return String.valueOf(units);
    }

    /** The terminal has the built-in scale: its serial line is there. */
    public static boolean hasBuiltInScale() {
        return new java.io.File(setImageState.serialDevice()).exists();
    }

    /** The scale to use is the wired one (the built-in scale's serial line), not a Bluetooth scale. */
    public static boolean useWiredScale() {
        return hasBuiltInScale();
    }

    /** The local catalog holds items (a sync or an import filled it). */
    public static boolean isDataLoaded() {
        android.content.Context context = ContextHolder.getContext();
        if (context == null) {
            return false;
        }
        return android.database.DatabaseUtils.queryNumEntries(DatabaseHelper.get(context).getReadableDatabase(),
                "catalogtableitems") > 0;
    }

    public static String formatAmountRaw(Double v) {
        return formatAmount(v);
    }

    public static String formatCompactValue(Double v) {
        return formatNumber(v);
    }

    public static String formatQuantity(Double v) {
        return formatNumber(v);
    }

    public static String formatPrice(Double v) {
        return formatAmount(v);
    }

    public static String formatUnitPrice(Double v) {
        return formatAmount(v);
    }

    public static String numberToString(Double v) {
        return formatNumber(v);
    }

    public static boolean amountsEqual(Double a, Double b) {
        return compareAmounts(a, b);
    }

    public static boolean isEqualTo(Double a, Double b) {
        return compareAmounts(a, b);
    }

    public static String formatAbs(Double v) {
        return formatAmount(v == null ? 0.0 : Math.abs(v.doubleValue()));
    }

    public static String formatPlain(double v) {
        return formatNumber(v);
    }

    public static String formatPlain(Double v) {
        return formatNumber(v);
    }

    public static String formatRate(Double v) {
        return formatNumber(v);
    }

    public static String formatPercent(Double v) {
        return formatNumber(v == null ? 0.0 : round(v.doubleValue()));
    }

    public static java.text.NumberFormat numberFormat() {
        return new java.text.DecimalFormat("#,##0.##", java.text.DecimalFormatSymbols.getInstance(LOCALE));
    }

    // ---- fixed-width fields of the report files

    // Text left-aligned, filled with spaces or cut to the width.
    public static String padText(String s, int width) {
        StringBuilder sb = new StringBuilder(s == null ? "" : s);
        while (sb.length() < width) {
            sb.append(' ');
        }
        return sb.substring(0, width);
    }

    // Digits right-aligned and filled with zeros; the last digits stay when the value is too wide.
    public static String padNumber(String s, int width) {
        StringBuilder sb = new StringBuilder(s == null ? "" : s.trim());
        while (sb.length() < width) {
            sb.insert(0, '0');
        }
        return sb.substring(sb.length() - width);
    }

    public static String padInt(int v, int width) {
        return padNumber(String.valueOf(v), width);
    }

    public static String padLong(Long v, int width) {
        return padNumber(v == null ? "" : String.valueOf(v), width);
    }

    // A sign, the whole part in intDigits - 1 digits and the decimals without a point: "+0001234" for 12.34 in (6, 2).
    public static String padAmount(Double v, int intDigits, int decimals) {
        double d = v == null ? 0.0 : v.doubleValue();
        long scaled = Math.round(Math.abs(d) * Math.pow(10, decimals));
        return (d < 0 && scaled != 0 ? "-" : "+") + padNumber(String.valueOf(scaled), intDigits - 1 + decimals);
    }

    public static int countLines(String s) {
        return isEmpty(s) ? 0 : s.split("\n", -1).length;
    }

    /** The text to show for a value that may be missing ("" for none). */
    public static String toText(String s) {
        return s == null ? "" : s;
    }

    public static List<String> split(CharSequence s, String[] delimiters) {
        return kotlin.text.StringsKt.split(s, delimiters, false, 0);
    }

    // ---- dates: the database keeps ISO-8601 timestamps in UTC (o.DatabaseHelper.formatDate), so that the
    // reports' BETWEEN bounds compare with the stored text; the screens show dd/MM/yyyy

    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LOCALE);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static SimpleDateFormat dateFormat() {
        return getDateFormat();
    }

    /** Whether a cloud job's answer reports a failure ("FAIL..."). */
    public static boolean isFailure(String answer) {
        return answer != null && answer.startsWith("FAIL");
    }

    /** Puts the cursor in the field and shows the keyboard for it. */
    public static void focusInput(Activity activity, android.widget.EditText field) {
        field.requestFocus();
        if (activity != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(field, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The time now, in milliseconds. */
    public static long timestamp() {
        return System.currentTimeMillis();
    }

    /** Reads the dates of stored rows. */
    public static SimpleDateFormat dateParser() {
        return getDateFormat();
    }

    /** Reads the date and time of a card activity (yyyy-MM-dd HH:mm:ss). */
    public static SimpleDateFormat activityDateParser() {
        return getDBTimeFormat();
    }

    public static SimpleDateFormat dbDateFormat() {
        return getDateFormat();
    }

    public static SimpleDateFormat getDbDateFormat() {
        return getDateFormat();
    }

    public static SimpleDateFormat storedDateFormat() {
        return getDateFormat();
    }

    public static SimpleDateFormat getDBTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCALE);
    }

    public static SimpleDateFormat getDateTimeFormat() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", LOCALE);
    }

    public static SimpleDateFormat dateTimeFormat() {
        return getDateTimeFormat();
    }

    public static SimpleDateFormat displayDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy", LOCALE);
    }

    public static SimpleDateFormat getTimeFormat() {
        return new SimpleDateFormat("HH:mm", LOCALE);
    }

    // ---- files

    public static File getStorageDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "mcr");
        dir.mkdirs();
        return dir;
    }

    public static File getDirectory(String name) {
        File dir = new File(getStorageDir(), name);
        dir.mkdirs();
        return dir;
    }

    public static File getDirectory(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    public static File getImageDir() {
        return getDirectory("images");
    }

    public static File getImageDirectory() {
        return getImageDir();
    }

    public static File getPicturesDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    /** A folder of the app's own files (external when there is one), made when missing. */
    public static File getAppDir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    /** The last line of the printed reports: the app's name and version. */
    public static String getFooterText(Context context) {
        try {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()) + " "
                    + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return context.getPackageName();
        }
    }

    public static File getPublicDir(String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        dir.mkdirs();
        return dir;
    }

    public static File getLogDir() {
        return getDirectory("logs");
    }

    public static String getLogDir(String name) {
        return getDirectory(name).getPath();
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    // ---- device and system

    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }

    public static boolean isCastlesTerminal() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(LOCALE).contains("castles");
    }

    public static boolean isLandiTerminal() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(LOCALE).contains("landi");
    }

    public static boolean isOtherTerminal() {
        return !isCastlesTerminal() && !isLandiTerminal();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getNetworkCountryIso();
        return isEmpty(iso) ? Locale.getDefault().getCountry() : iso.toUpperCase(LOCALE);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    // The port hint of the serial devices: 0 selects ttySAC0.
    public static void setHint(int value) {
        hint = value;
    }

    public static boolean useSac0() {
        return hint == 0;
    }

    public static void setTag(int value) {
        tag = value;
    }

    public static void notifyUser() {
        try {
            if (tone == null) {
                tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        } catch (RuntimeException e) {
            Log.w(TAG, "beep: " + e.getMessage());
        }
    }

    // ---- views and windows

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, resId, Toast.LENGTH_SHORT);
    }

    /** Keeps whether the payment terminal is enabled (AccountResultCallback turns it off). */
    public static void saveEnabled(Context context, Boolean enabled) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("prefTerminalEnabled", enabled).apply();
    }

    public static void showMessage(Context context, int resId, int duration) {
        showToast(context, resId, duration);
    }

    public static void showMessage(Context context, int resId) {
        showToast(context, resId);
    }

    /** The fragments of the activity's screen (o.FragmentRegistry), or null without one. */
    public static FragmentRegistry getFragmentRegistry(android.app.Activity activity) {
        return FragmentRegistry.of(activity);
    }

    public static void toast(Context context, int resId, int duration) {
        showToast(context, resId, duration);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void closeInput(Activity activity, TextView view) {
        hideKeyboard(activity, view);
    }

    // Whether one of the app's dialogs is on the screen; dialogs set it when they show and close.
    public static void setDialogShown(Context host, Boolean shown) {
        dialogShown = Boolean.TRUE.equals(shown);
    }

    public static void setDialogShowing(Context host, Boolean shown) {
        setDialogShown(host, shown);
    }

    /** setDialogShown under the name the invoice screens use (o.InvoiceFragment, app.InvoiceActivity). */
    public static void setEnabled(Context host, Boolean shown) {
        setDialogShown(host, shown);
    }

    /** Whether codes from the DataWedge scanner are taken (the setting "preferenceUseScanner", on unless set off). */
    public static boolean isScannerEnabled() {
        Context context = ContextHolder.getContext();
        return context == null || PreferenceStore.getPreferences(context).getBoolean("preferenceUseScanner", true);
    }

    public static void write(Context host, boolean shown) {
        setDialogShown(host, shown);
    }

    /** Whether payment type 256 hands the payment to the Agamento app (the setting "prefPaymentBypass", off unless set). */
    public static boolean isBypassEnabled() {
        Context context = ContextHolder.getContext();
        return context != null && PreferenceStore.getPreferences(context).getBoolean("prefPaymentBypass", false);
    }

    public static void onDialogShown() {
        dialogShown = true;
    }

    public static boolean isDialogShowing() {
        return dialogShown;
    }

    public static void setActivityBusy(Activity activity, boolean busy) {
        setLoadingShown(activity, busy);
    }

    public static int resolveColor(Context context, int id) {
        return getColor(context, id);
    }

    public static void alert() {
        notifyUser();
    }

    /** The activity's fragment manager (ScreenFragmentManager), or null without a usable activity. */
    /** Whether a department name gets no button on the grid's bars: an empty one. */
    public static boolean isExcluded(String name) {
        return isEmpty(name);
    }

    public static ScreenFragmentManager getFragmentManager(Activity activity) {
        return ScreenFragmentManager.of(activity);
    }

    public static ScreenFragmentManager fragmentManagerOf(Activity activity) {
        return ScreenFragmentManager.of(activity);
    }

    public static FragmentHost getFragmentHost(Activity activity) {
        return FragmentHost.of(activity);
    }

    public static DialogManager getDialogManager(Activity activity) {
        return DialogManager.of(activity);
    }

    /** The device's name as its settings show it, else its model. */
    public static String getDisplayName(Context context) {
        String name = android.provider.Settings.Global.getString(context.getContentResolver(), "device_name");
        return isEmpty(name) ? android.os.Build.MODEL : name;
    }

    public static void setLoadingShown(Activity activity, boolean shown) {
        if (activity == null) {
            return;
        }
        if (shown) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    // Dialog windows take the full width of the screen.
    public static WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }

    public static WindowManager.LayoutParams adjustWindowAttributes(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static WindowManager.LayoutParams fitToScreen(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static WindowManager.LayoutParams fitLayoutParams(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static WindowManager.LayoutParams fitWindowParams(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static WindowManager.LayoutParams copyParams(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static WindowManager.LayoutParams adjustLayout(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static String getTextValue(TextView view) {
        return getText(view);
    }

    public static String readText(TextView view) {
        return getText(view);
    }

    public static WindowManager.LayoutParams sanitizeParams(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static WindowManager.LayoutParams adjustAttributes(WindowManager.LayoutParams params) {
        return adjustLayoutParams(params);
    }

    public static void releaseWebView(WebView view) {
        destroyWebView(view);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        return getAppVersion(context);
    }

    // A printer error: logged, and shown when a string resource of that name exists. The drivers'
    // status threads have no Looper, so their toast is shown on the main thread.
    public static void reportError(Context context, String key) {
        logError(true, "printer", key);
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id != 0 && android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            showToast(context, id, Toast.LENGTH_LONG);
        } else if (id != 0) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> showToast(context, id, Toast.LENGTH_LONG));
        }
    }

    // The text cut to the width of a printer line.
    public static String firstLine(String s, int width) {
        return s == null ? "" : s.length() <= width ? s : s.substring(0, width);
    }

    public static String formatText(String s, int width) {
        return firstLine(s, width);
    }

    /** A stored text as a document shows it: none is empty, the ends are trimmed (o.DocumentPreviewFragment). */
    public static String formatText(String s) {
        return s == null ? "" : s.trim();
    }

    public static void logCode(int code) {
        print(Log.INFO, true, "printer", "code " + code);
    }

    public static void destroyWebView(WebView view) {
        if (view != null) {
            view.stopLoading();
            view.destroy();
        }
    }

    // A view drawn into a bitmap; with measure set, it is laid out at its wanted size first.
    public static Bitmap viewToBitmap(View view, boolean measure) {
        if (measure) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static List<Integer> chartColors() {
        List<Integer> colors = new ArrayList<>();
        for (int c : new int[] {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFFE53935, 0xFF8E24AA, 0xFF00ACC1}) {
            colors.add(c);
        }
        return colors;
    }

    /**
     * The device's back camera (the front one when front is true): its index in the camera list,
     * or -1 when it has none or the cameras cannot be read.
     */
    public static int checkCamera(Context context, boolean front) {
        int facing = front ? android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT
                : android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK;
        try {
            android.hardware.camera2.CameraManager manager =
                    (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager == null) {
                return -1;
            }
            String[] ids = manager.getCameraIdList();
            for (int i = 0; i < ids.length; i++) {
                Integer lens = manager.getCameraCharacteristics(ids[i]).get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
                if (lens != null && lens == facing) {
                    return i;
                }
            }
        } catch (Exception e) {
            log(true, "AppUtils", "checkCamera " + e.getMessage());
        }
        return -1;
    }
}
