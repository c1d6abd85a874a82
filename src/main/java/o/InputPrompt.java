package o;

/** A prompt for a line of text (the answer o.StringResultHandler submits). */
public final class InputPrompt {
    private InputPrompt() {
    }

    /** Told the text entered; empty when the prompt was left without one. */
    public interface ResultListener {
        void onResult(java.lang.String text);
    }
}
