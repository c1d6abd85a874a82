/*
 * Abstract accessor contract exposing an id, status, error code, current and total sizes and a
 * pending intent, plus package-private lists of names, Intents and labels visible only inside the
 * app package.
 */
package app;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

public abstract class OrderSource {
    public abstract long getCurrentSize();

    abstract List<java.lang.String> getNames();

    abstract List<Intent> getItems();

    abstract List<java.lang.String> getLabels();

    public abstract int getErrorCode();

    @Deprecated
    public abstract PendingIntent getPendingIntent();

    public abstract int getStatus();

    public abstract int getId();

    public abstract long getTotalSize();
}
