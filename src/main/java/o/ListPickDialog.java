/*
 * Shows a dialog fragment listing strings in a ListView. Tapping a row passes its position to
 * ItemSelectListener, if one is set, and then calls setExpandedFormat, which a separate view's
 * click also does. Building the view passes Boolean.TRUE to AppUtils.write and onStop passes
 * Boolean.FALSE. On start the window is sized from dimension resources. Static counters flowState
 * and flowCounter are advanced in most methods, and some paths throw ArithmeticException or
 * NullPointerException depending on their parity.
 */
package o;

import android.media.AudioTrack;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ListPickDialog extends setOnLongPressUpdateInterval {
    /**
     * XORed into every char by decode.
     */
    private static long decodeKey = 7611251380621151911L;
    // Branch counters; their parity decides which guarded paths run
    private static int flowState = 1;
    private static int flowCounter = 0;

    /**
     * Receives the zero-based position of the tapped row.
     */
    public interface ItemSelectListener {
        void RemoteActionCompatParcelizer(int i);
    }

    // Reads the listener while advancing the branch counters; throws when the counter turns even
    static ItemSelectListener getListener(ListPickDialog fragment) {
        // The modulo keeps the counters in 0..127. flowCounter is not changed here, so the throw
        // depends only on flowCounter+67: flowCounter 1 gives 68, which is even and divides by
        // zero, while 0 gives 67 and returns.
        int step = flowCounter + 9;
        flowState = step % 128;
        ItemSelectListener listener = fragment.listener;
        int next = flowCounter + 67;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 69 / 0;
        }
        return listener;
    }

    public ListPickDialog() {
        // The seed is 62538 plus the sign of the timeout (-1, 0 or 1); the interned result is not
        // kept.
        char[] s = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decode(s, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 62538).intern();
    }

    /**
     * May stay null, in which case a row tap only calls setExpandedFormat.
     */
    ItemSelectListener listener;
    /**
     * Created empty on first view creation if nothing set it; the adapter shows this same list, so
     * its order gives the positions sent to the listener.
     */
    ArrayList<java.lang.String> items;

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int step = flowState + 9;
        flowCounter = step % 128;
        // A null inflater skips building entirely: it only logs and returns null.
        if (inflater != null) {
            char[] s2 = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            AppUtils.d(true, decode(s2, 62540 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)).intern(), "onCreateView");
            final View view = inflater.inflate(2131493086, container, false);

            view.findViewById(2131296480).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ListPickDialog.this.setExpandedFormat();
                }
            });
            if (items == null) {
                items = new ArrayList<>();
            }
            // Each string fills android.R.id.text1 of a simple_list_item_1 row.
            ArrayAdapter adapter = new ArrayAdapter<>(getLastCustomNonConfigurationInstance(), android.R.layout.simple_list_item_1, android.R.id.text1, items);
            ListView list = (ListView) view.findViewById(2131297031);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // getListener runs twice here, and each call advances the counters and can
                    // throw.
                    if (getListener(ListPickDialog.this) != null) {
                        getListener(ListPickDialog.this).RemoteActionCompatParcelizer(position);
                    }
                    ListPickDialog.this.setExpandedFormat();
                }
            });
            AppUtils.write(getLastCustomNonConfigurationInstance(), Boolean.TRUE);
            return view;
        }
        int nullStep = flowCounter + 123;
        flowState = nullStep % 128;
        char[] s = {};
        AppUtils.d(true, decode(s, View.MeasureSpec.getMode(0) + 62539).intern(), "onCreateView null");
        int endStep = flowCounter + 23;
        flowState = endStep % 128;
        return null;
    }

    @Override
    public void addOnContextAvailableListener() {
        int step = flowState + 17;
        flowCounter = step % 128;
        super.addOnContextAvailableListener();
        char[] s = {};
        float maxVolume = AudioTrack.getMaxVolume();
        AppUtils.d(true, decode(s, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 62538).intern(), "onStart");
        // Resizing happens only once a window exists. Width, height and y offset come from
        // dimension resources, and gravity 49 is Gravity.TOP|CENTER_HORIZONTAL. The params pass
        // through AppUtils.adjustLayoutParams before being applied.
        if (IconCompatParcelizer().getWindow() != null) {
            int windowStep = flowCounter + 11;
            flowState = windowStep % 128;
            WindowManager.LayoutParams params = IconCompatParcelizer().getWindow().getAttributes();
            params.width = performMenuItemShortcut().getDimensionPixelSize(2131165729);
            params.height = performMenuItemShortcut().getDimensionPixelSize(2131165727);
            params.gravity = 49;
            params.y = performMenuItemShortcut().getDimensionPixelSize(2131165728);
            IconCompatParcelizer().getWindow().setAttributes(AppUtils.adjustLayoutParams(params));
            int endStep = flowState + 81;
            flowCounter = endStep % 128;
        }
    }

    @Override
    public void onStop() {
        // Both branches call super.onStop and pass FALSE first. flowState 0 gives 13, which is
        // odd, so the null-array line throws afterwards; flowState 1 gives 14 and continues.
        int step = flowState + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            super.onStop();
            AppUtils.write(getLastCustomNonConfigurationInstance(), Boolean.FALSE);
            // Fails on purpose when the counter is odd
            int length = ((Object[]) null).length;
        } else {
            super.onStop();
            AppUtils.write(getLastCustomNonConfigurationInstance(), Boolean.FALSE);
        }
        int endStep = flowState + 95;
        flowCounter = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 92 / 0;
        }
    }

    // XOR-decodes a string with the position, the seed and the key
    private static java.lang.String decode(char[] encoded, int seed) {
        java.lang.String result;
        // The seed and loop index live in shared static fields of setSignCountryCode, so holding
        // this lock keeps concurrent calls from mixing them.
        synchronized (setSignCountryCode.RemoteActionCompatParcelizer) {
            setSignCountryCode.read = seed;
            char[] decoded = new char[encoded.length];
            setSignCountryCode.IconCompatParcelizer = 0;
            while (setSignCountryCode.IconCompatParcelizer < encoded.length) {
                // Each char is the input char XOR (index times seed) XOR decodeKey, cut to its low
                // 16 bits by the char cast.
                decoded[setSignCountryCode.IconCompatParcelizer] = (char) (int) (encoded[setSignCountryCode.IconCompatParcelizer]
                        ^ setSignCountryCode.IconCompatParcelizer * setSignCountryCode.read ^ decodeKey);
                setSignCountryCode.IconCompatParcelizer++;
            }
            result = new java.lang.String(decoded);
        }
        return result;
    }
}
