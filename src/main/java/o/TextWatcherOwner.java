package o;

import android.text.TextWatcher;

/** A view holder whose text watcher TextWatcherRemover takes off its field. */
public class TextWatcherOwner {
    public TextWatcher textWatcher;
}
