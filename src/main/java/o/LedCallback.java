/*
 * Callback interface whose single method receives an LedState.
 */
package o;

public interface LedCallback {
    void onLedChanged(LedState ledState);
}
