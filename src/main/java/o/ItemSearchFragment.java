/*
 * Builds the item queries behind a search screen and answers the loader, dialog and data-change
 * callbacks around them. onCreateLoader turns a loader id and its Bundle into a DataCursorLoader
 * over DataContract.Items, sorted by name. It stores the parts of a split barcode in prefix and
 * suffix as it goes. Every query is limited to AppSettings.getRetailerId() and skips rows whose
 * deleted column is 1. decodeString and decodeChars rebuild log tags from stored characters under
 * static locks.
 */
package o;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import java.lang.String;

public class ItemSearchFragment extends BaseFragment implements DataLoaderManager.Callbacks, ItemListListener, View.OnClickListener, DataChangeNotifier.Listener, DialogTracker.Listener {

    /**
     * Static counters shared by every instance; the methods below advance them modulo 128.
     */
    static int flowIndex = 1;
    static int flowSeed;
    /**
     * The key decodeChars mixes into each character.
     */
    private static long charKey = 3341910896800382443L;

    /**
     * The list adapter; onLoaderReset takes its cursor away.
     */
    private ItemAdapter feature;
    /**
     * The columns each loader created here asks for.
     */
    final String[] projection;

    private String prefix;// first part of a split barcode
    /**
     * Cleared in onStop together with enabled.
     */
    private Boolean paused;
    private String suffix;// rest of a split barcode
    /**
     * Cleared in onStop and in onDialogStopped.
     */
    private Boolean enabled;

    private String searchText;//text to search
    /**
     * While true, every id-52 search takes the exact-match path.
     */
    private Boolean busy;

    /**
     * Id 52 looks up a code, id 54 searches text and id 60 lists a department. Any other id gives
     * null, and so do a missing bundle or empty text for ids 52 and 54, a missing bundle for id
     * 60, and a missing host activity.
     */
    @Override
    public final DataLoader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Utils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onCreateLoader  " + id);

        // A loader needs the activity as its context, so no query is built without one.
        if (getHostActivity() == null) {
            int next = flowSeed + 27;
            flowIndex = next % 128;
            int parity = next % 2;
            Utils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onCreateLoader ignored");

            return null;
        }

