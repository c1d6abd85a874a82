package o;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The date picker dialog that the screens open by name (Class.forName("o.setFormatter"), tag
 * "DatePickerDialogFragment"): it shows today's date; the date picked goes to the selection
 * listener with the number of the date asked for (which), and the stop listener is told when the
 * dialog stops, picked or not.
 */
public class setFormatter extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {

    /** Told the date picked for the date asked for (which). */
    public interface OnDateSelectedListener {
        void onDateSelected(int which, Calendar calendar);
    }

    /** The role of a screen that asks for a date under a request code (o.InvoicesListFragment). */
    public interface DateListener {
    }

    /** Which date is asked for (the screens' numbers: 1 the start, 2 the end, or a request code). */
    public int which;
    public int requestCode;
    public OnDateSelectedListener selectionListener;
    public OnDialogStoppedListener stopListener;
    /** The screen that opened the dialog. */
    public Object listener;
    public DateListener dateListener;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar picked = Calendar.getInstance();
        picked.set(year, month, dayOfMonth);
        OnDateSelectedListener target = selectionListener != null ? selectionListener
                : dateListener instanceof OnDateSelectedListener ? (OnDateSelectedListener) dateListener : null;
        if (target != null) {
            target.onDateSelected(requestCode != 0 ? requestCode : which, picked);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        OnDialogStoppedListener stopped = stopListener != null ? stopListener
                : listener instanceof OnDialogStoppedListener ? (OnDialogStoppedListener) listener : null;
        if (stopped != null) {
            stopped.onDialogStopped();
        }
    }
}
