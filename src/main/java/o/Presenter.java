package o;

import android.content.Context;

/** Shows the message of the given number (PresenterCallback). */
public interface Presenter {
    void show(Context context, int what, boolean cancelable);
}
