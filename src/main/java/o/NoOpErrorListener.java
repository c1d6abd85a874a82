/*
 * Shared singleton error listener whose onError ignores every exception passed to it.
 */
package o;

final class NoOpErrorListener implements ErrorListener {

    static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    private NoOpErrorListener() {
    }

    @Override
    public final void onError(Exception exception) {
    }
}
