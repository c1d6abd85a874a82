package o;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import java.lang.String;

public class ItemSearchFragment extends RestoreTask implements DataLoaderManager.Callbacks, ItemListListener, View.OnClickListener, DataChangeNotifier.Listener, DialogTracker.Listener {

    static int flowIndex = 1;
    static int flowSeed;
    private static long charKey = 3341910896800382443L;

    // The search's state is o.RestoreTask's, the half that takes the loads' rows: the code searched
    // (searchCode), the first part of a split barcode (searchTerm) and its rest (currentCode), an exact
    // search (showAllItems), the rows' adapter and projection (adapter, codes).
    private static char[] encodedChars = {};

    @Override
    public final CatalogLoad onCreateLoader(int id, Bundle bundle) {
        Utils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onCreateLoader  " + id);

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
            currentCode = "";

            if (Session.isComaxClient() && text.startsWith("0")) {
                int next = flowSeed + 21;
                flowIndex = next % 128;
                int parity = next % 2;
                searchCode = text.substring(1);
            } else {
                searchCode = text;
            }

            if (text.length() < 10 || showAllItems || !text.startsWith("2")) {
                selectionArgs = new String[3];
                selectionArgs[0] = String.valueOf(Session.getRetailerId());
                selectionArgs[2] = selectionArgs[1] = searchCode;
                searchTerm = "";
                selection = "retailerid =? AND (shopid = ? OR code = ? ) AND (deleted != 1 OR deleted IS NULL )";
            } else {
                if (text.length() == 18) {
                    currentCode = text.substring(text.length() - 5);
                    text = text.substring(0, text.length() - 5);
                    searchTerm = text;
                } else if (text.length() == 13) {
                    if (Utils.isNumeric(text)) {
                        currentCode = text.substring(7, 12);
                        searchTerm = text.substring(0, 7);

                        if (Session.isComaxClient() && searchTerm.startsWith("2")) {
                            if (Utils.parseNumber(searchTerm).doubleValue() != 0.0D) {
                                text = String.valueOf(Utils.parseNumber(searchTerm).intValue() - 2000000);
                                searchTerm = text;
                            } else {
                                text = new StringBuilder().append(searchTerm).append("%").toString();
                            }
                        } else {
                            text = new StringBuilder().append(searchTerm).append("%").toString();
                        }
                    } else {
                        searchTerm = "";
                        currentCode = "";
                    }
                } else {
                    currentCode = text.substring(7);
                    searchTerm = text.substring(0, 7);
                    text = new StringBuilder().append(searchTerm).append("%").toString();
                }

                selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), text, text};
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
            String pattern = Utils.toLikePattern(text);
            selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), pattern, pattern, pattern};
            selection = "retailerid =? AND ( name LIKE ? OR shopid LIKE ? OR code LIKE ? ) AND (deleted != 1 OR deleted IS NULL ) AND department != '$'";
        } else if (id == 60) {
            if (bundle == null) {
                return null;
            }
            String department = bundle.getString("DepartmentName");
            String subDepartment = bundle.getString("SubDepartmentName");
            if (!Utils.isEmpty(subDepartment)) {
                selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), department, subDepartment};
                selection = "retailerid =? AND department =? AND subdepartment =? AND ( deleted != 1 OR deleted IS NULL )";
            } else {
                int next = flowSeed + 55;
                flowIndex = next % 128;
                int parity = next % 2;
                selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), department};
                selection = "retailerid =? AND department =? AND (deleted != 1 OR deleted IS NULL )";
            }
        } else {
            return null;
        }

        try {
            return new CatalogLoad(id, getHostActivity(), DbContract.CatalogItems.CONTENT_URI, this.codes, selection, selectionArgs, "name");
        } catch (Exception e) {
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
        this.searchEnabled = this.loadedFlag = Boolean.FALSE;
        int after = flowSeed + 11;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onLoaderReset(CatalogLoad loader) {
        Utils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onLoaderReset  " + loader.id);
        this.adapter.setCursor(null);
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
        this.searchEnabled = Boolean.FALSE;
    }

    @Override
    public final void onDataChanged() {
        int next = flowIndex + 39;
        flowSeed = next % 128;
        int parity = next % 2;
        try {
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

    public static void resetList(ItemSearchFragment task) {
        int next = flowSeed + 85;
        flowIndex = next % 128;
        int parity = next % 2;
        task.onSearchAction(false, -1);
        int after = flowSeed + 73;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    // The fourth text argument is not passed on.
    static void addQuantityEntry(ItemSearchFragment task, String first, String second, String third, String fourth, String fifth, int value) {
        int next = flowIndex + 77;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            task.addEntry(first, second, third, fifth, Boolean.FALSE, DialogTypes.Source.QUANTITY, value);
            try {
                ((ItemSearchFragment) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                task.addEntry(first, second, third, fifth, Boolean.FALSE, DialogTypes.Source.QUANTITY, value);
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
        synchronized (StringDecoderState.LOCK) {
            // the first commit leaves the parameters and the text empty: what is missing reads as 0
            int start = params.length > 0 ? params[0] : 0;
            int length = params.length > 1 ? params[1] : 0;
            int shift = params.length > 2 ? params[2] : 0;
            int rotation = params.length > 3 ? params[3] : 0;
            char[] source = ItemSearchFragment.encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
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
            if (rotation > 0) {
                char[] buffer = new char[length];
                System.arraycopy(chars, 0, buffer, 0, length);
                int split = length - rotation;
                System.arraycopy(buffer, 0, chars, split, rotation);
                System.arraycopy(buffer, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] buffer = new char[length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    buffer[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
                    StringDecoderState.index++;
                }
                chars = buffer;
            }
            if (shift > 0) {
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - shift);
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
        synchronized (CharDecoderState.LOCK) {
            char[] chars = CharDecoderState.prepare(charKey, input, length);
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /** The screen's search is made again (the catalog changed). */
    final void reloadData() {
        onSearchAction(false, -1);
    }

    /** Asks the quantity of an item that a search found, on the numbers dialog (type 47). */
    final void addEntry(String name, String quantity, String price, String id, Boolean option,
            DialogTypes.Source source, int flags) {
        DialogManager manager = Utils.getDialogManager(getHostActivity());
        if (manager == null) {
            return;
        }
        setClipToOutline dialog = new setClipToOutline();
        dialog.setup(47, source, name, quantity, price, id);
        dialog.dialogOption = option;
        dialog.showDialog(manager, "NumbersInputDialogFragment");
    }
}