        String selection;
        String[] selectionArgs;
        if (id == 52) {
            if (bundle == null) {
                return null;
            }
            String text = bundle.getString("SearchText");

            if (Utils.isEmpty(text)) {
                int next = flowSeed + 71;
                flowIndex = next % 128;
                if (next % 2 == 0) {
                    try {
                        int fault = 94 / 0;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return null;
            }
            // Cleared first so that the suffix of an earlier split is not kept.
            suffix = "";

            // With barcode parsing on, a leading "0" is dropped from the searched text: "0123"
            // gives searchText "123". The length and "2" checks below still test the full text.
            if (AppSettings.isBarcodeParsingEnabled() && text.startsWith("0")) {
                int next = flowSeed + 21;
                flowIndex = next % 128;
                int parity = next % 2;
                searchText = text.substring(1);
            } else {
                searchText = text;
            }

            // Texts under 10 characters, texts that do not start with "2", or any text while busy,
            // must match shopid or code exactly. For example, "12345" gives the arguments
            // retailer, "12345", "12345".
            if (text.length() < 10 || busy || !text.startsWith("2")) {
                selectionArgs = new String[3];
                selectionArgs[0] = String.valueOf(AppSettings.getRetailerId());
                selectionArgs[2] = selectionArgs[1] = searchText;
                prefix = "";
                selection = "retailerid =? AND (shopid = ? OR code = ? ) AND (deleted != 1 OR deleted IS NULL )";
            } else {
                // An 18-character code is split as its first 13 characters (prefix, and the
                // searched text) and its last 5 (suffix). "200012345678912345" gives prefix
                // "2000123456789" and suffix "12345". The LIKE pattern has no "%" here.
                if (text.length() == 18) {
                    suffix = text.substring(text.length() - 5);
                    text = text.substring(0, text.length() - 5);
                    prefix = text;
                } else if (text.length() == 13) {
                    // A valid 13-character barcode keeps characters 0-6 as prefix and 7-11 as
                    // suffix, and drops the last one. "2001234056789" gives prefix "2001234" and
                    // suffix "05678".
                    if (Utils.isValidBarcode(text)) {
                        suffix = text.substring(7, 12);
                        prefix = text.substring(0, 7);

                        // With parsing on and a prefix starting with "2", the search is the
                        // prefix's number minus 2000000: "2001234" becomes "1234", used as prefix
                        // too. A number of 0 falls back to a prefix match.
                        if (AppSettings.isBarcodeParsingEnabled() && prefix.startsWith("2")) {
                            if (Utils.toDouble(prefix).doubleValue() != 0.0D) {
                                text = String.valueOf(Utils.toDouble(prefix).intValue() - 2000000);
                                prefix = text;
                            } else {
                                // A trailing "%" lets LIKE match any shopid or code that starts
                                // with the 7 characters.
                                text = new StringBuilder().append(prefix).append("%").toString();
                            }
                        } else {
                            text = new StringBuilder().append(prefix).append("%").toString();
                        }
                    } else {
                        // For an invalid 13-character barcode no split is kept, and the whole text
                        // is searched.
                        prefix = "";
                        suffix = "";
                    }
                } else {
                    // Other lengths from 10 up are split after 7 characters. "2001234999" gives
                    // prefix "2001234", suffix "999" and the pattern "2001234%".
                    suffix = text.substring(7);
                    prefix = text.substring(0, 7);
                    text = new StringBuilder().append(prefix).append("%").toString();
                }

                selectionArgs = new String[]{String.valueOf(AppSettings.getRetailerId()), text, text};
                selection = "retailerid =? AND (shopid LIKE ? OR code LIKE ? ) AND (deleted != 1 OR deleted IS NULL )";
            }
        } else if (id == 54) {
            if (bundle == null) {
                int next = flowSeed + 19;
                flowIndex = next % 128;
                int parity = next % 2;
                return null;
            }
            String text = bundle.getString("SearchText");
            Utils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onCreateLoader searching " + text);
            if (Utils.isEmpty(text)) {
                return null;
            }
            // Utils.toLikePattern builds the one pattern tried against name, shopid and code.
            String pattern = Utils.toLikePattern(text);
            selectionArgs = new String[]{String.valueOf(AppSettings.getRetailerId()), pattern, pattern, pattern};
            // Rows whose department is "$" are left out of text searches.
            selection = "retailerid =? AND ( name LIKE ? OR shopid LIKE ? OR code LIKE ? ) AND (deleted != 1 OR deleted IS NULL ) AND department != '$'";
        } else if (id == 60) {
            if (bundle == null) {
                return null;
            }
            String department = bundle.getString("DepartmentName");
            String subDepartment = bundle.getString("SubDepartmentName");
            // With a sub-department, both names must match. Without one, the whole department is
            // listed.
            if (!Utils.isEmpty(subDepartment)) {
                selectionArgs = new String[]{String.valueOf(AppSettings.getRetailerId()), department, subDepartment};
                selection = "retailerid =? AND department =? AND subdepartment =? AND ( deleted != 1 OR deleted IS NULL )";
            } else {
                int next = flowSeed + 55;
                flowIndex = next % 128;
                int parity = next % 2;
                selectionArgs = new String[]{String.valueOf(AppSettings.getRetailerId()), department};
                selection = "retailerid =? AND department =? AND (deleted != 1 OR deleted IS NULL )";
            }
        } else {
            return null;
        }

        try {
            // Rows come sorted by name.
            return new DataCursorLoader(getHostActivity(), DataContract.Items.CONTENT_URI, this.projection, selection, selectionArgs, "name");
        } catch (Exception e) {
            // A failure to build the loader is logged, and no loader is made.
            Utils.logError(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onCreateLoader exception " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onStop() {
        int next = flowSeed + 65;
        flowIndex = next % 128;
        int parity = next % 2;
        super.onStop();
        Utils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onStop");
        // Both flags are reset once the fragment stops.
        this.enabled = this.paused = Boolean.FALSE;
        int after = flowSeed + 11;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onLoaderReset(DataLoader loader) {
        Utils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onLoaderReset  " + loader.id);
        // The adapter lets go of the cursor of the loader being reset.
        this.feature.setCursor(null);
        int next = flowIndex + 97;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            return;
        }
        try {
            ((ItemSearchFragment) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onDialogStopped() {
        int next = flowSeed + 71;
        flowIndex = next % 128;
        boolean verbose;
        String tag;
        if (next % 2 == 0) {
            verbose = false;
            tag = decodeString(false, new int[]{}, new byte[]{});
        } else {
            verbose = true;
            tag = decodeString(true, new int[]{}, new byte[]{});
        }
        Utils.log(verbose, tag.intern(), "onDialogStopped");
        // The flag is cleared once a tracked dialog stops.
        this.enabled = Boolean.FALSE;
    }

    @Override
    public final void onDataChanged() {
        int next = flowIndex + 39;
        flowSeed = next % 128;
        int parity = next % 2;
        try {
            // A data change reloads the list; if the reload throws, the error is logged and the
            // method returns.
            this.reloadData();
        } catch (Exception e) {
            Utils.logError(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onDataChanged exception " + e.getMessage());
            return;
        }
        int after = flowSeed + 75;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static entry point that refreshes the given fragment's list with the arguments false and -1.
     */
    public static void resetList(ItemSearchFragment task) {
        int next = flowSeed + 85;
        flowIndex = next % 128;
        int parity = next % 2;
        task.refreshList(false, -1);
        int after = flowSeed + 73;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    // The fourth text argument is not passed on.
    static void addQuantityEntry(ItemSearchFragment task, String first, String second, String third, String fourth, String fifth, int value) {
        // Both branches pass the same arguments: not-a-flag Boolean.FALSE and mode QUANTITY.
        int next = flowIndex + 77;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            task.addEntry(first, second, third, fifth, Boolean.FALSE, EntryForm.Mode.QUANTITY, value);
            try {
                ((ItemSearchFragment) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                task.addEntry(first, second, third, fifth, Boolean.FALSE, EntryForm.Mode.QUANTITY, value);
            } catch (Exception e) {
                throw e;
            }
        }
        int after = flowSeed + 115;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            try {
                ((ItemSearchFragment) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rebuilds a string from a slice of encodedChars.
    static String decodeString(boolean reverse, int[] params, byte[] bits) {
        String result;
        // The lock guards StringDecoderState.index, a static shared by all callers.
        synchronized (StringDecoderState.LOCK) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ItemSearchFragment.encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            // With bits given, each character becomes twice its value, plus its bit, minus the
            // previous result. For chars 3 and 5 with bits 1 and 0, this gives 7 (6+1-0), then 3
            // (10-7).
            if (bits != null) {
                char[] buffer = new char[length];
                StringDecoderState.index = 0;
                char previous = '\0';
                while (StringDecoderState.index < length) {
                    if (bits[StringDecoderState.index] == 1) {
                        buffer[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) + 1 - previous);
                    } else {
                        buffer[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) - previous);
                    }
                    previous = buffer[StringDecoderState.index];
                    StringDecoderState.index++;
                }
                chars = buffer;
            }
            // This rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab".
            if (rotation > 0) {
                char[] buffer = new char[length];
                System.arraycopy(chars, 0, buffer, 0, length);
                int split = length - rotation;
                System.arraycopy(buffer, 0, chars, split, rotation);
                System.arraycopy(buffer, rotation, chars, 0, split);
            }
            // Reversal comes after the rotation, so the order of steps changes the result.
            if (reverse) {
                char[] buffer = new char[length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    buffer[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
                    StringDecoderState.index++;
                }
                chars = buffer;
            }
            // Last, params[2] is subtracted from every character.
            if (shift > 0) {
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - params[2]);
                    StringDecoderState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes chars with charKey; the first four chars of the result are a header.
    private static String decodeChars(char[] input, int length) {
        String result;
        // The lock guards CharDecoderState's shared index and offset.
        synchronized (CharDecoderState.LOCK) {
            char[] chars = CharDecoderState.prepare(charKey, input, length);
            // The first four characters stay as they are and act as keys. From position 4 on, each
            // character is XORed with header character index % 4 and with (index - 4) * charKey,
            // cut to 16 bits. At index 6, for example, this uses header character 2 and 2 *
            // charKey.
            CharDecoderState.index = 4;
            while (CharDecoderState.index < chars.length) {
                CharDecoderState.offset = CharDecoderState.index - 4;
                chars[CharDecoderState.index] = (char) (int) (chars[CharDecoderState.index] ^ chars[CharDecoderState.index % 4]
                        ^ CharDecoderState.offset * charKey);
                CharDecoderState.index++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without a
     * throws clause of its own.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode, skipping any override in the class chain.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
