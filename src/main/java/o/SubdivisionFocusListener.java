/*
 * This handles field 6. Gaining focus forwards edit text 6. On losing focus, blank text with more
 * than one list6 entry restores spinner 6 at its first entry and hides the text field. Otherwise
 * the text is saved in values()[6].
 */
package o;

import android.view.View;

final class SubdivisionFocusListener implements View.OnFocusChangeListener {
    private FormActivity form;

    SubdivisionFocusListener(FormActivity form) {
        this.form = form;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            FormActivity activity = form;
            activity.onFieldFocused(activity.editTexts()[6]);
        } else {
            // Once DepartmentSpinnerListener has filled list6, it ends with the appended entry, so
            // a size above one means a real choice exists.
            if (Utils.isBlank(form.editTexts()[6].getText())
                    && form.list6().size() > 1) {
                
                form.getSpinner6().setVisibility(View.VISIBLE);
                form.getSpinner6().setSelection(0);
                
                form.editTexts()[6].setVisibility(View.GONE);
            } else {
                form.values()[6] = Utils.text(form.editTexts()[6]);
            }
        }
    }
}
