/*
 * Shows a dialog where the user picks two calendar days and then starts an invoice report task
 * over them. The start and end buttons call selectDate, which opens a setFormatter picker with 1
 * or 2 as its slot number. The picker reports back through onDateSelected, which stores the day
 * and labels the matching button. It also reports through onDialogStopped, which clears the
 * selecting guard. onStart resets both days on each showing, and createDocuments checks them,
 * widens them to whole days and hands them to InvoiceReportTask. The static counters are stepped
 * modulo 128 throughout, and their parity picks between paired branches.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialogFragment extends BaseDialogFragment implements BaseDialogFragment.OnDialogStoppedListener, setFormatter.OnDateSelectedListener {
    /**
     * keyChar, keyMask and keyOffset are XOR'd into every character that decryptString produces,
     * so changing any of them changes every string it returns.
     */
    private static char keyChar;
    /**
     * counter and counterBase are stepped by fixed amounts and reduced modulo 128 in nearly every
     * method; for example, counterBase 1 plus 5 leaves counter at 6.
     */
    private static int counter;
    private static long keyMask = 1496721981419167689L;
    private static int counterBase = 1;
    private static int keyOffset;
    /**
     * Each chosen day is rendered as year, month and day separated by spaces, with Locale.ENGLISH
     * so the digits do not depend on the device locale.
     */
    private final SimpleDateFormat dateFormat;
    private Button endButton;
    private Calendar endDate;
    /**
     * Boolean guard that is true while a picker is open, so repeated taps cannot stack a second
     * picker on top of the first.
     */
    private Boolean selecting;
    private Button startButton;
    private Calendar startDate;

    public DatePickerDialogFragment() {
        // The decoded string is interned and then discarded, so this call only advances
        // decryptString's shared state.
        decryptString(new char[0], -1989728945 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3379), new char[0], new char[0]).intern();
        this.selecting = false;
        this.startDate = null;
        this.endDate = null;
        this.dateFormat = new SimpleDateFormat("yyyy MM dd", Locale.ENGLISH);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int step = counterBase + 5;
        counter = step % 128;
        int parity = step % 2;
        int zero = 0;
        // A null inflater means no view can be built, so the call is logged and null is returned.
        if ((layoutInflater == null ? 1 : 0) != 0) {
            int nullStep = counterBase + 31;
            counter = nullStep % 128;
            int nullParity = nullStep % 2;
            UiUtils.log(true, decryptString(new char[0], (ViewConfiguration.getEdgeSlop() >> 16) - 1989728945, (char) ((Process.getThreadPriority(0) + 20 >> 6) + 3379), new char[0], new char[0]).intern(), "onCreateView null");
            int exitStep = counter + 113;
            counterBase = exitStep % 128;
            if ((exitStep % 2 != 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }
        // Builds the header as the label string, then " : ", then AppInfo's display text.
        UiUtils.log(true, decryptString(new char[0], -1989728945 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (View.getDefaultSize(0, 0) + 3379), new char[0], new char[0]).intern(), "onCreateView");
        View inflate = layoutInflater.inflate(2131492922, viewGroup, false);
        StringBuilder sb = new StringBuilder();
        sb.append(getString(2131821135));
        sb.append(" : ");
        sb.append(AppInfo.getDisplayText());
        ((TextView) inflate.findViewById(2131296625)).setText(sb.toString());
        this.startButton = (Button) inflate.findViewById(2131297017);
        // Start and end buttons pass slot 1 and slot 2, which onDateSelected later uses to decide
        // which field and button to update.
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePickerDialogFragment.selectDate(DatePickerDialogFragment.this, 1);
            }
        });
        this.endButton = (Button) inflate.findViewById(2131297316);
        this.endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePickerDialogFragment.selectDate(DatePickerDialogFragment.this, 2);
            }
        });
        // This button runs the validation and report launch in createDocuments, and the next one
        // only closes the dialog.
        inflate.findViewById(2131296720).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePickerDialogFragment.createDocuments(DatePickerDialogFragment.this);
            }
        });
        inflate.findViewById(2131296469).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePickerDialogFragment.this.dismiss();
            }
        });
        int doneStep = counterBase + 93;
        counter = doneStep % 128;
        int doneParity = doneStep % 2;
        return inflate;
    }

    @Override
    public void onStart() {
        int step = counter + 11;
        counterBase = step % 128;
        int parity = step % 2;
        super.onStart();
        char[] seed = new char[0];
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long elapsedCpuTime = Process.getElapsedCpuTime();
        UiUtils.log(true, decryptString(seed, -1989728946 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3378), new char[0], new char[0]).intern(), "onStart");
        // The window is sized and placed only when the dialog has one.
        if ((getDialog().getWindow() != null ? 26 : 0) != 0) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = getResources().getDimensionPixelSize(2131165325);
            attributes.height = getResources().getDimensionPixelSize(2131165323);
            // Gravity 49 is TOP | CENTER_HORIZONTAL, so the y dimension is an offset from the top
            // edge.
            attributes.gravity = 49;
            attributes.y = getResources().getDimensionPixelSize(2131165324);
            getDialog().getWindow().setAttributes(UiUtils.adjustLayoutParams(attributes));
            // Passes the final height and top offset on, after adjustLayoutParams has applied them
            // to the window.
            onWindowPositioned(attributes.height, attributes.y);
        }
        // Clears both days and shows the placeholder text on both buttons each time the dialog
        // starts, so a reopened dialog never reuses an earlier range.
        this.selecting = false;
        this.startDate = null;
        this.endDate = null;
        this.startButton.setText(getString(2131821018));
        this.endButton.setText(getString(2131821018));
        int exitStep = counterBase + 39;
        counter = exitStep % 128;
        if ((exitStep % 2 != 0 ? 9 : 27) != 27) {
            try {
                int quotient = 53 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onDialogStopped() {
        int step = counterBase + 111;
        counter = step % 128;
        int parity = step % 2;
        UiUtils.log(true, decryptString(new char[0], View.MeasureSpec.getMode(0) - 1989728945, (char) (3378 - ((byte) KeyEvent.getModifierMetaStateMask())), new char[0], new char[0]).intern(), "onDialogStopped");
        // The picker has closed, so selectDate may open another one.
        this.selecting = false;
        int exitStep = counterBase + 61;
        counter = exitStep % 128;
        if ((exitStep % 2 != 0 ? 84 : 97) != 84) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onDateSelected(int which, Calendar calendar) {
        // A null calendar, such as a cancelled pick, leaves both days and button labels unchanged.
        UiUtils.log(true, decryptString(new char[0], (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1989728945, (char) (-16773837 - Color.rgb(0, 0, 0)), new char[0], new char[0]).intern(), "onSelection");
        if (calendar == null) {
            int step = counter + 91;
            counterBase = step % 128;
            int parity = step % 2;
            return;
        }
        // Slot 1 fills startDate, slot 2 fills endDate, and any other slot number is ignored.
        if ((which == 1 ? 24 : 15) != 24) {
            if ((which == 2 ? 26 : 64) == 26) {
                int step = counter + 1;
                counterBase = step % 128;
                int parity = step % 2;
                this.endDate = calendar;
                this.endButton.setText(this.dateFormat.format(Long.valueOf(calendar.getTimeInMillis())));
            }
            return;
        }
        this.startDate = calendar;
        this.startButton.setText(this.dateFormat.format(Long.valueOf(calendar.getTimeInMillis())));
    }

    /**
     * Opens one date picker for the given slot, unless a picker is already open for this fragment.
     */
    static void selectDate(DatePickerDialogFragment fragment, int which) {
        int step = counter + 107;
        counterBase = step % 128;
        // Both parity branches log and then return early while selecting is true; they differ only
        // in the arguments passed to decryptString.
        if ((step % 2 == 0 ? 55 : 21) != 55) {
            UiUtils.log(true, decryptString(new char[0], (ViewConfiguration.getTapTimeout() >> 16) - 1989728945, (char) (3379 - Color.blue(0)), new char[0], new char[0]).intern(), "selectDate");
            if ((!fragment.selecting.booleanValue() ? 28 : 30) != 28) {
                int busyStep = counter + 113;
                counterBase = busyStep % 128;
                int busyParity = busyStep % 2;
                return;
            }
        } else {
            UiUtils.log(true, decryptString(new char[0], -1989728945 - (ViewConfiguration.getTapTimeout() >>> 68), (char) (18680 - Color.blue(1)), new char[0], new char[0]).intern(), "selectDate");
            if (fragment.selecting.booleanValue()) {
                int busyStep = counter + 113;
                counterBase = busyStep % 128;
                int busyParity = busyStep % 2;
                return;
            }
        }
        // The flag is set before showing, and it is reset either right away when no DialogManager
        // exists or later through onDialogStopped.
        fragment.selecting = true;
        DialogManager manager = UiUtils.getDialogManager(fragment.getActivity());
        if (manager == null) {
            int missingStep = counter + 51;
            counterBase = missingStep % 128;
            int missingParity = missingStep % 2;
            fragment.selecting = false;
            return;
        }
        try {
            // The picker is created by reflection and receives this fragment as both its selection
            // listener and its stop listener, so results and closing both come back here.
            setFormatter formatter = (setFormatter) Class.forName("o.setFormatter").newInstance();
            formatter.which = which;
            formatter.selectionListener = fragment;
            formatter.stopListener = fragment;
            formatter.show(manager, "DatePickerDialogFragment");
            return;
        } catch (Exception e) {
            // A failure to create or show the picker is logged together with the exception message
            // and is not rethrown.
            StringBuilder sb = new StringBuilder();
            sb.append("selectDate exception ");
            sb.append(e.getMessage());
            char[] seed = new char[0];
            int offset = -1989728945 - TextUtils.getOffsetAfter("", 0);
            float minVolume = AudioTrack.getMinVolume();
            UiUtils.logError(true, decryptString(seed, offset, (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3379), new char[0], new char[0]).intern(), sb.toString());
        }
        int failStep = counter + 113;
        counterBase = failStep % 128;
        int failParity = failStep % 2;
    }

    /**
     * Checks both days and launches the report, showing a different toast for each failed check.
     */
    static void createDocuments(DatePickerDialogFragment fragment) {
        int step = counter + 17;
        counterBase = step % 128;
        int parity = step % 2;
        UiUtils.log(true, decryptString(new char[0], -1989728945 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (3379 - TextUtils.indexOf("", "")), new char[0], new char[0]).intern(), "createDocuments");
        Calendar endDate = fragment.endDate;
        // endDate is checked first, so when both days are missing the toast is the one for a
        // missing endDate.
        if ((endDate == null ? 0 : 1) != 1) {
            int missingStep = counterBase + 9;
            counter = missingStep % 128;
            int missingParity = missingStep % 2;
            UiUtils.showToast(fragment.getHostContext(), 2131821143, 0);
            return;
        }
        if (fragment.startDate == null) {
            UiUtils.showToast(fragment.getHostContext(), 2131821144, 0);
            return;
        }
        // Continues only when endDate is not later than startDate; for example, endDate on day 3
        // and startDate on day 5 passes, but the reverse shows a toast.
        if ((endDate.getTimeInMillis() > fragment.startDate.getTimeInMillis() ? 0 : 1) != 1) {
            UiUtils.showToast(fragment.getHostContext(), 2131821142, 0);
            return;
        }
        // Stretch the range over whole days: 00:00:01 on one side, 23:59:58 on the other.
        fragment.endDate.set(11, 0);
        fragment.endDate.set(12, 0);
        fragment.endDate.set(13, 1);
        fragment.startDate.set(11, 23);
        fragment.startDate.set(12, 59);
        fragment.startDate.set(13, 58);
        // The task receives the context, then endDate as the early bound, then startDate as the
        // late bound, and the dialog closes right after the launch.
        new InvoiceReportTask().execute(fragment.getHostContext(), fragment.endDate, fragment.startDate);
        fragment.dismiss();
    }

    // Decodes an obfuscated string literal.
    private static java.lang.String decryptString(char[] seed, int offset, char mask, char[] encrypted, char[] key) {
        java.lang.String str;
        // The shared lock serialises calls because DecryptState.index and DecryptState.current are
        // static and are used as the loop's working variables.
        synchronized (DecryptState.lock) {
            // the encoded data is not in the source: a missing character reads as 0
            char[] keyState = java.util.Arrays.copyOf(key, Math.max(key.length, 4));
            char[] seedState = java.util.Arrays.copyOf(seed, Math.max(seed.length, 4));
            // Both state arrays are at least four long, so slots 0 to 3 always exist; mask seeds
            // key slot 0 and offset is added to seed slot 2.
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = encrypted.length;
            char[] result = new char[length];
            DecryptState.index = 0;
            while (DecryptState.index < length) {
                // The state rotates over four slots; index 0 reads seed slot 2 and writes slot 3,
                // and index 1 reads seed slot 3 and writes slot 0.
                int next = (DecryptState.index + 2) % 4;
                int slot = (DecryptState.index + 3) % 4;
                // The new key value is the key slot times 32718 plus the seed, modulo 65535, and
                // the seed slot takes the integer quotient of the same kind of product.
                DecryptState.current = (char) ((keyState[DecryptState.index % 4] * 32718 + seedState[next]) % 65535);
                seedState[slot] = (char) ((keyState[slot] * 32718 + seedState[next]) / 65535);
                keyState[slot] = DecryptState.current;
                int position = DecryptState.index;
                char encryptedChar = encrypted[DecryptState.index];
                // Each output character is the freshly written key value XOR the input character
                // XOR the three static key fields, truncated to 16 bits.
                result[position] = (char) (int) (keyState[slot] ^ encryptedChar ^ keyMask ^ keyOffset ^ keyChar);
                DecryptState.index++;
            }
            // The output always has exactly as many characters as the encrypted array.
            str = new java.lang.String(result);
        }
        return str;
    }
}
