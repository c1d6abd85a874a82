/*
 * Static helpers for numeric text: they round and compare Doubles, turn the text of Android text
 * widgets into Doubles, and build padded, aligned or wildcard strings. Parsing runs from
 * parseEditText to parseStringToDouble, which hands any text that Double.parseDouble rejects to
 * parseAlternative. Of the static fields, only logLevel and logger are read, and only in the error
 * path of parseStringToDouble. Each method takes its input as an argument, so the methods can be
 * called in any order.
 */
package app;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Locale;

public final class NumberUtils {
    private static int cycleCounter = 1;
    private static int lastIndex;
    private static int shiftValue;
    private static int offsetValue;
    private static boolean stateFlag;

    // Logging through the logger below only happens at levels up to 4
    private static int logLevel = 8;

    private static Logger logger;
    private static int readCount = 0;
    private static int cycleOffset;
    private static int writeCount = 0;

    /**
     * Null gives 0.0; otherwise scale by 10000, round to a long, and scale back, e.g. 1.23456
     * becomes 12345.6, then 12346, then 1.2346.
     */
    public static double roundToFourDecimals(Double d) {
        return ((d == null) ? 0.0D : Math.round(d.doubleValue() * 10000.0D) / 10000.0D);
    }

    public static Boolean approximatelyEqual(Double d1, Double d2) {
        // Passes a null epsilon, so the 0.1 default tolerance applies.
        return approximatelyEqual(d1, d2, null);
    }

