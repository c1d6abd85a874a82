/*
 * Turns Double amounts into display strings, rounds them, and hands out SimpleDateFormat instances
 * that are built on first use, kept in static fields and shared by every caller. Every money
 * formatter returns "0" for null, then handles zero, and formats negatives by their magnitude with
 * a marker string from decode placed before or after the number. All String.format calls use
 * Locale.ENGLISH, so the decimal separator is a dot whatever the device locale. Most methods also
 * advance the static seed and counter fields, which carry state from one call to the next.
 */
package util;
import android.text.TextUtils;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Money and date formatting helpers.
 */
public final class CurrencyFormatter {

    /**
     * roundToFiveCents writes its debug line here when logLevel is 3 or below, so it must be set
     * before that path runs.
     */
    private static AppLogger logger;
    /**
     * Caches for the date getters: each stays null until its getter first runs and is then reused,
     * so a later change of the default locale does not alter an instance already built.
     */
    private static SimpleDateFormat monthNameFormat;
    private static SimpleDateFormat shortDateFormat;
    private static java.lang.String blank = "";
    private static SimpleDateFormat dateTimeFormat;
    private static boolean enabled;
    private static SimpleDateFormat timeMonthFormat;
    private static volatile boolean ready = true;
    private static SimpleDateFormat timeDateFormat;
    // Counters advanced by most methods; their parity selects between branches.
    private static int seed;
    /**
     * Together with seed it stays in 0..127, because both start non-negative, only positive
     * constants are added, and % 128 follows each addition.
     */
    private static int counter = 1;
    /**
     * Threshold read by roundToFiveCents, which logs only at 3 or less, so the starting value 8
     * keeps that line off.
     */
    private static int logLevel = 8;
    private static int sessionIndex;
    private static int offset;
    private static int index;
    private static int lastIndex;
    private static int pendingIndex;
    private static int cursor;
    private static int flags;
    private static Pattern numberPattern;

