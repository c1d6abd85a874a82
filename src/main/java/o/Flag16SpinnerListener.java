/*
 * Position 1 stores "1" in values()[16] and any other position stores "0". AltNameSpinnerListener
 * also writes this slot, so the last callback to run wins.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

final class Flag16SpinnerListener implements AdapterView.OnItemSelectedListener {
    private FormActivity form;
    
    Flag16SpinnerListener(FormActivity form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 1) {
            form.values()[16] = "0";
        } else {
            form.values()[16] = "1";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
