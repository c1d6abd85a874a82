package o;

import android.text.Editable;
import android.text.TextWatcher;

/** A text watcher that does nothing unless a method is overridden (Material's TextWatcherAdapter copy). */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
