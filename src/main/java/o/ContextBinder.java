/*
 * Binds to a Android Context, then starts (optionally with data), stops or resets.
 */
package o;

import android.content.Context;

public interface ContextBinder {
    ContextBinder attach(Context context);

    void start();

    void start(java.lang.String data);

    void stop();

    void reset();
}
