package o;

import com.bumptech.glide.manager.ConnectivityMonitor;

/** Glide's connectivity monitor for an app that may not read the network state: it watches nothing. */
final class NoopFingerprintThread implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
