/*
 * Shows a list of stored clearing records that a loader reads and that the user leaves with a back
 * button. onAttach creates the shared item list and starts loader 55 with this fragment as
 * callbacks. read(int, Bundle) builds a CursorLoader over the history URI. read(Loader, Object)
 * copies each row into a ClearingItem in that same list. The list is the one handed to
 * HistoryAdapter in onCreateView, so onAttach must run first and each refill ends with
 * notifyDataSetChanged. onCreateView sets the session warehouse mode to 3, and the back button
 * sets it to 1 and navigates through ScreenFragmentManager.
 */
package o;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class HistoryFragment extends BaseFragment implements LoaderCallbacksHolder.LoaderCallbacks, View.OnClickListener {
    private static char keyA = '\u81ff';
    private static char keyB = '\uc0e4';
    // Rolling counters that pick between equivalent branches
    private static int counter = 1;
    private static int savedCounter;
    private static char keyC = '\u536b';
    private static char keyD = '\u09d0';
    /**
     * Created in onAttach and shared by reference with the adapter; the load callback clears and
     * refills it in place.
     */
    private ArrayList items;
    private HistoryAdapter adapter;
    private Button backButton;

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view do nothing.
        if (v == this.backButton) {
            int step = savedCounter + 93;
            counter = step % 128;
            SessionHolder sessionHolder = SessionHolder.instance;
            // When no warehouse exists yet, one is created from CardInfoFactory, but only if the
            // session already holds card info.
            if (sessionHolder.warehouse == null) {
                step = counter + 57;
                savedCounter = step % 128;
                if (step % 2 == 0) {
                    if (sessionHolder.cardInfo != null) {
                        sessionHolder.warehouse = CardInfoFactory.create();
                    }
                } else {
                    CardInfoFactory factory = sessionHolder.cardInfo;
                    // Always throws ArithmeticException
                    int trap = 81 / 0;
                    if (factory != null) {
                        sessionHolder.warehouse = CardInfoFactory.create();
                    }
                }
            }
            // Mode 1 is written before navigating away, undoing the mode 3 set when this screen's
            // view was built.
            sessionHolder.warehouse.mode = 1;
            ScreenFragmentManager fragmentManager = new ScreenFragmentManager(getFragmentManager());
            fragmentManager.RemoteActionCompatParcelizer(fragmentManager.new addOnContextAvailableListener(null, -1, 0), false);
            step = counter + 67;
            savedCounter = step % 128;
        }
    }

    @Override
    public final Loader read(int id, Bundle args) {
        int step = savedCounter + 13;
        counter = step % 128;
        // The id that is accepted depends on the parity of the step. Starting from savedCounter 0,
        // step is 13, which is odd, so the id must be 55, the id onAttach requests.
        if (step % 2 == 0 ? id == 46 : id == 55) {
            try {
                // Five columns, newest first by descending _id; read(Loader, Object) looks up
                // these same names on the returned cursor.
                java.lang.String[] projection = {"_id", "Currency", "Amount", "CardNumber", "Details"};
                return new CursorLoader(getActivity(), ClearingContract.HISTORY_URI, projection, null, null, "_id DESC");
            } catch (Exception ex) {
                Log.e("HistoryListFragment", new StringBuilder().append("@ ").append(new StringBuilder().append("onCreateLoader exception").append(ex.toString()).toString()).toString());
            }
        }
        step = savedCounter + 93;
        counter = step % 128;
        if (step % 2 != 0) {
            return null;
        }
        ((HistoryFragment) null).superHashCode();
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater, or a null result from inflating, makes this method return null without
        // wiring anything.
        if (inflater != null) {
            Boolean showAsRtl;
            // From API 17 the left-to-right layout is always used. Only older releases read the
            // stored "showAsRTL" preference, which defaults to true.
            if (Build.VERSION.SDK_INT >= 17) {
                // On API 17 and above the preference is not read at all.
                showAsRtl = Boolean.FALSE;
            } else {
                int step = counter + 35;
                savedCounter = step % 128;
                if (step % 2 != 0) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    getResources();
                    showAsRtl = defaultSharedPreferences.getBoolean("showAsRTL", true);
                } else {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    getResources();
                    showAsRtl = defaultSharedPreferences.getBoolean("showAsRTL", true);
                }
            }
            // The first layout is used when showAsRtl is false, and the alternative layout when it
            // is true.
            int layoutId = 2131492974;
            if (!showAsRtl) {
                int step = counter + 85;
                savedCounter = step % 128;
                if (step % 2 != 0) {
                    ((HistoryFragment) null).superHashCode();
                }
            } else {
                layoutId = 2131492975;
            }
            View inflate = inflater.inflate(layoutId, container, false);
            if (inflate != null) {
                ListView listView = (ListView) inflate.findViewById(android.R.id.list);
                // The adapter receives the same items list that the load callback later clears and
                // fills, so the list must already exist, which onAttach guarantees.
                this.adapter = new HistoryAdapter(getActivity(), 2131492976, this.items, this);
                listView.setAdapter(this.adapter);
                this.backButton = (Button) inflate.findViewById(2131296776);
                this.backButton.setOnClickListener(this);
                SessionHolder sessionHolder = SessionHolder.instance;
                if (sessionHolder.warehouse == null) {
                    int step = savedCounter + 63;
                    counter = step % 128;
                    if (sessionHolder.cardInfo != null) {
                        sessionHolder.warehouse = CardInfoFactory.create();
                    }
                }
                // Mode 3 stays on the shared warehouse until the back button sets it back to 1.
                sessionHolder.warehouse.mode = 3;
                return inflate;
            }
        }
        return null;
    }

    @Override
    public final void read(Loader loader, Object data) {
        int step = counter + 111;
        savedCounter = step % 128;
        Cursor cursor = (Cursor) data;
        if (step % 2 != 0) {
            // Results are ignored unless the loader's addContentView matches: 102 on an odd step
            // and 55 on an even step.
            if (loader.addContentView != 102) {
                return;
            }
        } else {
            if (loader.addContentView != 55) {
                return;
            }
        }
        // The list is cleared even when the cursor is null; the adapter is then not notified.
        this.items.clear();
        if (cursor != null) {
            while (true) {
                int columnIndex;
                try {
                    // The adapter is refreshed once, after the last row, not once per row.
                    if (!cursor.moveToNext()) {
                        this.adapter.notifyDataSetChanged();
                        return;
                    }
                    step = counter + 101;
                    savedCounter = step % 128;
                    columnIndex = cursor.getColumnIndex("_id");
                } catch (Exception ex) {
                    Log.e("HistoryListFragment", new StringBuilder().append("@ ").append(new StringBuilder().append("loadDealsHistory exception").append(ex.toString()).toString()).toString());
                    return;
                }
                if (step % 2 != 0) {
                    ((HistoryFragment) null).superHashCode();
                }
                // A cursor without an _id column skips each row, so the loop still ends when
                // moveToNext returns false.
                if (columnIndex < 0) {
                    continue;
                }
                try {
                    int fetchedItemIndex = cursor.getInt(columnIndex);
                    ClearingItem item = new ClearingItem();
                    item.id = fetchedItemIndex;
                    // The remaining columns are looked up by name on every row; a read failure
                    // logs the error and stops the load, keeping the rows already added.
                    item.currency = cursor.getInt(cursor.getColumnIndex("Currency"));
                    item.amount = cursor.getDouble(cursor.getColumnIndex("Amount"));
                    item.cardNumber = cursor.getString(cursor.getColumnIndex("CardNumber"));
                    item.details = cursor.getString(cursor.getColumnIndex("Details"));
                    this.items.add(item);
                } catch (Exception ex) {
                    Log.e("HistoryListFragment", new StringBuilder().append("@ ").append(new StringBuilder().append("loadDealsHistory exception").append(ex.toString()).toString()).toString());
                    return;
                }
            }
        }
    }

    // Deciphers the chars in pairs with a fixed 16-round block cipher
    static java.lang.String decode(char[] data, int length) {
        java.lang.String result;
        // The shared DecoderState.index is reset and advanced under the lock, so concurrent calls
        // cannot interleave their positions.
        synchronized (DecoderState.LOCK) {
            char[] out = new char[data.length];
            DecoderState.index = 0;
            char[] pair = new char[2];
            // Two chars are consumed per pass, so data must have an even length or reading index +
            // 1 fails on the last char.
            while (DecoderState.index < data.length) {
                pair[0] = data[DecoderState.index];
                pair[1] = data[DecoderState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds tighter than XOR, so each line XORs three sums, and the
                    // compound assignment narrows the result back to 16 bits.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyD ^ (pair[0] >>> 5) + keyC;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyB ^ (pair[1] >>> 5) + keyA;
                    sum -= 40503;
                }
                out[DecoderState.index] = pair[0];
                out[DecoderState.index + 1] = pair[1];
                DecoderState.index += 2;
            }
            // Only the first length chars are kept, which lets a padded even-length input yield an
            // odd-length string.
            result = new java.lang.String(out, 0, length);
        }
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new list is created on every attach, before onCreateView passes it to the adapter.
        this.items = new ArrayList<>();
        Bundle args = new Bundle();
        args.clear();
        // Loader id 55 and an empty bundle are passed; the creation callback accepts 55 when its
        // step is odd.
        LoaderManager.of(this).RemoteActionCompatParcelizer(55, args, this);
        int step = savedCounter + 75;
        counter = step % 128;
        if (step % 2 == 0) {
            ((HistoryFragment) null).superHashCode();
        }
    }

    @Override
    public final void write(Loader loader) {
        int step = counter + 3;
        savedCounter = step % 128;
        if (step % 2 == 0) {
            // Called when the loader is reset; the adapter is told to redraw from the current
            // list.
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyDataSetChanged();
            // Always throws NullPointerException
            int trap = ((Object[]) null).length;
        }
        step = counter + 67;
        savedCounter = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    // Called on a null reference to throw NullPointerException on purpose
    private int superHashCode() {
        return super.hashCode();
    }
}
