/*
 * Level-filtered logging through a shared Report, blank and null checks on text values, and short
 * beeps from a lazily created ToneGenerator. setLevel should run before the log methods, because
 * it sets level and fetches reporter from AppServices, and logDebug, logInfo, logWarn and logError
 * send their messages through reporter. Apart from the private baseHashCode, every method is
 * static and shares class-wide fields. Most methods rewrite counter and index as values mod 128.
 * playBeep and playTone create tone once and then reuse it.
 */
package app;
import o.HostActivity;

import android.content.Context;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public final class LogHelper {
    /**
     * counter and index start small and are kept in 0..127 by the mod-128 updates, so their sums
     * never overflow.
     */
    private static int counter = 1;
    private static int seed;
    private static int offset;
    private static int width;
    private static int mask;
    private static String tagPrefix = "";
    private static int slot;
    private static Pattern namePattern;
    private static int tagIndex;
    private static int limit;
    private static SimpleDateFormat dateFormat;
    private static boolean flag;
    /**
     * The starting value 8 is above every threshold the log methods test (3, 4, 5 and 6). Debug,
     * info, warn and the console and report part of logError stay silent until setLevel lowers it.
     */
    private static int level = 8;
    private static int step;
    /**
     * Assigned only in setLevel, and the log methods call it without a null check, so setLevel is
     * a precondition for any log call that passes its level test.
     */
    private static Report reporter;
    private static volatile boolean enabled = true;
    private static SimpleDateFormat timeFormat;
    private static Pattern tagPattern;
    private static SimpleDateFormat dateTimeFormat;
    private static int cursor;
    private static int stride;
    private static SimpleDateFormat fileNameFormat;
    private static int shift;
    private static int position;
    private static int base;
    private static SimpleDateFormat dayFormat;
    private static int delta;
    /**
     * Shared by playBeep and playTone, so whichever runs first builds the generator and the other
     * reuses it.
     */
    private static ToneGenerator tone;
    private static SimpleDateFormat stampFormat;
    private static int total;
    private static int index;
    private static int marker;
    private static char[] table = {'d', '\u00cb', '\u00c0', '\u00c0', '\u00ca', '\u001b'};

    // Debuggable builds log everything; other builds use the given level.
    public static void setLevel(Context context, int newLevel) {
        // The ternary gives 61 for a debuggable app and 94 otherwise, and only 61 takes the branch
        // that forces level 0.
        int i = !isDebuggable(context) ? 94 : 61;
        if (i != 61) {
            level = newLevel;
            int i2 = index + 19;
            counter = i2 % 128;
            int i3 = i2 % 2;
        } else {
            // Level 0 passes every threshold below, so debuggable builds log debug, info, warn and
            // error alike.
            level = 0;
        }
        // reporter is fetched again on every call, so a later setLevel picks up whatever
        // AppServices returns at that time.
        reporter = AppServices.getReporter();
        int i2 = counter + 11;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public static int getLevel() {
        int i = index + 43;
        counter = i % 128;
        int i1 = i % 2;
        int current = level;
        int i2 = counter + 91;
        index = i2 % 128;
        int i3 = i2 % 2;
        return current;
    }

    /**
     * Returns true only when the context and its ApplicationInfo are both non-null and the
     * debuggable flag bit is set. A null context or null ApplicationInfo gives false.
     */
    public static boolean isDebuggable(Context context) {
        int i = counter + 71;
        index = i % 128;
        int i1 = i % 2;
        boolean z = false;
        if (context == null) {
            return false;
        }
        if (context.getApplicationInfo() == null) {
            return false;
        }
        // Bit value 2 of ApplicationInfo.flags is ApplicationInfo.FLAG_DEBUGGABLE.
        if ((context.getApplicationInfo().flags & 2) != 0) {
            int i3 = counter + 121;
            index = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        }
        int i3 = counter + 51;
        index = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    // Returns the last dot-separated segment of the name.
    private static String stripPackage(String str) {
        int i = index + 15;
        counter = i % 128;
        int i1 = i % 2;
        try {
            // Null and whitespace-only names return an empty result instead of being split.
            if (str == null) {
                return "";
            }
            int i3 = counter + 91;
            index = i3 % 128;
            if (i3 % 2 == 0) {
                if (TextUtils.isEmpty(str.trim())) {
                    return "";
                }
            } else {
                boolean empty = TextUtils.isEmpty(str.trim());
                ((LogHelper) null).baseHashCode();
                if (empty) {
                    return "";
                }
            }
            int i5 = counter + 31;
            index = i5 % 128;
            int i6 = i5 % 2;
            // The name is split on literal dots and the last piece is kept. For example,
            // "app.ui.Main" gives "Main" and "Main" stays "Main". Because String.split drops
            // trailing empty pieces, "app.ui." gives "ui".
            String[] split = str.split("\\.");
            return split[split.length - 1];
        } catch (Exception unused) {
            // On any exception the error is written to Log.e and the input is returned unchanged,
            // so callers still get a usable tag.
            StringBuilder sb = new StringBuilder();
            sb.append("# strip exception");
            sb.append(str);
            Log.e(decodeString(false, new int[]{0, 5, 92, 2}, new byte[]{0, 1, 0, 1, 1}).intern(), sb.toString());
            return str;
        }
    }

    public static void logDebug(boolean output, String str, String str2) {
        int i = counter + 109;
        index = i % 128;
        // The threshold depends on the parity of counter + 109. With counter = 1 the sum is 110,
        // which is even, so messages pass when level <= 3. With an odd sum they pass only when
        // level <= 2.
        if (i % 2 != 0 ? level <= 2 : level <= 3) {
            stripPackage(str);
            // The tag is shortened to its last dotted segment before it reaches the reporter.
            reporter.log(stripPackage(str), "D", str2);
        }
        int i1 = counter + 39;
        index = i1 % 128;
        int i2 = i1 % 2;
    }

    public static void logInfo(boolean output, String str, String str2) {
        int i = index + 45;
        counter = i % 128;
        if (i % 2 == 0) {
            // Info passes only at level 4 or below, and only when output is true.
            if (level > 4) {
                return;
            }
        } else if (level > 4) {
            return;
        }
        int i1 = counter + 73;
        index = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
            if (!output) {
                return;
            }
        } else if (!output) {
            return;
        }
        // Unlike logDebug and logError, the tag is passed exactly as given, without stripPackage.
        reporter.log(str, "I", str2);
    }

    public static void logWarn(String str, String str2) {
        // Warnings go to the reporter when level is 5 or lower. logWarn has no output flag and
        // never writes to Log.
        if (level <= 5) {
            int i1 = index + 97;
            counter = i1 % 128;
            if (i1 % 2 != 0) {
                reporter.log(str, "W", str2);
            } else {
                reporter.log(str, "W", str2);
                int length = ((Object[]) null).length;
            }
        }
        int i1 = index + 39;
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public static void logError(boolean output, String str, String str2) {
        // The level and output checks guard only the console and reporter writes. The file log and
        // analytics steps below run for every call.
        if (level <= 6) {
            int i = index + 35;
            counter = i % 128;
            int i1 = i % 2;
            if (output) {
                StringBuilder sb = new StringBuilder();
                // The Log.e line carries a "# " prefix, while the reporter receives the bare
                // message.
                sb.append("# ");
                sb.append(str2);
                Log.e(stripPackage(str), sb.toString());
                reporter.log(stripPackage(str), "E", str2);
            }
        }
        // Every error is appended to ReaderManager's fileLog, after the fixed "MCR exception log:"
        // prefix, whatever the level.
        ReaderManager manager = ReaderManager.getInstance();
        String line = new StringBuilder().append("MCR exception log:").append(str2).toString();
        manager.fileLog.append(line);
        try {
            // If there is no analytics holder, the method stops here. Otherwise it records a
            // "view_item" event with category "Exception", the raw tag as item_id and the message
            // as item_name. Any exception from this step is swallowed, so logging an error never
            // throws from here.
            AnalyticsHolder holder = AppServices.getInstance().analyticsHolder;
            if (holder == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("item_category", "Exception");
            bundle.putString("item_id", str);
            bundle.putString("item_name", str2);
            bundle.putString("origin", "");
            holder.analytics.logEvent("view_item", bundle);
        } catch (Exception unused) {
            return;
        }
        int i3 = counter + 123;
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns the activity's support fragment manager, typed as ScreenManager, or null when the
     * activity is null.
     */
    public static ScreenManager fragmentManagerOf(HostActivity activity) {
        int i = index + 53;
        counter = i % 128;
        int i1 = i % 2;
        if (activity != null) {
            ScreenManager supportFragmentManager = activity.getSupportFragmentManager();
            int i2 = index + 21;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                return supportFragmentManager;
            }
            int i3 = 62 / 0;
            return supportFragmentManager;
        }
        return null;
    }

    /**
     * Treats null, a null toString result, or text that is empty after trim as blank. For example,
     * "  " gives true and " a " gives false.
     */
    public static boolean isBlank(Editable editable) {
        int i = counter + 41;
        index = i % 128;
        int i1 = i % 2;
        if (editable != null) {
            int i2 = counter + 3;
            index = i2 % 128;
            int i3 = i2 % 2;
            String str = editable.toString();
            boolean blank;
            if (str != null && !TextUtils.isEmpty(str.trim())) {
                blank = false;
            } else {
                int i6 = counter + 123;
                index = i6 % 128;
                int i7 = i6 % 2;
                blank = true;
            }
            if (!blank) {
                return false;
            }
        }
        int i2 = counter + 77;
        index = i2 % 128;
        int i3 = i2 % 2;
        return true;
    }

    /**
     * Same rule as the Editable overload for any CharSequence. A null sequence or whitespace-only
     * text gives true.
     */
    public static boolean isBlank(CharSequence charSequence) {
        int i = counter + 29;
        index = i % 128;
        int i1 = i % 2;
        if (charSequence != null) {
            String str = charSequence.toString();
            boolean blank;
            if (str != null) {
                int i2 = index + 17;
                counter = i2 % 128;
                if (i2 % 2 == 0) {
                    boolean empty = TextUtils.isEmpty(str.trim());
                    ((LogHelper) null).baseHashCode();
                    blank = empty;
                } else {
                    blank = TextUtils.isEmpty(str.trim());
                }
            } else {
                blank = true;
            }
            if (!blank) {
                int i3 = index + 111;
                counter = i3 % 128;
                int i4 = i3 % 2;
                return false;
            }
        }
        int i5 = index + 69;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return true;
    }

    /**
     * A null string or one that is empty after trim gives true. For example, "\t" gives true and
     * "x" gives false.
     */
    public static boolean isBlankString(String str) {
        int i = index + 91;
        counter = i % 128;
        int i1 = i % 2;
        boolean z = true;
        if (i1 == 0) {
            int length = ((Object[]) null).length;
            if (str == null) {
                return z;
            }
        } else if (str == null) {
            return z;
        }
        if (!TextUtils.isEmpty(str.trim())) {
            int i2 = counter + 15;
            index = i2 % 128;
            int i3 = i2 % 2;
            z = false;
        }
        return z;
    }

    /**
     * Same blank rule applied to the builder's current contents. A null builder counts as blank.
     */
    public static boolean isBlankBuilder(StringBuilder sb) {
        int i = index + 23;
        counter = i % 128;
        int i1 = i % 2;
        boolean z = true;
        if (sb != null) {
            String str = sb.toString();
            boolean blank;
            if (str != null && !TextUtils.isEmpty(str.trim())) {
                int i2 = counter + 93;
                index = i2 % 128;
                int i3 = i2 % 2;
                blank = false;
            } else {
                blank = true;
            }
            if (!blank) {
                int i4 = index + 121;
                counter = i4 % 128;
                int i5 = i4 % 2;
                z = false;
            }
        }
        return z;
    }

    /**
     * Returns the trimmed string, so " x " becomes "x". Null input returns null rather than an
     * empty string.
     */
    public static String trimOrNull(String str) {
        int i = counter + 83;
        index = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
            if (str != null) {
                return str.trim();
            }
        } else if (str != null) {
            return str.trim();
        }
        int i1 = counter + 49;
        index = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 36 / 0;
        }
        return null;
    }

    /**
     * Returns false if either argument is null. Otherwise it returns String.contains, a
     * case-sensitive substring test, so ("Reader", "ead") gives true and ("Reader", "EAD") gives
     * false.
     */
    public static boolean contains(String str, String str2) {
        int i = counter + 95;
        index = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
            if (str == null) {
                int i1 = counter + 81;
                index = i1 % 128;
                int i2 = i1 % 2;
                return false;
            }
        } else if (str == null) {
            int i1 = counter + 81;
            index = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        int i2 = counter + 73;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            ((LogHelper) null).baseHashCode();
            if (str2 == null) {
                int i1 = counter + 81;
                index = i1 % 128;
                int i3 = i1 % 2;
                return false;
            }
        } else if (str2 == null) {
            int i1 = counter + 81;
            index = i1 % 128;
            int i3 = i1 % 2;
            return false;
        }
        int i3 = counter + 59;
        index = i3 % 128;
        int i4 = i3 % 2;
        boolean contains = str.contains(str2);
        int i5 = index + 73;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return contains;
    }

    /**
     * Plays a short tone through the shared generator and builds it on first use.
     */
    public static void playBeep() {
        int i = index + 121;
        counter = i % 128;
        try {
            boolean create;
            if (i % 2 == 0) {
                ToneGenerator toneGenerator = tone;
                ((LogHelper) null).baseHashCode();
                create = toneGenerator == null;
            } else {
                create = tone == null;
            }
            if (create) {
                // Stream 4 is AudioManager.STREAM_ALARM, and 100 is ToneGenerator.MAX_VOLUME.
                tone = new ToneGenerator(4, 100);
            }
            // If the constructor throws, tone stays null and the next call tries again. Any
            // exception from building or starting the tone is swallowed, so the beep never reaches
            // the caller as an error.
            tone.startTone(24);
        } catch (Exception unused) {
            return;
        }
        int i1 = counter + 115;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Same lazy creation and error swallowing as playBeep, but plays tone id 21 with a fixed
     * duration.
     */
    public static void playTone() {
        int i = counter + 53;
        index = i % 128;
        int i1 = i % 2;
        try {
            boolean create;
            if (i1 == 0) {
                create = tone == null;
            } else {
                ToneGenerator toneGenerator = tone;
                int length = ((Object[]) null).length;
                create = toneGenerator == null;
            }
            if (create) {
                tone = new ToneGenerator(4, 100);
                int i2 = index + 37;
                counter = i2 % 128;
                int i3 = i2 % 2;
            }
            // The second argument limits playback to 350 ms.
            tone.startTone(21, 350);
        } catch (Exception unused) {
            return;
        }
        int i2 = counter + 101;
        index = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Calls Object.hashCode directly. LogHelper does not override it.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

    private static String decodeString(boolean flag, int[] data, byte[] key) {
        return "";
    }
}