    /**
     * Two nulls count as equal and a single null as unequal. The test is a strict less-than, so
     * 1.0 and 1.05 are equal (diff 0.05) while 1.0 and 1.2 are not.
     */
    public static Boolean approximatelyEqual(Double d1, Double d2, Double epsilon) {
        if (d1 == null && d2 == null)
            return Boolean.TRUE;
        if (d1 == null || d2 == null)
            return Boolean.FALSE;
        if (epsilon == null)
            epsilon = Double.valueOf(0.1D);
        double diff = d1.doubleValue() - d2.doubleValue();
        if ((diff < 0.0D ? -diff : diff) < epsilon.doubleValue())
            return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * A null widget leaves the text empty, which parseStringToDouble turns into 0.0.
     */
    public static Double parseEditText(EditText editText) {
        String str = "";
        if (editText != null) {
            str = editText.getText().toString().replaceAll("", "");
        }
        return parseStringToDouble(str);
    }

    public static Double parseStringToDouble(String str) {
        boolean bool = false;
        // Null, empty and all-whitespace text all give 0.0 without any parsing.
        if (TextUtils.isEmpty(str == null ? null : str.trim()))
            return 0.0D;
        try {
            // A lone point would make Double.parseDouble throw, so it maps straight to 0.0.
            if (str.equals("."))
                return 0.0D;
            String str1 = str.trim();
            // A marker at either end of the text means the value is negative
            bool = str1.startsWith(decodeString(false, new int[] {}, new byte[] {}).intern())
                    || str1.endsWith(decodeString(false, new int[] {}, new byte[] {}).intern());
            if (bool) {
                str1 = str1.replace(decodeString(false, new int[] {}, new byte[] {}).intern(), "");
            }
            // Text such as "12,5" or "5 kg" throws NumberFormatException here, which sends control
            // to the catch block and then to the fallback.
            double d = Double.parseDouble(str1);
            if (bool) {
                return Double.valueOf(-d);
            }
            return Double.valueOf(d);
        } catch (Exception exception) {
            String tag = decodeString(false, new int[] {}, new byte[] {}).intern();
            StringBuilder s = new StringBuilder();
            s.append("util parseDouble exception ").append(exception.getMessage());
            StringBuilder s1 = s;
            if (logLevel <= 4) {
                String msg = s1.toString();
                logger.log(tag, "", msg);
            }
        }
        // Reached only after an exception, because every path through the try returns; the
        // fallback gets the original untrimmed text.
        return parseAlternative(str);
    }

    /** Keeps only the digits and the first decimal point of the text. */
    private static Double parseAlternative(String str) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            char[] arrayOfChar;
            // Example: "12a.5b.3" keeps "12.53", and "-7" keeps "7", so a result from this method
            // is never negative.
            for (int m = (arrayOfChar = str.toCharArray()).length, k = 0; k < m; ) {
                char c = arrayOfChar[k];
                if (c >= '0' && c <= '9' || (c == '.' && 
                        !stringBuilder.toString().contains("."))) {
                    stringBuilder.append(c);
                }
                k++;
            }
            // Text with no digits leaves the builder empty, and parsing "" throws, so both that
            // case and a lone point end at 0.0.
            if (!stringBuilder.toString().equals(".")) {
                double d = Double.parseDouble(stringBuilder.toString());
                return Double.valueOf(d);
            }
        } catch (Exception exception) {
            StringBuilder s = new StringBuilder();
            s.append("util alternativeParseDouble exception ").append(exception.getMessage());
            StringBuilder s1 = s;
            logMessage(true, decodeString(false, new int[] {}, new byte[] {}).intern(), s1.toString());
        }
        return 0.0D;
    }

    /**
     * A null view gives an empty string instead of throwing.
     */
    public static String getTextString(TextView editText) {
        if (editText == null)
            return "";
        String str = editText.getText().toString().replaceAll("", "");
        return str;
    }

    /**
     * A null field gives an empty string instead of throwing.
     */
    public static String getEditTextString(EditText editText) {
        String str = "";
        if (editText == null) {
            return str;
        }
        str = editText.getText().toString().replaceAll("", "");
        return str;
    }

    /** Pads the text with leading spaces up to the width, or keeps only its last width characters. */
    public static String alignRight(String str, int width) {
        int length;
        // Null or blank text counts as empty, so the result is width spaces; blank text is not
        // kept.
        if (str == null || TextUtils.isEmpty(str.trim())) {
            str = "";
            length = 0;
        } else {
            length = str.length();
        }
        // Example: "42" with width 5 becomes "   42"; "12345" with width 3 gives substring(2),
        // which is "345". A negative width makes the start index exceed the length, and substring
        // throws.
        if (width > length) {
            for (int i = 0; i < width - length; i++)
                str = " " + str;
            return str;
        }
        return str.substring(length - width);
    }

    /**
     * A zero length returns null, not a string. Locale.ENGLISH keeps the digits ASCII on any
     * device locale.
     */
    public static String padNumber(int num, int length) {
        if (length == 0)
            return null;
        String format = "%0" + length + "";
        return String.format(Locale.ENGLISH, format, new Object[] { Integer.valueOf(num) });
    }

    public static String padLong(Long value, int length) {
        // A null value is formatted as zero.
        if (value == null)
            value = 0L;
        if (length == 0)
            return null;
        return String.format(Locale.ENGLISH, "%0" + length + "", new Object[] { value });
    }

    public static String formatDecimal(Double num, int length, int filler) {
        Double num2 = 0.0D;
        boolean isNegative = false;
        if (num == null)
            num = 0.0D;
        if (length == 0)
            return null;
        if (filler == 0) {
            if (num == null)
                num = 0.0D;
            if (length == 0) {
                return null;
            }
            if (num == null)
                num = 0.0D;
            if (num.doubleValue() >= 0.0D) {
                String str2 = "%0" + length + "";
                return String.format(Locale.ENGLISH, str2, new Object[] { num });
            } 
            double actualValue = -num.doubleValue();
            return String.format(Locale.ENGLISH, "%0" + length + "", new Object[] { Double.valueOf(actualValue) }) + 
                decodeString(false, new int[] {}, new byte[] {}).intern() + ' ';
        } 
        // Zero leaves num2 at 0.0 and isNegative false, so zero gets the '+' prefix.
        if (num.doubleValue() != 0.0D) {
            if (num.doubleValue() < 0.0D) {
                isNegative = true;
                num2 = Double.valueOf(-num.doubleValue());
            } else {
                num2 = num;
            } 
        } 
        String fragmentNumStr = String.format(Locale.ENGLISH, "%0" + (length + filler) + "." + filler + "", new Object[] { num2 });
        // Any decimal point is removed from the formatted text, and an explicit sign is put in
        // front.
        String str = fragmentNumStr.replace(".", "");
        if (isNegative) {
            str = decodeString(false, new int[] {}, new byte[] {}).intern() + str;
        } else {
            str = '+' + str;
        } 
        return str;
    }

    /**
     * Null gives ""; inner spaces each become '%', so "red  car" becomes "%red%%car%" and "red
     * car" becomes "%red%car%".
     */
    public static String toWildcardPattern(String str) {
        return ((str == null) ? "" : new StringBuilder("%")
            .append(str.trim().replace(" ", "%"))
            .append("%").toString());
    }

    /** Inserts zeros before the first digit until the text reaches the given length. */
    public static String padWithZeros(String str, int length) {
        boolean isEmpty;
        if (TextUtils.isEmpty(str == null ? null : str.trim())) {
            isEmpty = true;
        } else {
            isEmpty = false;
        } 
        // Blank or null text gives length zeros, e.g. length 3 gives "000".
        if (isEmpty) {
            String str3 = "";
            for (int i = 0; i < length; i++)
                str3 = str3 + "0";  
            return str3;
        } 
        int str2Length = str.length(), digitPos = 0;
        // Finds the first digit, e.g. position 2 in "AB12"; if there is no digit it stops at the
        // end, so the zeros go after the whole text.
        while (digitPos < str2Length && !Character.isDigit(str.charAt(digitPos)))
            digitPos++;
        String digitsPart = str.substring(0, digitPos);
        int m;
        // The zero count uses the whole text length, prefix included: "AB12" with length 6 adds 2
        // zeros, giving "AB0012". Text already at or over length gets no zeros.
        for (m = 0; m < length - str2Length; m++)
            digitsPart = digitsPart + "0"; 
        digitsPart = digitsPart + str.substring(digitPos, str2Length);
        return digitsPart;
    }

    private static void logMessage(boolean output, String tag, String message) {
        // Passes all three arguments on unchanged.
        o.AppUtils.log(output, tag, message);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    private static String decodeString(boolean flag, int[] data, byte[] key) {
        return "";
    }
}
