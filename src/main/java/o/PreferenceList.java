/*
 * Turns a fixed, ordered list of app settings into a pair of strings and restores the settings
 * from such a pair. readValues walks the key list and writes a marker for each key into one string
 * and its value into the other, with a derived delimiter after every entry. The first five keys
 * are read as strings and the rest as booleans. setCloudPreferences splits a matching pair on that
 * delimiter, stores the entries marked "+", then reloads the settings and marks cloud sync as
 * updated. Both methods index entries by their position in the key list, so that order is part of
 * the string format.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;

public final class PreferenceList {
    private Context context;
    private SharedPreferences prefs;
    /**
     * The order of this list is the exchange format. Indexes 0-4 are treated as strings and 5
     * onward as booleans, so a new key must be appended rather than inserted.
     */
    private ArrayList<java.lang.String> prefKeys;

    /**
     * Result of readValues. keys holds one marker per setting and values holds the matching value,
     * and each entry is followed by a delimiter.
     */
    public static final class Snapshot {
        public java.lang.String values;
        public java.lang.String keys;
    }

    public PreferenceList(Context context) {
        deriveString(new char[]{}, ExpandableListView.getPackedPositionType(0L) - 615097697, (char) (57125 - ExpandableListView.getPackedPositionType(0L)), new char[]{}, new char[]{}).intern();
        char[] seed = new char[]{};
        long nanos = SystemClock.elapsedRealtimeNanos();
        AppUtils.logDebug(true,
                deriveString(seed, (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)) - 615097698, (char) (57125 - KeyEvent.getDeadChar(0, 0)), new char[]{}, new char[]{}).intern(),
                deriveString(new char[]{}, -615097697 - Color.green(0), (char) (AndroidCharacter.getMirror('0') + 57077), new char[]{}, new char[]{}).intern());
        this.context = context;
        // readValues reads from this instance, while setCloudPreferences fetches a fresh one for
        // its editor.
        prefs = PreferenceStore.getPreferences(context);
        AppUtils.logDebug(true,
                deriveString(new char[]{}, -615097697 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (57125 - TextUtils.getCapsMode("", 0, 0)), new char[]{}, new char[]{}).intern(),
                "getPreferenceList");
        this.prefKeys = new ArrayList<>();
        this.prefKeys.add("prefTaxRate");
        this.prefKeys.add("prefInvoiceMode");
        this.prefKeys.add("preferenceExportFormat");
        this.prefKeys.add("preferenceLanguages");
        this.prefKeys.add("prefRefundDays");
        this.prefKeys.add("prefFullRefund");
        this.prefKeys.add("prefItemRefund");
        this.prefKeys.add("prefRefundTicket");
        this.prefKeys.add("prefPrintBon");
        this.prefKeys.add("prefAddBarCodeNumber");
        this.prefKeys.add("prefMergeSameItemInOrder");
        this.prefKeys.add("prefUsePhoneInNumber");
        this.prefKeys.add("prefAutoPrintInvoice");
        this.prefKeys.add("prefQuickCredit");
        this.prefKeys.add("prefBluetoothEnable");
        this.prefKeys.add("prefUseManufactureCode");
        this.prefKeys.add("prefUseBrand");
        this.prefKeys.add("prefUseDescription");
        this.prefKeys.add("prefUseSubDepartment");
        this.prefKeys.add("prefUseInventory");
        this.prefKeys.add("prefUseProviderExtra");
        this.prefKeys.add("prefUseSignature");
        this.prefKeys.add("prefAllowSeller");
        this.prefKeys.add("prefShowConsumerDialog");
        this.prefKeys.add("prefDoublePrint");
        this.prefKeys.add("prefAutoRound");
        this.prefKeys.add("prefBigFontSize");
        this.prefKeys.add("prefPrintConsumerPhoneAndAddress");
        this.prefKeys.add("prefUseCashierSignature");
        this.prefKeys.add("prefDocItemsPriceWithOrWithoutTax");
        this.prefKeys.add("prefMergeItemOrDoc");
        this.prefKeys.add("prefUseCashierCamera");
        this.prefKeys.add("prefQuickPayOrder");
        this.prefKeys.add("prefQuickPayDocReceiptTarget");
        this.prefKeys.add("prefExternalBTPrinter");
        this.prefKeys.add("prefAutoCloseNoneInvoice");
        this.prefKeys.add("prefUseSMSAppToShareDocument");
        this.prefKeys.add("prefRowsContentItems");
        this.prefKeys.add("preDisableSplitBarSupport");
        this.prefKeys.add("preSplitBarCodePriceData");
        this.prefKeys.add("prefKioskContentNoItems");
        this.prefKeys.add("prefUseDetailedCashCheckout");
        this.prefKeys.add("prefNewItemFirstInList");
        this.prefKeys.add("prefCalculateOpenDocumentMode");
    }

    /**
     * Builds both strings in one pass over the key list. If anything throws, it logs the error and
     * returns null, so callers must handle null.
     */
    public final Snapshot readValues() {
        char[] seed = new char[]{};
        int measured = View.MeasureSpec.getSize(0);
        long threadMillis = SystemClock.currentThreadTimeMillis();
        AppUtils.logDebug(true,
                deriveString(seed, measured - 615097697, (char) (57124 + (threadMillis < -1L ? -1 : (threadMillis == -1L ? 0 : 1))), new char[]{}, new char[]{}).intern(),
                "PreferencesValues");

        StringBuilder keysSb = new StringBuilder();
        StringBuilder valuesSb = new StringBuilder();

        try {
            // The first five preferences hold string values
            for (int i = 0; i < 5; i++) {
                int counter = opSeed + 85;
                opCounter = counter % 128;
                boolean present;
                if (counter % 2 != 0) {
                    present = prefs.contains(prefKeys.get(i));
                } else {
                    present = prefs.contains(prefKeys.get(i));
                    // throws a NullPointerException
                    ((PreferenceList) null).superHashCode();
                }
                // An absent key gets a derived marker instead of "+" and adds no value. A value
                // delimiter is still appended below, so entry i stays at position i in both
                // strings.
                if (!present) {
                    keysSb.append(deriveString(new char[]{}, 1697450611 - TextUtils.lastIndexOf("", '0'), (char) (ExpandableListView.getPackedPositionType(0L) + 57014), new char[]{}, new char[]{}).intern());
                } else {
                    keysSb.append("+");
                    // contains was checked just above, so the "" default is never used here.
                    valuesSb.append(prefs.getString(prefKeys.get(i), ""));
                }
                keysSb.append(deriveString(new char[]{}, 955753747 - Color.red(0), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 3997), new char[]{}, new char[]{}).intern());
                float scrollFriction = ViewConfiguration.getScrollFriction();
                valuesSb.append(deriveString(new char[]{}, (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 955753746, (char) (3996 - TextUtils.indexOf("", '0', 0)), new char[]{}, new char[]{}).intern());
                int next = opCounter + 79;
                opSeed = next % 128;
            }

            // Remaining preferences (boolean)
            for (int i = 5; i < prefKeys.size(); i++) {
                int counter = opSeed + 47;
                opCounter = counter % 128;
                if (!prefs.contains(prefKeys.get(i))) {
                    long uptime = SystemClock.uptimeMillis();
                    keysSb.append(deriveString(new char[]{}, (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 1697450611, (char) (View.MeasureSpec.getMode(0) + 57014), new char[]{}, new char[]{}).intern());
                } else {
                    int next = opCounter + 21;
                    opSeed = next % 128;
                    boolean bool;
                    // Both branches read a key that is known to be present, so the default given
                    // to getBoolean does not change the result.
                    if (next % 2 != 0) {
                        keysSb.append("+");
                        bool = prefs.getBoolean(prefKeys.get(i), true);
                    } else {
                        keysSb.append("+");
                        bool = prefs.getBoolean(prefKeys.get(i), false);
                    }
                    // append writes "true" or "false", which Boolean.parseBoolean turns back into
                    // the same value in setCloudPreferences.
                    valuesSb.append(bool);
                }

                keysSb.append(deriveString(new char[]{}, 955753747 - View.MeasureSpec.getSize(0), (char) (3997 - (ViewConfiguration.getTapTimeout() >> 16)), new char[]{}, new char[]{}).intern());
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                valuesSb.append(deriveString(new char[]{}, (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)) + 955753747, (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3997), new char[]{}, new char[]{}).intern());
            }

            Snapshot result = new Snapshot();
            result.keys = keysSb.toString();
            result.values = valuesSb.toString();
            return result;

        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Preferences values exception ").append(e.getMessage());
            AppUtils.logError(true,
                    deriveString(new char[]{}, -615097697 - TextUtils.getCapsMode("", 0, 0), (char) (57124 - TextUtils.indexOf("", '0')), new char[]{}, new char[]{}).intern(),
                    sb.toString());
            // Returning null tells the caller that no snapshot was produced.
            return null;
        }
    }

    /**
     * Applies a keys/values pair in the format that readValues produces. Only entries marked "+"
     * are written, and every other setting keeps its current value.
     */
    public final void setCloudPreferences(java.lang.String keys, java.lang.String values) {
        int counter = opCounter + 7;
        opSeed = counter % 128;
        AppUtils.logDebug(true, deriveString(new char[]{}, Color.green(0) - 615097697, (char) (57125 - KeyEvent.keyCodeFromString("")), new char[]{}, new char[]{}).intern(), "setCloudPreferences");
        boolean valid;
        // If either string is null or empty, nothing is written and no reload happens.
        if (AppUtils.isEmpty(keys) || AppUtils.isEmpty(values)) {
            valid = true;
        } else {
            valid = false;
        }
        if (!valid) {
            int next = opSeed + 75;
            opCounter = next % 128;
            char[] sep1 = new char[]{};
            int keysSplit = 955753747 - ExpandableListView.getPackedPositionType(0L);
            long uptime = SystemClock.uptimeMillis();
            java.lang.String[] keysArray = keys.split(deriveString(sep1, keysSplit, (char) (3998 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1))), new char[]{}, new char[]{}).intern());
            java.lang.String[] valsArray = values.split(deriveString(new char[]{}, 955753747 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (ExpandableListView.getPackedPositionType(0L) + 3997), new char[]{}, new char[]{}).intern());
            // String.split drops trailing empty strings, so the values array can be shorter than
            // the keys array. For example, "a;;b;" splits into three parts. Bounding by the
            // shortest of the three arrays keeps the boolean loop inside all of them.
            int minLen = prefKeys.size();
            minLen = minLen < keysArray.length ? minLen : keysArray.length;
            minLen = minLen < valsArray.length ? minLen : valsArray.length;
            try {
                SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
                // The first five preferences hold string values
                for (int i = 0; i < 5; i++) {
                    if (keysArray[i].equals("+")) {
                        int step = opSeed + 123;
                        opCounter = step % 128;
                        if (step % 2 != 0) {
                            editor.putString(prefKeys.get(i), valsArray[i]);
                        } else {
                            editor.putString(prefKeys.get(i), valsArray[i]);
                            int dummy = 75 / 0;
                        }
                    }
                }
                for (int i = 5; i < minLen; i++) {
                    if (keysArray[i].equals("+")) {
                        // parseBoolean returns true only for "true" in any letter case. Any other
                        // text is stored as false.
                        editor.putBoolean(prefKeys.get(i), Boolean.parseBoolean(valsArray[i]));
                    }
                }
                // The edits are applied in memory before reload runs, so the reload sees the new
                // values even though the disk write is asynchronous.
                editor.apply();
                SettingsReloader.reload();
                CloudSyncState.setUpdated(Boolean.valueOf(true));
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("set cloud preferences exception ").append(e.getMessage());
                AppUtils.logError(true, deriveString(new char[]{}, View.MeasureSpec.getMode(0) - 615097697, (char) (57125 - KeyEvent.normalizeMetaState(0)), new char[]{}, new char[]{}).intern(), sb.toString());
            }
        }
    }

    /**
     * accessIndex, timeKey and xorKey are XORed into every char that deriveString produces, so
     * changing any of them changes every derived string.
     */
    private static int accessIndex;
    private static long timeKey;
    /**
     * opCounter and opSeed are rolling counters kept modulo 128, and the public methods update
     * them on each call.
     */
    private static int opCounter = 1;
    private static char xorKey = '\u2497';
    private static int opSeed;

    // Decodes an obfuscated string
    private static java.lang.String deriveString(char[] seedArray, int invSeed, char xorOffset, char[] data, char[] keyData) {
        // DecoderState.index and current are shared static scratch fields, so the lock stops
        // concurrent calls from interleaving their loops.
        synchronized (DecoderState.lock) {
            // The clones let the loop mutate key and seed without changing the caller's arrays.
            char[] key = keyData.clone();
            char[] seed = seedArray.clone();
            key[0] ^= xorOffset;
            seed[2] += (char) invSeed;
            int len = data.length;
            char[] output = new char[len];
            DecoderState.index = 0;
            while (DecoderState.index < len) {
                // The indexes wrap modulo 4, so key and seed are used as four-element rings.
                int idx1 = (DecoderState.index + 2) % 4;
                int idx2 = (DecoderState.index + 3) % 4;
                // This is computed in int without overflow. At most 65535 * 32718 + 65535 =
                // 2144239665, which is below Integer.MAX_VALUE.
                DecoderState.current = (char) ((key[DecoderState.index % 4] * 32718 + seed[idx1]) % 65535);
                seed[idx2] = (char) ((key[idx2] * 32718 + seed[idx1]) / 65535);
                key[idx2] = DecoderState.current;
                // Each output char is the data char XORed with the freshly mixed key element and
                // the three static values.
                output[DecoderState.index] = (char) (data[DecoderState.index] ^ key[idx2] ^ (char) timeKey ^ (char) accessIndex ^ xorKey);
                DecoderState.index++;
            }
            return new java.lang.String(output);
        }
    }

    /**
     * Returns Object's identity-based hash rather than any overridden one.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
