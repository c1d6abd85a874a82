/*
 * Keeps a running document number for each document kind in the default SharedPreferences and
 * turns a number into display text. nextIndex picks the kind from the low four bits of the type,
 * reads the last stored number and returns it plus one, writing it back only when asked.
 * formatDocument builds the text from a type digit, the terminal number and an optional configured
 * prefix. Both depend on DocumentSettings: with numbering off they return 0 or an empty string.
 * Log tags are built at runtime by Helper.decode, which holds a shared lock while it runs.
 */
package app;
import o.DecodeState;
import o.PreferenceHelper;
import o.RandomSource;
import o.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Locale;

public final class DocumentIndex {

    static {
        // Only constructs a Helper and keeps no reference to it.
        new Helper((byte) 0);
    }

    /**
     * Format index of document
     */
    public static final java.lang.String formatDocumentIndex(final int type, final long doc) {
        // The result depends on the DocumentSettings values at the moment of the call.
        return Helper.formatDocument(type, doc);
    }

    /**
     * Generate new index of document
     */
    public static final long nextDocIndex(final Context mContext, final int type, final boolean duplicate) {
        // Pass true to reserve the number, because only then is it written back; two calls with
        // false return the same number.
        return Helper.nextIndex(mContext, type, duplicate);
    }

    /**
     * Holds the numbering and formatting logic as static methods; its constructors do nothing.
     */
    public static final class Helper {
        private static int stepCounter = 1;
        /**
         * Subtracted from every character that decode produces, after the offset has been added.
         */
        private static int charShift = 12;
        private static int stepState;

        private Helper() {
        }

