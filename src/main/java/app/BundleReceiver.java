package app;

import android.os.Bundle;

/** Receives a Bundle sent back by a service. */
public abstract class BundleReceiver {
    public abstract void onBundle(Bundle bundle);
}
