/*
 * Callback pair; implementers are notified on start and on stop.
 */
package o;

@Deprecated
public interface LifecycleListener {
    void onStart();

    void onStop();
}
