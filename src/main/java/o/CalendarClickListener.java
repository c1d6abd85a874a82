/*
 * Handles a click by building a calendar-insert intent from the form's text fields and then
 * opening a date picker and a time picker dialog. The first field must be non-empty, or a message
 * is shown and nothing else happens. The title joins a string resource with the first field, and
 * the description lists every non-empty field, each on its own line. The finished intent goes to
 * the date dialog's listener together with the form, while the time dialog's listener gets only
 * the form.
 */
package o;

import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import java.util.Calendar;

public final class CalendarClickListener implements View.OnClickListener {
    private EventForm activity;

    public CalendarClickListener(EventForm form) {
        this.activity = form;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventForm form = this.activity;
        AppUtils.logDebug(true, EventForm.decode(new char[]{}, TextUtils.getOffsetAfter("", 0) + 1).intern(), "setConsumerRemainder");
        // Returning here means no intent is built and neither dialog opens.
        if (AppUtils.isEmpty(AppUtils.getText(form.fields[0]))) {
            AppUtils.showMessage(form.getLastCustomNonConfigurationInstance(), 2131821652, 0);
            return;
        }
        Intent intent = new Intent("android.intent.action.INSERT");
        intent.setData(CalendarContract.Events.CONTENT_URI);
        String title = form.getString(2131822291) + " : " + form.fields[0].getText().toString();
        StringBuilder description = new StringBuilder(form.getString(2131821015) + ":\n");
        // every filled-in field becomes one line of the event description
        for (EditText field : form.fields) {
            if (!AppUtils.isEmpty(AppUtils.getText(field))) {
                description.append(field.getText().toString());
                description.append("\n");
            }
        }
        // Sets the form's calendar to the current moment before either picker is shown; both
        // dialog listeners are built with this form.
        form.calendar = Calendar.getInstance();
        intent.putExtra("title", title);
        // The two fields are joined with one space, so "Main St" and "Springfield" become "Main St
        // Springfield".
        intent.putExtra("eventLocation", AppUtils.getText(form.fields[3]) + " " + AppUtils.getText(form.fields[4]));
        intent.putExtra("description", description.toString());
        intent.putExtra("allDay", false);
        intent.putExtra("availability", 1);
        intent.putExtra("accessLevel", 2);
        intent.putExtra("hasAlarm", 1);
        intent.setAction("android.intent.action.INSERT");
        AppUtils.logDebug(true, EventForm.decode(new char[]{}, TextUtils.getOffsetAfter("", 0) + 1).intern(), "openCalenderSelector");
        FragmentHost host = AppUtils.getFragmentHost(form.getLastCustomNonConfigurationInstance());
        if (host != null) {
            try {
                // The dialog class is loaded by name; if loading, creating or casting it fails,
                // the error is logged and the time picker is still tried.
                setFormatter dateDialog = (setFormatter) Class.forName("o.setFormatter").newInstance();
                dateDialog.selectionListener = new app.EventDateListener(form, intent);
                dateDialog.show(host, "DatePickerDialogFragment");
            } catch (Exception e) {
                AppUtils.logError(true, EventForm.decode(new char[]{}, -TextUtils.indexOf("", '0')).intern(), "openCalenderSelector exception " + e.getMessage());
            }
        }
        AppUtils.logDebug(true, EventForm.decode(new char[]{}, 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "openTimeSelector");
        // The host is looked up again for the time picker; when it is null, the method simply ends
        // without showing that dialog.
        FragmentHost timeHost = AppUtils.getFragmentHost(form.getLastCustomNonConfigurationInstance());
        if (timeHost != null) {
            try {
                setOnRatingBarChangeListener timeDialog = (setOnRatingBarChangeListener) Class.forName("o.setOnRatingBarChangeListener").newInstance();
                timeDialog.callback = new TimeSetListener(form);
                timeDialog.show(timeHost, "TimePickerDialogFragment");
                return;
            } catch (Exception e2) {
                AppUtils.logError(true, EventForm.decode(new char[]{}, (android.os.Process.myPid() >> 22) + 1).intern(), "TimePickerDialogFragment exception " + e2.getMessage());
                return;
            }
        }
    }
}
