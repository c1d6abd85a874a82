package o;

import android.os.Handler;

/** Takes two values measured elsewhere; its owner's registry runs the hand-over on the owner's thread (SpecRunnable). */
abstract class SpecHost {
    final Owner owner;

    SpecHost(Owner owner) {
        this.owner = owner;
    }

    abstract void onValues(long first, long second);

    interface Owner {
        /** The handler of the owner's thread. */
        Handler getSavedStateRegistry();
    }
}
