/*
 * Holds an Android Context together with a primary and a secondary Clock, all three supplied once
 * through the injected constructor and never reassigned.
 */
package o;

import android.content.Context;

final class ClockContext {
    final Context context;
    final Clock primaryClock;
    final Clock secondaryClock;

    @Injected
    ClockContext(Context context, Clock primaryClock, Clock secondaryClock) {
        this.context = context;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
    }
}
