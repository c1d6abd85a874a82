package o;

import android.app.Activity;

/** A screen part that keeps the activity it belongs to; FinishClickListener finishes that activity. */
public class ActivityHolder {
    public Activity activity;
}
