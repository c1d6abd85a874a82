package o;

/** Told by an IntentWriter when the intents are written. */
public interface IntentCallback {
}
