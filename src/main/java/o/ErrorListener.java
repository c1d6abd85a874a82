/*
 * Callback interface whose single method receives an Exception when an error is reported.
 */
package o;

public interface ErrorListener {
    void onError(Exception exception);
}
