/*
 * Position 0 sets the form's boolean flag to true and any other position sets it to false. The
 * flag is then saved to shared preferences under a key read from a string resource, so the choice
 * survives a restart.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

final class BooleanSpinnerListener implements AdapterView.OnItemSelectedListener {
    private FormActivity form;
    
    BooleanSpinnerListener(FormActivity form) {
        this.form = form;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        if (position == 0) {
            form.setBooleanFlag(true);
        } else {
            form.setBooleanFlag(false);
        }
        // The value stored is read back through getBooleanFlag after the set. apply() writes it
        // asynchronously.
        form.getPrefs().edit().putBoolean(form.resString(2131821844), form.getBooleanFlag()).apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
