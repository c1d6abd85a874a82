package o;

import android.content.Context;
import android.widget.Button;

/**
 * What the clearing forms (o.CardFormController, o.PaymentSplitController) share with their
 * listeners: the context, the submit button, whether a confirmation checkbox must be ticked and
 * whether it is, and the form's own validity check.
 */
public abstract class ConfirmableFormController {
    public Context context;
    Button submitButton;
    boolean requiresConfirmation;
    boolean confirmed;

    abstract Boolean isInputValid();
}
