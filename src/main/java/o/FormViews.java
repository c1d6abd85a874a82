/*
 * Groups the buttons, text fields and progress bar of an entry form; the byte constructor only
 * calls the private one.
 */
package o;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

final class FormViews {
    Button cancelButton;
    EditText detailsField;
    EditText nameField;
    EditText numberField;
    ProgressBar progressBar;
    Button saveButton;

    private FormViews() {
    }

    FormViews(byte b) {
        this();
    }
}
