/*
 * Single-method interface that hands a list of Intents, with a callback, to an implementation.
 */
package o;

import android.content.Intent;

import java.util.List;

public interface IntentWriter {
    void writeIntents(List<Intent> list, IntentCallback intentCallback);
}
