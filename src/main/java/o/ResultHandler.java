/*
 * Callback interface that takes a single FormatResult in onResult.
 */
package o;

public interface ResultHandler {
    void onResult(FormatResult writer);
}
