/*
 * Single-method interface through which callers obtain an IntentWriter implementation.
 */
package o;

public interface IntentWriterProvider {
    IntentWriter getIntentWriter();
}
