/*
 * Shows a dialog with a calendar view, keeps the chosen date in one Calendar and reports it to a
 * listener when OK is pressed. createContentView must run first, since it creates that Calendar
 * and wires the calendar-change and OK handlers, which read fragment state through the static
 * accessors. onDialogStart sizes the dialog from dimension resources. Most methods rewrite the
 * static counter and slot fields mod 128, and all instances share them.
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.DatePicker;

import java.util.Calendar;

import com.cydeno.mcr.R;

public class DateFragment extends BaseDialog {
    private static int counter = 1;
    private static int slot;
    private static int[] cipherKey = {};
    /**
     * Public and may be null; the OK handler then only closes the dialog.
     */
    public OnDateSelectedListener onDateSelectedListener;
    private DatePicker datePicker;
    /**
     * Null until createContentView runs, then starts at the current date and time and is changed
     * in place by calendar selections.
     */
    private Calendar selectedDate;
    private CalendarView calendarView;
    /**
     * Set to 0 in the constructor and not changed elsewhere in this class; OK passes it as the
     * listener's first argument.
     */
    public int selectedDay;

    /**
     * Receives the fragment's own Calendar instance, not a copy, so it shares later changes made
     * through calendarOf.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int i, Calendar calendar);
    }

    static int selectedDayOf(DateFragment fragment) {
        int i = counter + 105;
        slot = i % 128;
        int day = fragment.selectedDay;
        if (i % 2 != 0) {
            // Throws a NullPointerException on this branch.
            ((DateFragment) null).baseHashCode();
        }
        int i1 = counter + 99;
        slot = i1 % 128;
        int i2 = i1 % 2;
        return day;
    }

    /**
     * Returns the field directly; the OK handler calls this twice, once to test for null and once
     * to invoke the listener.
     */
    static OnDateSelectedListener listenerOf(DateFragment fragment) {
        int i = counter + 7;
        slot = i % 128;
        int i1 = i % 2;
        OnDateSelectedListener listener = fragment.onDateSelectedListener;
        int i2 = counter + 15;
        slot = i2 % 128;
        if (i2 % 2 == 0) {
            return listener;
        }
        // Throws a NullPointerException on this branch.
        ((DateFragment) null).baseHashCode();
        return listener;
    }

    static Calendar calendarOf(DateFragment fragment) {
        int i1 = slot + 27;
        counter = i1 % 128;
        Calendar calendar = fragment.selectedDate;
        if (i1 % 2 == 0) {
            // Throws a NullPointerException on this branch.
            int length = ((Object[]) null).length;
        }
        return calendar;
    }

    /**
     * Always returns false, and onClick ignores the result.
     */
    static boolean checkState() {
        int i = counter + 83;
        slot = i % 128;
        int i1 = slot + 107;
        counter = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    public DateFragment() {
        // The decoded string is interned and discarded; only the selectedDay reset changes the
        // instance.
        decodeString(new int[]{}, android.os.Process.getGidForName("") + 48).intern();
        selectedDay = 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = slot + 7;
        counter = i % 128;
        int i1 = i % 2;
        // With no inflater nothing is built: it logs and returns null, leaving selectedDate and
        // the view fields null.
        if (inflater != null) {
            AppUtils.debug(true,
                    decodeString(new int[]{}, 47 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
                    "onCreateView");
            View inflate = inflater.inflate(R.layout.fragment_date, container, false);
            this.calendarView = (CalendarView) inflate.findViewById(R.id.calendarView);
            this.datePicker = (DatePicker) inflate.findViewById(R.id.datePicker);
            // getInstance gives the current date and time, so pressing OK before any selection
            // reports today.
            this.selectedDate = Calendar.getInstance();
            final DateFragment dateFragment = this;
            inflate.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (DateFragment.listenerOf(dateFragment) != null) {
                        DateFragment.checkState();
                        DateFragment.listenerOf(dateFragment)
                                .onDateSelected(DateFragment.selectedDayOf(dateFragment),
                                        DateFragment.calendarOf(dateFragment));
                    }
                    // Runs whether or not a listener was set, so OK always closes the dialog.
                    dateFragment.closeDialog();
                }
            });
            this.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override
                public final void onSelectedDayChange(CalendarView calendarView, int i, int i2, int i3) {
                    // CalendarView passes a zero-based month, as Calendar.set expects, so month 0
                    // sets January; the time of day stays as getInstance set it.
                    DateFragment.calendarOf(dateFragment).set(i, i2, i3);
                }
            });
            int i2 = slot + 63;
            counter = i2 % 128;
            int i3 = i2 % 2;
            return inflate;
        }
        AppUtils.debug(true,
                decodeString(new int[]{}, 47 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                "onCreateView null");
        return null;
    }

    @Override
    public void onDialogStart() {
        int i = counter + 75;
        slot = i % 128;
        int i1 = i % 2;
        super.onDialogStart();
        AppUtils.debug(true, decodeString(new int[]{}, 47 - TextUtils.indexOf("", "", 0)).intern(), "onStart");
        // Values are read in pixels and passed with dialogHeight7 first, dialogHeight6 second and
        // dialog_ems third.
        int dimensionPixelSize = dialogResources().getDimensionPixelSize(R.dimen.dialogHeight6);
        applyDialogSize(dialogResources().getDimensionPixelSize(R.dimen.dialogHeight7), dimensionPixelSize,
                dialogResources().getDimensionPixelSize(R.dimen.dialog_ems));
        int i2 = slot + 17;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Decodes an obfuscated string from pairs of ints with a 16-round Feistel cipher.
     */
    private static java.lang.String decodeString(int[] encoded, int length) {
        // Each step takes two ints as a 64-bit block, splits it into 32-bit left and right halves,
        // runs 16 rounds with key words 0 to 15, undoes the last swap, mixes in words 16 and 17
        // and writes four chars; e.g. 6 ints give 12 chars, of which the first length are kept.
        java.lang.String s;
        // All work goes through static CipherState fields, so the lock stops concurrent calls from
        // overwriting each other's index and halves.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            // Works on a copy so nothing done to key during the loop reaches cipherKey.
            int[] key = (int[]) cipherKey.clone();
            CipherState.index = 0;
            while (CipherState.index < encoded.length) {
                block[0] = (char) (encoded[CipherState.index] >> 16);
                block[1] = (char) encoded[CipherState.index];
                block[2] = (char) (encoded[CipherState.index + 1] >> 16);
                block[3] = (char) encoded[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.mixKey(key);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= key[round])
                            ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ key[16];
                CipherState.left ^= key[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.mixKey(key);
                chars[CipherState.index << 1] = block[0];
                chars[(CipherState.index << 1) + 1] = block[1];
                chars[(CipherState.index << 1) + 2] = block[2];
                chars[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            s = new java.lang.String(chars, 0, length);
        }
        return s;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
