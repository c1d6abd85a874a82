/*
 * Gaining focus reports edit text 5 itself to onFieldFocused, not the view that was passed in. On
 * losing focus, a blank field with more than one list5 entry hands control back to spinner 5 at
 * its first entry. Otherwise the typed text is saved in values()[5].
 */
package o;

import android.view.View;

final class CountyFocusListener implements View.OnFocusChangeListener {
    private FormActivity form;

    CountyFocusListener(FormActivity form) {
        this.form = form;
    }
    
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            form.onFieldFocused(form.editTexts()[5]);
        } else {
            // A list with a single entry keeps the text field, since there is nothing else to
            // choose.
            if (Utils.isBlank(form.editTexts()[5].getText())
                    && form.list5().size() > 1) {
                
                form.getSpinner5().setVisibility(View.VISIBLE);
                form.getSpinner5().setSelection(0);
                
                form.editTexts()[5].setVisibility(View.GONE);
            } else {
                form.values()[5] = Utils.text(form.editTexts()[5]);
            }
        }
    }
}