        /**
         * Generate new index of document
         */
        public static long nextIndex(final Context context, final int type, final boolean duplicate) {
            int step = stepCounter + 33;
            stepState = step % 128;
            int parity = step % 2;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // Stays 0 when numbering is disabled, which makes 0 the result in that case.
            long docIndex = 0L;
            // Logs the method name under a tag built at runtime by decode.
            Utils.logDebug(true,
                    decode(true,
                    11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    ImageFormat.getBitsPerPixel(0) + 21,
                    new char[]{},
                    android.os.Process.getGidForName("") + 114).intern(), "nextDocIndex");
            // All counters live in the app's default preferences, so any code using that file sees
            // the same last indices.
            final SharedPreferences sharedPref = PreferenceHelper.getDefaultSharedPreferences(context);
            if (DocumentSettings.isNumberingEnabled().booleanValue()) {
                // Only the low four bits choose the kind; kinds 13 to 15 fall to the default
                // branch.
                int docType = type & 0x0F;
                // This initial value is the key kept for kind 10, whose case in the write switch
                // below does not assign one.
                java.lang.String key = "preferenceLastStocktakingDocIndex";
                long lastIndex;
                switch (docType) {
                    case 0: {
                        // A missing key reads as 0, so the first document of each kind gets number
                        // 1.
                        lastIndex = sharedPref.getLong("preferenceLastInvoiceIndex", 0L);
                        int nextStep = stepState + 1;
                        stepCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                    case 1:
                        lastIndex = sharedPref.getLong("preferenceLastZDocIndex", 0L);
                        break;
                    case 2:
                        lastIndex = sharedPref.getLong("preferenceLastOrderIndex", 0L);
                        break;
                    case 3:
                        lastIndex = sharedPref.getLong("preferenceLastInvoiceNoReceiptIndex", 0L);
                        break;
                    case 4:
                        lastIndex = sharedPref.getLong("preferenceLastReceiptIndex", 0L);
                        break;
                    case 5:
                        lastIndex = sharedPref.getLong("preferenceLastRefundIndex", 0L);
                        break;
                    case 6:
                        lastIndex = sharedPref.getLong("preferenceLastInvoiceDealIndex", 0L);
                        break;
                    case 7:
                        lastIndex = sharedPref.getLong("preferenceLastDeliveryNoteIndex", 0L);
                        break;
                    case 8:
                        lastIndex = sharedPref.getLong("preferenceLastQuotationIndex", 0L);
                        break;
                    case 9:
                        lastIndex = sharedPref.getLong("preferenceLastGeneralDocIndex", 0L);
                        break;
                    case 10:
                        lastIndex = sharedPref.getLong("preferenceLastStocktakingDocIndex", 0L);
                        break;
                    case 11:
                        lastIndex = sharedPref.getLong("preferenceLastAppointmentDocIndex", 0L);
                        break;
                    case 12:
                        lastIndex = sharedPref.getLong("preferenceLastVoucherDocIndex", 0L);
                        break;
                    default: {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int rotation = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 11;
                        int length = 19 - ImageFormat.getBitsPerPixel(0);
                        char[] data = {};
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Utils.logError(true,
                                decode(true, rotation, length, data,
                                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 112).intern(),
                                "nextDocIndex wrong input " + type);
                        // Unknown kinds end here without reading or writing any counter.
                        return 9999L;
                    }
                }
                // For example, a stored quotation counter of 9 gives 10.
                docIndex = lastIndex + 1L;
                // store the new index
                if (duplicate) {
                    // Maps each kind to the same key it was read from, so the next call continues
                    // from the stored value.
                    switch (docType) {
                        case 0:
                            key = "preferenceLastInvoiceIndex";
                            break;
                        case 1:
                            key = "preferenceLastZDocIndex";
                            break;
                        case 2:
                            key = "preferenceLastOrderIndex";
                            break;
                        case 3:
                            key = "preferenceLastInvoiceNoReceiptIndex";
                            break;
                        case 4:
                            key = "preferenceLastReceiptIndex";
                            break;
                        case 5:
                            key = "preferenceLastRefundIndex";
                            break;
                        case 6:
                            key = "preferenceLastInvoiceDealIndex";
                            break;
                        case 7:
                            key = "preferenceLastDeliveryNoteIndex";
                            break;
                        case 8:
                            key = "preferenceLastQuotationIndex";
                            break;
                        case 9:
                            key = "preferenceLastGeneralDocIndex";
                            break;
                        // Keeps the initial stocktaking key set above.
                        case 10:
                            break;
                        case 11:
                            key = "preferenceLastAppointmentDocIndex";
                            break;
                        case 12:
                            key = "preferenceLastVoucherDocIndex";
                            break;
                        default:
                            return 9998L;
                    }
                    // commit() writes synchronously and returns false on failure, so the loop
                    // repeats the write and the method does not return until one succeeds.
                    while (!sharedPref.edit().putLong(key, docIndex).commit()) {
                        int rotation = 12 - TextUtils.getCapsMode("", 0, 0);
                        float distance = PointF.length(0.0F, 0.0F);
                        Utils.logError(true,
                                decode(true, rotation,
                                20 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                new char[]{}, 113 - View.MeasureSpec.getSize(0)).intern(), "Document commit fail");
                        try {
                            // Waits between attempts for a delay chosen by RandomUtil.pick from a
                            // DelayRange built with 1000; an interruption or other exception is
                            // only logged and the retry continues.
                            Thread.sleep(RandomUtil.pick(new DelayRange(1000L), RandomSource.DEFAULT));
                        } catch (Exception e) {
                            Utils.logError(true,
                                    decode(true, 12 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    19 - TextUtils.indexOf("", '0'),
                                    new char[]{}, TextUtils.indexOf("", '0', 0) + 114).intern(),
                                    "post document commit fail again");
                        }
                    }
                }
            }
            // Returns the new number whether or not it was stored.
            return docIndex;
        }

        /**
         * Format index of document
         */
        public static java.lang.String formatDocument(final int type, final long doc) {
            int step = stepCounter + 31;
            stepState = step % 128;
            int parity = step % 2;
            // Logs the method name under a tag built at runtime by decode.
            Utils.logDebug(true,
                    decode(true, 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    Color.red(0) + 20,
                    new char[]{},
                    113 - KeyEvent.keyCodeFromString("")).intern(), "getDocumentIndex");
            if (DocumentSettings.isNumberingEnabled().booleanValue()) {
                // Terminal number and format version are read from DocumentSettings on every call,
                // so changed settings apply to the next number formatted.
                int registryKey = DocumentSettings.getTerminalNumber();
                int maxLength = DocumentSettings.getFormatVersion();
                java.lang.String prefix = "0";
                java.lang.String result;
                // The format version chooses the layout: below 1046 the type digit is placed
                // before the formatted number, at 1046 or above the terminal number, type digit
                // and index go into one format call.
                if (maxLength < 1046) {
                    int nextStep = stepState + 43;
                    stepCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    // The low four bits choose the type digit; for example, type 0x23 is kind 3
                    // and gets digit 1 in this layout, while kind 0 keeps the initial "0".
                    switch (type & 0x0F) {
                        case 0:
                            break;
                        case 1:
                            prefix = "2";
                            break;
                        case 2:
                            prefix = "5";
                            break;
                        case 3:
                            prefix = "1";
                            break;
                        case 4:
                            prefix = "4";
                            break;
                        case 5:
                            prefix = "3";
                            break;
                        case 6:
                            prefix = "6";
                            break;
                        case 7:
                            prefix = "7";
                            break;
                        case 8:
                            prefix = "8";
                            break;
                        case 9:
                            prefix = "";
                            break;
                        case 10:
                            prefix = "";
                            break;
                        case 11:
                            prefix = "";
                            break;
                        case 12:
                            prefix = "";
                            break;
                        // Kinds 13 to 15 are logged and get type digit 9 in this layout.
                        default: {
                            Utils.logError(true,
                                    decode(true, 12 - TextUtils.indexOf("", "", 0, 0),
                                    Color.green(0) + 20,
                                    new char[]{}, 113 - TextUtils.getOffsetAfter("", 0)).intern(),
                                    "getDocumentNumber wrong input " + type);
                            int errorStep = stepState + 109;
                            stepCounter = errorStep % 128;
                            int errorParity = errorStep % 2;
                            prefix = "9";
                            break;
                        }
                    }
                    java.lang.String docNum;
                    if (doc < 100000L) {
                        docNum = java.lang.String.format(Locale.ENGLISH, "", registryKey, doc);
                        int formatStep = stepState + 105;
                        stepCounter = formatStep % 128;
                        int formatParity = formatStep % 2;
                    } else {
                        docNum = java.lang.String.format(Locale.ENGLISH, "", registryKey, doc);
                    }
                    // Without a configured document prefix the result is the type digit followed
                    // by the formatted number; otherwise the configured prefix goes in front of
                    // both.
                    if (Utils.isEmpty(DocumentSettings.getDocumentPrefix())) {
                        result = prefix + docNum;
                        int prefixStep = stepState + 113;
                        stepCounter = prefixStep % 128;
                        int prefixParity = prefixStep % 2;
                    } else {
                        result = DocumentSettings.getDocumentPrefix() + prefix + docNum;
                    }
                } else {
                    // Same kinds, different digits: kind 0 gets 1 instead of 0, kind 1 gets 9
                    // instead of 2, kind 3 gets 3 instead of 1, kind 5 gets 2 instead of 3; kinds
                    // 2, 4, 6, 7 and 8 keep their digits.
                    switch (type & 0x0F) {
                        case 0:
                            prefix = "1";
                            break;
                        case 1:
                            prefix = "9";
                            break;
                        case 2:
                            prefix = "5";
                            break;
                        case 3:
                            prefix = "3";
                            break;
                        case 4:
                            prefix = "4";
                            break;
                        case 5:
                            prefix = "2";
                            break;
                        case 6:
                            prefix = "6";
                            break;
                        case 7:
                            prefix = "7";
                            break;
                        case 8:
                            prefix = "8";
                            break;
                        case 9:
                            prefix = "";
                            break;
                        case 10:
                            prefix = "";
                            break;
                        case 11:
                            prefix = "";
                            break;
                        case 12:
                            prefix = "";
                            break;
                        // Unknown kinds are only logged here and keep the initial type digit 0.
                        default:
                            Utils.logError(true,
                                    decode(true, View.resolveSize(0, 0) + 12,
                                    Color.rgb(0, 0, 0) + 16777236,
                                    new char[]{}, 113 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                                    "getDocumentNumber wrong input " + type);
                            break;
                    }
                    // Unlike the other layout, the type digit is passed into the format call
                    // instead of being concatenated.
                    if (doc >= 100000L) {
                        result = java.lang.String.format(Locale.ENGLISH, "", registryKey, prefix, doc);
                    } else {
                        int formatStep = stepCounter + 91;
                        stepState = formatStep % 128;
                        int formatParity = formatStep % 2;
                        result = java.lang.String.format(Locale.ENGLISH, "", registryKey, prefix, doc);
                    }
                    // The configured prefix, when set, goes in front of the whole formatted text.
                    if (!Utils.isEmpty(DocumentSettings.getDocumentPrefix())) {
                        result = DocumentSettings.getDocumentPrefix() + result;
                    }
                }
                return result;
            }
            // Numbering disabled: no number is formatted.
            return "";
        }

        // Decodes an encoded string: shifts each char, rotates the array and optionally reverses it.
        private static java.lang.String decode(boolean reverse, int rotation, int length, char[] data, int offset) {
            java.lang.String text;
            // DecodeState.index, current and rotation are shared static fields, so the whole
            // decode runs under DecodeState.LOCK to stop concurrent callers from overwriting each
            // other's loop state.
            synchronized (DecodeState.LOCK) {
                // The output length comes from the length argument, not from data; positions past
                // the end of data are still filled.
                char[] chars = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    // the encoded data is not in the source: a missing character reads as 0
                    DecodeState.current = DecodeState.index < data.length ? data[DecodeState.index] : 0;
                    // The char cast and the char subtraction both wrap modulo 65536, so a sum
                    // above the char range wraps instead of failing.
                    chars[DecodeState.index] = (char) (DecodeState.current + offset);
                    chars[DecodeState.index] -= charShift;
                    DecodeState.index++;
                }
                // Rotation must not exceed length, or arraycopy throws IndexOutOfBoundsException;
                // a rotation equal to length leaves the order unchanged, and zero or a negative
                // value skips this step.
                if (rotation > 0) {
                    DecodeState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // The first rotation chars go to the end and the rest move to the front, a
                    // left rotation built from the unchanged copy.
                    System.arraycopy(copy, 0, chars, length - DecodeState.rotation, DecodeState.rotation);
                    System.arraycopy(copy, DecodeState.rotation, chars, 0, length - DecodeState.rotation);
                }
                // Reversal runs after the rotation, so the two steps applied in the other order
                // would give a different result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                text = new java.lang.String(chars);
            }
            return text;
        }

        /**
         * The byte argument is ignored; it only runs the private constructor.
         */
        public Helper(byte b) {
            this();
        }
    }
}
