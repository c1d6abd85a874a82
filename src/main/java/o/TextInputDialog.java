package o;

import android.content.Context;

/** A message dialog with a text field (o.InputDialog in input mode): OK hands the text to the listener. */
public class TextInputDialog extends InputDialog {
    public InputDialog.TextCallback listener;
    /** The text may run over several lines (a note). */
    public Boolean multiline = Boolean.FALSE;

    public TextInputDialog(InputDialog.IntCallback digitCallback) {
        super(digitCallback);
    }

    public final void show(Context context, java.lang.String title, java.lang.String text, java.lang.String buttonPositive,
            java.lang.String buttonNegative, java.lang.String buttonNeutral, int positiveResult, int negativeResult,
            int neutralResult, Boolean showSeekBar) {
        inputMode = Boolean.TRUE;
        textCallback = listener;
        showDialog(context, title, text, buttonPositive, buttonNegative, buttonNeutral, positiveResult, negativeResult,
                neutralResult, showSeekBar);
    }
}
