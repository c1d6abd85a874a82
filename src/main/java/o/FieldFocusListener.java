/*
 * This handles field 12. Gaining focus forwards the view that received it to onFieldFocused. On
 * losing focus, a blank field with more than one getList12 entry returns to spinner 12 at its
 * first entry and hides the text. Otherwise the typed text is saved in values()[12].
 */
package o;

import android.view.View;
import android.widget.EditText;

final class FieldFocusListener implements View.OnFocusChangeListener {
    private FormActivity form;

    FieldFocusListener(FormActivity form) {
        this.form = form;
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            form.onFieldFocused((EditText) view);
        } else {
            if (Utils.isBlank(form.editTexts()[12].getText())
                    && form.getList12().size() > 1) {
                
                form.getSpinner12().setVisibility(View.VISIBLE);
                form.getSpinner12().setSelection(0);
                
                form.editTexts()[12].setVisibility(View.GONE);
            } else {
                form.values()[12] = Utils.text(form.editTexts()[12]);
            }
        }
    }
}