    /**
     * Returns the shared date-time format, created on first use.
     */
    public static SimpleDateFormat getDateTimeFormat() {
        // Each getter and formatter updates the shared counters on its own, so the order of calls
        // changes which branch later parity checks pick.
        int next = seed + 81;
        counter = next % 128;
        if (dateTimeFormat == null) {
            // The legacy language code iw is Hebrew; this pattern gives the day, month and
            // four-digit year, then 24-hour time.
            dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("iw"));
            int after = counter + 25;
            seed = after % 128;
        }
        return dateTimeFormat;
    }

    /**
     * Returns the shared month-name format, created on first use.
     */
    public static SimpleDateFormat getMonthNameFormat() {
        int next = counter + 29;
        seed = next % 128;
        if (monthNameFormat == null) {
            // Reads the default locale at the first call, so the full month names (MMMM) follow
            // the device language at that moment.
            monthNameFormat = new SimpleDateFormat("yyyy MMMM dd", Locale.getDefault());
            int after = seed + 59;
            counter = after % 128;
        }
        return monthNameFormat;
    }

    /**
     * Returns the shared short-date format, created on first use.
     */
    public static SimpleDateFormat getShortDateFormat() {
        int next = seed + 7;
        counter = next % 128;
        check:
        {
            if (next % 2 != 0) {
                if (shortDateFormat != null) {
                    break check;
                }
            } else {
                SimpleDateFormat current = shortDateFormat;
                int trap = 90 / 0;
                if (current != null) {
                    break check;
                }
            }
            // Uses a two-digit year, so when this format parses text SimpleDateFormat picks the
            // century.
            shortDateFormat = new SimpleDateFormat("dd/MM/yy", new Locale("iw"));
        }
        SimpleDateFormat result = shortDateFormat;
        int after = seed + 51;
        counter = after % 128;
        return result;
    }

    /**
     * Returns the shared time and month-name format, created on first use.
     */
    public static SimpleDateFormat getTimeMonthFormat() {
        int next = counter + 19;
        seed = next % 128;
        check:
        {
            if (next % 2 == 0) {
                if (timeMonthFormat != null) {
                    break check;
                }
            } else {
                SimpleDateFormat current = timeMonthFormat;
                int trap = ((Object[]) null).length;
                if (current != null) {
                    break check;
                }
            }
            // Time first, then a comma, the year, the full month name and the day, in the default
            // locale at first use.
            timeMonthFormat = new SimpleDateFormat("HH:mm ,yyyy MMMM dd", Locale.getDefault());
        }
        SimpleDateFormat result = timeMonthFormat;
        int after = seed + 3;
        counter = after % 128;
        return result;
    }

    /**
     * Returns the shared time and date format, created on first use.
     */
    public static SimpleDateFormat getTimeDateFormat() {
        int next = counter + 119;
        seed = next % 128;
        check:
        {
            if (next % 2 != 0) {
                SimpleDateFormat current = timeDateFormat;
                ((CurrencyFormatter) null).baseHashCode();
                if (current != null) {
                    break check;
                }
            } else if (timeDateFormat != null) {
                break check;
            }
            // Time, a comma, then the day, the abbreviated month name and the four-digit year,
            // under iw.
            timeDateFormat = new SimpleDateFormat("HH:mm ,dd MMM yyyy", new Locale("iw"));
        }
        SimpleDateFormat result = timeDateFormat;
        int after = seed + 91;
        counter = after % 128;
        return result;
    }

    /**
     * Drops the text before the first ':' and joins the remaining parts without separators.
     * Blank input gives an empty string; input without ':' is returned as is.
     */
    public static java.lang.String dropFirstSegment(java.lang.String s) {
        boolean blankInput;
        // Whitespace-only input counts as blank, but the trim serves only this test: the split
        // below uses the untrimmed string, so " a:b " yields "b ".
        if (s != null && !TextUtils.isEmpty(s.trim())) {
            blankInput = false;
            int next = counter + 3;
            seed = next % 128;
        } else {
            blankInput = true;
        }
        java.lang.String result = "";
        if (blankInput) {
            return "";
        }
        // String.split drops trailing empty pieces, so "a:" splits to just "a" and the length
        // check returns it unchanged.
        java.lang.String[] parts = s.split(":");
        if (parts.length < 2) {
            return s;
        }
        int next = seed + 11;
        counter = next % 128;
        // Starts at 1 to skip the text before the first colon and joins the rest with the colons
        // removed: "a:b:c" gives "bc", ":x" gives "x", "a::b" gives "b".
        for (int i = 1; i < parts.length; i++) {
            result = new StringBuilder().append(result).append(parts[i]).toString();
        }
        return result;
    }

    /**
     * Formats a value with one decimal; negative values get a decoded prefix.
     *
     * @param value raw value, or {@code null}
     * @return formatted value
     */
    public static java.lang.String formatSignedOneDecimal(Double value) {
        int next = seed + 83;
        counter = next % 128;
        if (value == null) {
            return "0";
        }
        // Negative zero also equals 0.0, so -0.0 prints "0" instead of reaching the negative
        // branch.
        if (value.doubleValue() == 0.0) {
            int after = seed + 27;
            counter = after % 128;
            return "0";
        }
        if (value.doubleValue() > 0.0) {
            // %.1f rounds the exact decimal expansion half up, so 2.25 gives "2.3" and 2.04 gives
            // "2.0".
            java.lang.String result = java.lang.String.format(Locale.ENGLISH, "%.1f", value);
            int after = counter + 99;
            seed = after % 128;
            return result;
        }
        // Values that are neither zero nor positive arrive here, NaN among them; its negation is
        // still NaN and prints "NaN" after the marker. Otherwise the magnitude is formatted, so
        // -2.25 becomes the marker followed by "2.3".
        java.lang.String result = new StringBuilder()
                .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern())
                .append(java.lang.String.format(Locale.ENGLISH, "%.1f", Double.valueOf(-value.doubleValue()))).toString();
        int after = seed + 41;
        counter = after % 128;
        return result;
    }

    /**
     * Formats a value with one decimal; negative values get a decoded suffix.
     */
    public static java.lang.String formatOneDecimalSuffixed(Double value) {
        if (value == null) {
            return "0";
        }
        if (value.doubleValue() == 0.0) {
            int next = counter + 63;
            seed = next % 128;
            return "0";
        }
        // Same rule as formatSignedOneDecimal but with the marker after the magnitude: -2.25 gives
        // "2.3" and then the marker, and NaN also lands here.
        if (!(value.doubleValue() > 0.0)) {
            return new StringBuilder()
                    .append(java.lang.String.format(Locale.ENGLISH, "%.1f", Double.valueOf(-value.doubleValue())))
                    .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern()).toString();
        }
        int next = counter + 39;
        seed = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[0];
            args[0] = value;
            return java.lang.String.format(Locale.ENGLISH, "%.1f", args);
        }
        return java.lang.String.format(Locale.ENGLISH, "%.1f", value);
    }

    /**
     * Formats a money value with two decimals; negative values get a decoded suffix.
     *
     * @param value raw value, or {@code null}
     */
    public static java.lang.String formatMoney(Double value) {
        if (value != null) {
            if (value.doubleValue() != 0.0) {
                // Positive values keep two decimals, so 3.5 gives "3.50".
                if (value.doubleValue() > 0.0) {
                    int next = seed + 115;
                    counter = next % 128;
                    java.lang.String result = java.lang.String.format(Locale.ENGLISH, "%.2f", value);
                    int after = counter + 23;
                    seed = after % 128;
                    if (after % 2 == 0) {
                        return result;
                    }
                    int trap = 67 / 0;
                    return result;
                }
                // The magnitude is printed with two decimals and the marker appended, so -3.5
                // gives "3.50" and then the marker.
                return new StringBuilder()
                        .append(java.lang.String.format(Locale.ENGLISH, "%.2f", Double.valueOf(-value.doubleValue())))
                        .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern()).toString();
            }
            // Zero, -0.0 included, yields "0.0", unlike the "0" returned for null below.
            int next = seed + 105;
            counter = next % 128;
            if (next % 2 == 0) {
                int trap = 3 / 0;
                return "0.0";
            }
            return "0.0";
        }
        int next = counter + 91;
        seed = next % 128;
        return "0";
    }

    /**
     * Formats a money value with two decimals; negative values get a decoded prefix.
     */
    public static java.lang.String formatMoneyFixed(Double value) {
        int next = counter + 69;
        seed = next % 128;
        if (value != null) {
            if (value.doubleValue() == 0.0) {
                return "0.0";
            }
            if (value.doubleValue() > 0.0) {
                java.lang.String result = java.lang.String.format(Locale.ENGLISH, "%.2f", value);
                int after = seed + 57;
                counter = after % 128;
                if (after % 2 != 0) {
                    return result;
                }
                int trap = ((Object[]) null).length;
                return result;
            }
            // Two decimals with the marker before the magnitude: -0.125 gives the marker and then
            // "0.13", since 0.125 is exact in binary and rounds half up.
            return new StringBuilder()
                    .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern())
                    .append(java.lang.String.format(Locale.ENGLISH, "%.2f", Double.valueOf(-value.doubleValue())))
                    .toString();
        }
        return "0";
    }

    /**
     * Formats a money value as a whole number or with one decimal.
     */
    public static java.lang.String formatMoneyAuto(Double value) {
        int next = seed + 55;
        counter = next % 128;
        if (next % 2 != 0) {
            if (value == null) {
                return "0";
            }
        } else {
            int trap = ((Object[]) null).length;
            if (value == null) {
                return "0";
            }
        }
        if (value.doubleValue() == 0.0) {
            int after = seed + 3;
            counter = after % 128;
            if (after % 2 == 0) {
                ((CurrencyFormatter) null).baseHashCode();
                return "0";
            }
            return "0";
        }
        if (!(value.doubleValue() > 0.0)) {
            // The magnitude is boxed as a Number so intValue can test whether it is whole: -4.0
            // gives "4" plus the marker, -4.5 gives "4.5" plus the marker.
            Number number = -value.doubleValue();
            if (number.intValue() == number.doubleValue()) {
                return new StringBuilder().append(java.lang.String.valueOf(number.intValue()))
                        .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern()).toString();
            }
            return new StringBuilder().append(java.lang.String.format(Locale.ENGLISH, "%.1f", number))
                    .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern()).toString();
        }
        // intValue truncates toward zero and saturates at Integer.MAX_VALUE, so the integer form
        // is chosen only for whole values inside int range; 3e9 fails the test and prints as
        // "3000000000.0".
        if (value.intValue() == value.doubleValue()) {
            return java.lang.String.valueOf(value.intValue());
        }
        // Values that are not whole get one decimal, so 2.04 prints "2.0" even though it is not
        // whole.
        return java.lang.String.format(Locale.ENGLISH, "%.1f", value);
    }

    /**
     * Formats a money value with one or two decimals.
     */
    public static java.lang.String formatMoneyMixed(Double value) {
        if (value != null) {
            if (value.doubleValue() != 0.0) {
                if (!(value.doubleValue() > 0.0)) {
                    Number number = -value.doubleValue();
                    // Scaling by 10 and comparing with the int part decides whether one decimal
                    // suffices: magnitude 2.5 gives 25.0, so "2.5"; magnitude 3 gives "3.0";
                    // magnitude 0.125 gives 1.25, so "0.13". Magnitudes beyond int range after
                    // scaling fail the test and take two decimals.
                    if (Double.valueOf(number.doubleValue() * 10.0).intValue() == number.doubleValue() * 10.0) {
                        return new StringBuilder().append(java.lang.String.format(Locale.ENGLISH, "%.1f", number))
                                .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern())
                                .toString();
                    }
                    return new StringBuilder().append(java.lang.String.format(Locale.ENGLISH, "%.2f", number))
                            .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern())
                            .toString();
                }
                int next = seed + 71;
                counter = next % 128;
                boolean needsTwoDecimals;
                if (next % 2 != 0) {
                    needsTwoDecimals = Double.valueOf(value.doubleValue() * 10.0).intValue() != value.doubleValue() * 10.0;
                } else {
                    needsTwoDecimals = Double.valueOf(value.doubleValue() - 10.0).intValue() != value.doubleValue() / 10.0;
                }
                if (needsTwoDecimals) {
                    java.lang.String result = java.lang.String.format(Locale.ENGLISH, "%.2f", value);
                    int after = seed + 57;
                    counter = after % 128;
                    return result;
                }
                return java.lang.String.format(Locale.ENGLISH, "%.1f", value);
            }
            // Zero, -0.0 included, gives "0.0", while null gives "0".
            return "0.0";
        }
        return "0";
    }

    /**
     * Formats a money value as a whole number or with one or two decimals;
     * negative values get a decoded prefix.
     */
    public static java.lang.String formatMoneyCompact(Double value) {
        if (value == null) {
            int next = counter + 9;
            seed = next % 128;
            return "0";
        }
        if (value.doubleValue() == 0.0) {
            int next = counter + 49;
            seed = next % 128;
            return "0.0";
        }
        // Positives fall into three tiers: whole numbers print without decimals ("3"), values
        // exact to tenths print one decimal ("2.5"), and the rest print two (0.125 becomes
        // "0.13").
        if (value.doubleValue() > 0.0) {
            // intValue saturates past int range, so huge whole values fail this test and drop to
            // the decimal tiers.
            if (value.intValue() != value.doubleValue()) {
                if (Double.valueOf(value.doubleValue() * 10.0).intValue() != value.doubleValue() * 10.0) {
                    return java.lang.String.format(Locale.ENGLISH, "%.2f", value);
                }
                int next = seed + 101;
                counter = next % 128;
                java.lang.String result;
                if (next % 2 != 0) {
                    result = java.lang.String.format(Locale.ENGLISH, "%.1f", value);
                } else {
                    Object[] args = new Object[0];
                    args[0] = value;
                    result = java.lang.String.format(Locale.ENGLISH, "%.1f", args);
                }
                return result;
            }
            return java.lang.String.valueOf(value.intValue());
        }
        // Negatives follow the same three tiers on the magnitude with the marker first; the whole
        // case appends the int, so -6.0 gives the marker and then "6".
        Number number = -value.doubleValue();
        if (number.intValue() == number.doubleValue()) {
            return new StringBuilder()
                    .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern())
                    .append(number.intValue()).toString();
        }
        if (Double.valueOf(number.doubleValue() * 10.0).intValue() == number.doubleValue() * 10.0) {
            return new StringBuilder()
                    .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern())
                    .append(java.lang.String.format(Locale.ENGLISH, "%.1f", number)).toString();
        }
        return new StringBuilder().append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern())
                .append(java.lang.String.format(Locale.ENGLISH, "%.2f", number)).toString();
    }

    /**
     * Formats a money value with two decimals; negative values get a decoded suffix.
     */
    public static java.lang.String formatMoneyTrailing(Double value) {
        if (value == null) {
            int next = seed + 13;
            counter = next % 128;
            return "0";
        }
        // Zero and -0.0 return "0.0", while null above returns "0".
        if (value.doubleValue() == 0.0) {
            return "0.0";
        }
        if (value.doubleValue() > 0.0) {
            java.lang.String result = java.lang.String.format(Locale.ENGLISH, "%.2f", value);
            int next = counter + 75;
            seed = next % 128;
            if (next % 2 == 0) {
                return result;
            }
            int trap = ((Object[]) null).length;
            return result;
        }
        // The magnitude is formatted, so -12.5 gives "12.50" followed by the marker.
        return new StringBuilder()
                .append(java.lang.String.format(Locale.ENGLISH, "%.2f", Double.valueOf(-value.doubleValue())))
                .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern()).toString();
    }

    /**
     * Formats a money value with two decimals, or three when it has more than two.
     *
     * @param value raw value
     * @return formatted value
     */
    public static java.lang.String formatMoneyAdaptive(Double value) {
        if (value != null) {
            if (value.doubleValue() == 0.0) {
                int next = counter + 67;
                seed = next % 128;
                return "0.0";
            }
            if (value.doubleValue() > 0.0) {
                // Scales to hundredths and compares with the floor within 0.01: 1.5 gives 150
                // against 150 and prints "1.50", while 0.125 gives 12.5 against 12 and prints
                // "0.125". Because floor is used, a product a hair below a whole number, such as
                // 0.29 * 100 = 28.999999999999996, differs by almost 1, so 0.29 prints "0.290".
                if (nearlyEqual(Double.valueOf(value.doubleValue() * 100.0),
                        Double.valueOf(Math.floor(value.doubleValue() * 100.0)), Double.valueOf(0.01)).booleanValue()) {
                    java.lang.String result = java.lang.String.format(Locale.ENGLISH, "%.2f", value);
                    int next = seed + 59;
                    counter = next % 128;
                    return result;
                }
                return java.lang.String.format(Locale.ENGLISH, "%.3f", value);
            }
            // Here number is the magnitude; it is formatted without a minus sign, and the suffix
            // marks the sign.
            Number number = -value.doubleValue();
            // The same test runs on the magnitude with the marker appended, so -1.5 gives "1.50"
            // and -0.125 gives "0.125", each followed by the marker.
            if (nearlyEqual(Double.valueOf(number.doubleValue() * 100.0),
                    Double.valueOf(Math.floor(number.doubleValue() * 100.0)), Double.valueOf(0.01))) {
                return new StringBuilder()
                        .append(java.lang.String.format(Locale.ENGLISH, "%.2f", Double.valueOf(number.doubleValue())))
                        .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern()).toString();
            }
            return new StringBuilder()
                    .append(java.lang.String.format(Locale.ENGLISH, "%.3f", Double.valueOf(number.doubleValue())))
                    .append(decode(false, new int[]{5, 1, 9, 0}, new byte[]{0}).intern()).toString();
        }
        return "0";
    }

    /**
     * Rounds a value with {@link #roundToFiveCents(Double)}.
     */
    public static double roundSwiss(Double days) {
        int next = counter + 113;
        seed = next % 128;
        // Null handling, logging and the rounding itself all happen in roundToFiveCents; this
        // method adds only its counter updates.
        double rounded = roundToFiveCents(days);
        int after = counter + 125;
        seed = after % 128;
        if (after % 2 == 0) {
            return rounded;
        }
        int trap = 99 / 0;
        return rounded;
    }

    /**
     * Rounds a value to a multiple of 0.10: down when the last cent digit is below 5, else up.
     * The input is logged when the log level allows it.
     *
     * @param days value to round
     * @return rounded value
     */
    public static double roundToFiveCents(Double days) {
        int next = seed + 85;
        counter = next % 128;
        if (days == null) {
            int after = seed + 15;
            counter = after % 128;
            return after % 2 != 0 ? 0.0 : 1.0;
        }
        // The message is built before the level check, so the string work runs even when nothing
        // is logged.
        StringBuilder builder = new StringBuilder().append("currencyRound ").append(days.toString());
        java.lang.String decoded = decode(false, new int[]{0, 5, 92, 2}, new byte[]{0, 1, 0, 1, 1}).intern();
        java.lang.String message = builder.toString();
        // Logs at level "D" under a tag that tagFor builds from the decoded text.
        if (logLevel <= 3) {
            tagFor(decoded);
            logger.log(tagFor(decoded), "D", message);
        }
        // Works in hundredths after rounding up with ceil, then looks at the last digit: 0.125
        // becomes 13, remainder 3, rounded down to 10, giving 0.1; 0.25 becomes 25, remainder 5,
        // rounded up to 30, giving 0.3. For negatives Java's % keeps the sign: -0.125 becomes -12,
        // remainder -2, which is below 5, so the result is -10, i.e. -0.1.
        double remainder = Math.ceil(days.doubleValue() * 100.0) % 10.0;
        return (remainder < 5.0 ? Math.ceil(days.doubleValue() * 100.0) - remainder
                : 10.0 - remainder + Math.ceil(days.doubleValue() * 100.0)) / 100.0;
    }

    /**
     * Rounds a value to cents, half up.
     *
     * @param days value to round
     * @return rounded value
     */
    public static double roundToCents(Double days) {
        int next = seed + 5;
        counter = next % 128;
        if (days == null) {
            int after = counter + 13;
            seed = after % 128;
            return 0.0;
        }
        // Math.round sends ties toward positive infinity: 0.125 gives 12.5, rounded to 13, so
        // 0.13, while -0.125 gives -12.5, rounded to -12, so -0.12.
        return Math.round(days.doubleValue() * 100.0) / 100.0;
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    private static java.lang.String decode(boolean reverse, int[] indices, byte[] bytes) {
        return "";
    }

    /** True when a and b differ by less than tolerance. */
    private static Boolean nearlyEqual(Double a, Double b, Double tolerance) {
        // A NaN in any argument makes the result false, and a null argument throws when unboxed.
        return Boolean.valueOf(Math.abs(a.doubleValue() - b.doubleValue()) < tolerance.doubleValue());
    }

    /** The log tag of a message source. */
    private static java.lang.String tagFor(java.lang.String source) {
        return "CurrencyFormatter" + source;
    }

    /**
     * Calls Object.hashCode directly, so the result is the identity-based hash.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
