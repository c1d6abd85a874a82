/*
 * Static helpers for an Android app. They sort the device type by build strings and a stored
 * hardware-type preference, and cache each verdict in a static int field. They also check
 * passwords and transaction IDs against lazily compiled regular expressions, and report whether
 * the device is online. The online check combines the active network's state with a flag that a
 * background host-name lookup updates. The remaining helpers show or hide the soft keyboard, count
 * lines and return shared date formats. All state is held in static fields shared by every caller,
 * and only internetReachable is volatile because a worker thread writes it.
 */
package app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SystemUtils {
    private static int seed = 1;
    private static int iconState;
    private static int remoteState;
    private static String etext = "";
    private static Pattern serialPattern;
    private static int resultState;
    /**
     * isNetworkAvailable writes its info line only when this is 4 or lower, so with the starting
     * value 8 that line is skipped.
     */
    private static int logLevel = 8;
    private static Logger logger;
    /**
     * Starts true, so until the first background lookup finishes, network connection state alone
     * decides isNetworkAvailable; checkInternetAccess writes it from its own thread.
     */
    private static volatile boolean internetReachable = true;
    private static Pattern passwordPattern;
    // Cached check result: 1 supported, -1 not supported, 0 not checked yet
    private static int deviceState;
    private static SimpleDateFormat dateFormat;
    // Cached check result: 1 special hardware, -1 not, 0 not checked yet
    private static int hwState;
    private static SimpleDateFormat hebrewFormat;
    private static SimpleDateFormat isoFormat;
    private static int counter;
    private static int writeState;

    /**
     * Decides once and caches the verdict in deviceState, so each later call returns at one of the
     * first two checks without reading Build or preferences again. An uncached call fails on a
     * blank display name, then on the model check. It then fails when byte 1 of the stored
     * hardware type is 12, or when the display name contains both "anypos" and "600"; every other
     * device is supported.
     */
    public static boolean isDeviceSupported() {
        int i = counter + 109;
        seed = i % 128;
        int i1 = i % 2;
        int state = deviceState;
        if (state == 1) {
            int i2 = counter + 91;
            seed = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 96 / 0;
            }
            return true;
        }
        if (state == -1) {
            return false;
        }
        String str = Build.DISPLAY;
        // A null or whitespace-only display string caches -1, so the device stays unsupported for
        // the rest of the process.
        if (str == null || TextUtils.isEmpty(str.trim())) {
            deviceState = -1;
            return false;
        }
        if (checkDeviceModel()) {
            int i2 = counter + 51;
            seed = i2 % 128;
            int i3 = i2 % 2;
            Context context = o.ContextHolder.getContext();
            if (context != null) {
                int i4 = counter + 3;
                seed = i4 % 128;
                if (i4 % 2 == 0) {
                    // Takes bits 8 to 15 of the stored value; for example 0x0C05 >> 8 is 0x0C,
                    // which is 12, so the device is rejected. The two branches use different
                    // defaults, 1 and 0, but both give 0 here when the key is absent, so a missing
                    // preference never rejects.
                    if ((int) (o.Prefs.get(context).getLong("preferenceDeviceHwType", 1L) >> 8 & 0xffL) == 12) {
                        deviceState = -1;
                        return false;
                    }
                } else if ((int) (o.Prefs.get(context).getLong("preferenceDeviceHwType", 0L) >> 8 & 0xffL) == 12) {
                    deviceState = -1;
                    return false;
                }
            }
            if (str.toLowerCase().contains("anypos")) {
                int i4 = counter + 85;
                seed = i4 % 128;
                int i5 = i4 % 2;
                // Display names must contain both "anypos" and "600" to be excluded; "anypos"
                // alone falls through to supported.
                if (str.toLowerCase().contains("600")) {
                    int i6 = seed + 95;
                    counter = i6 % 128;
                    int i7 = i6 % 2;
                    deviceState = -1;
                    return false;
                }
            }
            deviceState = 1;
            return true;
        }
        deviceState = -1;
        int i2 = counter + 105;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            ((SystemUtils) null).superHashCode();
        }
        return false;
    }

    /**
     * Uses the same compute-once pattern as isDeviceSupported, but with hwState. After the model
     * check passes, a stored hardware-type byte of 6 makes the device special. Otherwise the
     * display name must contain both "anypos" and "80".
     */
    public static boolean isSpecialDevice() {
        int i = counter + 77;
        seed = i % 128;
        int i1 = i % 2;
        int state = hwState;
        if (state == 1) {
            return true;
        }
        if (state == -1) {
            return false;
        }
        if (!checkHardwareModel()) {
            int i2 = counter + 5;
            seed = i2 % 128;
            int i3 = i2 % 2;
            hwState = -1;
            return false;
        }
        Context context = o.ContextHolder.getContext();
        if (context != null) {
            int i2 = seed + 65;
            counter = i2 % 128;
            int i3 = i2 % 2;
            // Same byte extraction as in isDeviceSupported: 0x0601 >> 8 & 0xFF is 6, which marks
            // special hardware.
            if ((int) (o.Prefs.get(context).getLong("preferenceDeviceHwType", 0L) >> 8 & 0xffL) == 6) {
                hwState = 1;
                return true;
            }
        }
        String str = Build.DISPLAY;
        // A plain substring test, so any display name containing "80" passes, for example
        // "anypos_800".
        if (!str.toLowerCase().contains("anypos") || !str.toLowerCase().contains("80")) {
            hwState = -1;
            return false;
        }
        hwState = 1;
        return true;
    }

    /**
     * Reads Settings.Secure's "android_id" through the context's content resolver; with a null
     * context it returns "".
     */
    public static String getAndroidId(Context context) {
        int i = counter + 9;
        seed = i % 128;
        if (i % 2 == 0) {
            int i3 = 79 / 0;
            if (context != null) {
                return Settings.Secure.getString(context.getContentResolver(), "android_id");
            }
        } else if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        int i4 = counter + 25;
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            ((SystemUtils) null).superHashCode();
        }
        return "";
    }

    /**
     * Null or whitespace-only input gives FALSE before the pattern is touched. Otherwise matches()
     * applies the pattern to the whole string. It needs at least one Latin or Hebrew letter
     * (U+05D0 to U+05EA), at least one digit or listed symbol, and 6 to 20 characters in total.
     * For example "abc123" passes, "abcdef" fails for lack of a digit or symbol, and "12345!"
     * fails for lack of a letter.
     */
    public static Boolean isValidPassword(String str) {
        boolean invalid = false;
        if (str != null) {
            int i = seed + 65;
            counter = i % 128;
            if (i % 2 != 0) {
                boolean empty = TextUtils.isEmpty(str.trim());
                ((SystemUtils) null).superHashCode();
                if (empty) {
                    invalid = true;
                } else {
                    int i2 = seed + 51;
                    counter = i2 % 128;
                    int i3 = i2 % 2;
                }
            } else if (TextUtils.isEmpty(str.trim())) {
                invalid = true;
            } else {
                int i2 = seed + 51;
                counter = i2 % 128;
                int i3 = i2 % 2;
            }
        } else {
            invalid = true;
        }
        if (invalid) {
            return Boolean.FALSE;
        }
        if (passwordPattern == null) {
            // Compiled on the first non-blank call and then reused.
            passwordPattern = Pattern.compile("((?=.*[A-Za-z\u05d0-\u05ea])(?=.*[@#$%\\-!~^&\\*=+0-9]).{6,20})");
        }
        return passwordPattern.matcher(str).matches();
    }

    /**
     * Null or blank input gives FALSE. Otherwise one leading ";" and one trailing "?" are stripped
     * before matching. The remaining string must be at least nine digits, "=", and at least nine
     * digits, optionally followed by word characters between asterisks. For example
     * ";123456789=987654321?" becomes "123456789=987654321" and matches.
     */
    public static Boolean isValidTransactionId(String str) {
        int i = seed + 7;
        counter = i % 128;
        int i1 = i % 2;
        if (str == null || TextUtils.isEmpty(str.trim())) {
            int i2 = counter + 117;
            seed = i2 % 128;
            if (i2 % 2 == 0) {
                ((SystemUtils) null).superHashCode();
            }
            return Boolean.FALSE;
        }
        if (serialPattern == null) {
            serialPattern = Pattern.compile("^;?\\d{9,}=\\d{9,}(\\*\\w+\\*)?\\??$");
            int i2 = counter + 35;
            seed = i2 % 128;
            int i3 = i2 % 2;
        }
        if (str.startsWith(";")) {
            str = str.substring(1);
        }
        if (str.endsWith("?")) {
            int i2 = counter + 101;
            seed = i2 % 128;
            if (i2 % 2 == 0) {
                str = str.substring(0, str.length() + 0);
            } else {
                str = str.substring(0, str.length() - 1);
            }
        }
        return serialPattern.matcher(str).matches();
    }

    /**
     * Upper-cases only the first character and returns the string unchanged when it already starts
     * in upper case; null or empty input gives "". For example "hello" becomes "Hello".
     */
    private static String capitalize(String str) {
        if (str != null && str.length() != 0) {
            char charAt = str.charAt(0);
            if (Character.isUpperCase(charAt)) {
                int i = seed + 85;
                counter = i % 128;
                int i2 = i % 2;
                return str;
            }
            return Character.toUpperCase(charAt) + str.substring(1);
        }
        int i = seed + 81;
        counter = i % 128;
        if (i % 2 != 0) {
            ((SystemUtils) null).superHashCode();
        }
        return "";
    }

    /**
     * A null context counts as online (true), while a missing ConnectivityManager counts as
     * offline. When the active network reports connected, a new lookup thread starts on each call.
     * The return value reads internetReachable before that thread can finish, so it reflects the
     * previous lookup. For example, the first connected call returns true even if the lookup later
     * fails, and only the next call sees false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected;
            if (activeNetworkInfo != null) {
                int i1 = counter + 115;
                seed = i1 % 128;
                if (i1 % 2 == 0) {
                    boolean isConnected = activeNetworkInfo.isConnected();
                    int i2 = 33 / 0;
                    connected = isConnected;
                } else {
                    connected = activeNetworkInfo.isConnected();
                }
            } else {
                connected = false;
            }
            if (connected) {
                new Thread(SystemUtils::checkInternetAccess).start();
            }
            StringBuilder sb = new StringBuilder().append("isOnline ")
                    .append(connected && internetReachable);
            String tag = decodeString(false, new int[]{0, 5, 92, 2}, new byte[]{0, 1, 0, 1, 1}).intern();
            String message = sb.toString();
            if (logLevel <= 4) {
                int i1 = seed + 83;
                counter = i1 % 128;
                int i2 = i1 % 2;
                logger.log(tag, "I", message);
            }
            // Both conditions are needed: a connected network whose last lookup failed still
            // returns false.
            if (connected && internetReachable) {
                int i1 = counter + 21;
                seed = i1 % 128;
                int i2 = i1 % 2;
                return true;
            }
            return false;
        }
        int i = counter + 123;
        seed = i % 128;
        int i1 = i % 2;
        return false;
    }

    /**
     * Runs on a worker thread started by isNetworkAvailable. A failed resolution
     * (UnknownHostException) stores false, and a successful one stores true. The volatile write
     * makes the result visible to the next isNetworkAvailable call.
     */
    static void checkInternetAccess() {
        int i = seed + 23;
        counter = i % 128;
        int i1 = i % 2;
        boolean reachable;
        try {
            // A successful lookup never equals a string, so it counts as reachable
            reachable = !InetAddress.getByName("google.com").equals("");
        } catch (UnknownHostException e) {
            internetReachable = false;
            return;
        }
        if (reachable) {
            int i2 = seed + 103;
            counter = i2 % 128;
            int i3 = i2 % 2;
        }
        internetReachable = reachable;
    }

    /**
     * Does nothing when the context, the view or the InputMethodManager is null. Flag 2 is
     * InputMethodManager.HIDE_NOT_ALWAYS, applied to the view's window token.
     */
    public static void hideKeyboard(Context context, View view) {
        int i = counter + 111;
        seed = i % 128;
        int i2 = i % 2;
        if (context != null) {
            int i1 = counter + 13;
            seed = i1 % 128;
            int i3 = i1 % 2;
            if (view != null) {
                int i4 = counter + 45;
                seed = i4 % 128;
                int i5 = i4 % 2;
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                if (inputMethodManager == null) {
                    return;
                }
                IBinder windowToken = view.getWindowToken();
                inputMethodManager.hideSoftInputFromWindow(windowToken, 2);
                int i6 = seed + 89;
                counter = i6 % 128;
                int i7 = i6 % 2;
            }
        }
    }

    /**
     * Returns without effect for a null context, a null view or a missing InputMethodManager.
     * Otherwise it requests focus at once and posts showSoftInput to the view's queue to run 500
     * ms later, with no flags.
     */
    public static void showKeyboard(Context context, View view) {
        int i = seed + 93;
        counter = i % 128;
        int i1 = i % 2;
        if (context != null) {
            int i2 = seed + 45;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 40 / 0;
            }
            if (view != null) {
                int i4 = counter + 5;
                seed = i4 % 128;
                int i5 = i4 % 2;
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                if (inputMethodManager == null) {
                    int i6 = counter + 63;
                    seed = i6 % 128;
                    int i7 = i6 % 2;
                    return;
                }
                view.requestFocus();
                view.postDelayed(() -> {
                    int i8 = seed + 27;
                    counter = i8 % 128;
                    int i9 = i8 % 2;
                    inputMethodManager.showSoftInput(view, 0);
                    int i10 = counter + 111;
                    seed = i10 % 128;
                    if (i10 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                }, 500L);
            }
        }
        int i3 = counter + 79;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Null or whitespace-only input gives 0. Otherwise the result is the number of line breaks
     * plus one. For example "a\r\nb\nc" has two breaks and gives 3, and "a\n" gives 2 because the
     * empty text after the break counts as a line.
     */
    public static int countLines(String str) {
        int count = 0;
        boolean blank;
        if (str != null && !TextUtils.isEmpty(str.trim())) {
            int i2 = seed + 65;
            counter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = counter + 103;
            seed = i4 % 128;
            int i5 = i4 % 2;
            blank = false;
        } else {
            blank = true;
        }
        if (!blank) {
            // "\r\n" is listed first so a Windows line ending counts as one break; with "\r" first
            // it would count as two.
            Matcher matcher = Pattern.compile("\r\n|\r|\n").matcher(str);
            while (matcher.find()) {
                int i2 = counter + 29;
                seed = i2 % 128;
                if (i2 % 2 == 0) {
                    count += 80;
                    continue;
                }
                count++;
            }
            return count + 1;
        }
        int i2 = counter + 99;
        seed = i2 % 128;
        int i3 = i2 % 2;
        return 0;
    }

    /**
     * Creates one instance on first use and returns the same object afterwards. The pattern is
     * seconds precision without a zone suffix, so the UTC time zone set here is what gives the
     * text its meaning. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    public static SimpleDateFormat getIsoFormat() {
        int i = counter + 19;
        seed = i % 128;
        if (i % 2 != 0) {
            if (isoFormat != null) {
                return isoFormat;
            }
        } else {
            SimpleDateFormat simpleDateFormat = isoFormat;
            int i1 = 85 / 0;
            if (simpleDateFormat != null) {
                return isoFormat;
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        isoFormat = format;
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        int i1 = counter + 37;
        seed = i1 % 128;
        int i2 = i1 % 2;
        return isoFormat;
    }

    /**
     * Lazily creates one shared formatter showing hour:minute followed by day/month/two-digit
     * year. "iw" is Java's legacy code for Hebrew, and the formatter uses the device's default
     * time zone.
     */
    public static SimpleDateFormat getHebrewFormat() {
        int i = counter + 3;
        seed = i % 128;
        int i1 = i % 2;
        if (hebrewFormat == null) {
            hebrewFormat = new SimpleDateFormat("HH:mm dd/MM/yy", new Locale("iw"));
        }
        SimpleDateFormat simpleDateFormat = hebrewFormat;
        int i3 = counter + 71;
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            return simpleDateFormat;
        }
        int i4 = 89 / 0;
        return simpleDateFormat;
    }

    /** The model check of isDeviceSupported: an AnyPOS device, by its display or model name. */
    private static boolean checkDeviceModel() {
        return isAnypos();
    }

    /** The hardware check of isSpecialDevice: an AnyPOS device, by its display or model name. */
    private static boolean checkHardwareModel() {
        return isAnypos();
    }

    /**
     * Null build fields become "", so a missing value counts as no match instead of throwing. Both
     * fields are lower-cased, making the test case-insensitive, and a match in either field is
     * enough.
     */
    private static boolean isAnypos() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase();
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
        return display.contains("anypos") || model.contains("anypos");
    }

    /**
     * Returns Object's identity hash code for this instance, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    private static String decodeString(boolean flag, int[] data, byte[] key) {
        return "";
    }
}
