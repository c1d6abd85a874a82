/*
 * Empty package-private class with only a no-argument constructor and no state.
 */
package app;

final class WebLineWidth {
    WebLineWidth() {
    }
}
