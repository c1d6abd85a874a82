/*
 * This handles row picks on spinner 12. The last row shows edit text 12 and hides the spinner,
 * leaving FieldFocusListener to save the typed text on focus loss. Any other row stores its item
 * in values()[12].
 */
package o;

import android.view.View;

import com.cydeno.mcr.utils.MCRSpinner;

final class RowSelectionListener implements MCRSpinner.OnRowSelectedListener {
    private FormActivity form;
    
    RowSelectionListener(FormActivity form) {
        this.form = form;
    }
    
    @Override
    public void onRowSelected(int rowIndex) {
        if (rowIndex == form.getAdapter12().getCount() - 1) {
            form.editTexts()[12].setVisibility(View.VISIBLE);
            form.getSpinner12().setVisibility(View.GONE);
        } else {
            form.values()[12] = (java.lang.String) form.getAdapter12().getItem(rowIndex);
        }
    }
}
