package o;

/** A prompt for a line of text (the answer o.SaveResultCallback saves). */
public final class ResultPrompt {
    private ResultPrompt() {
    }

    /** Told the text entered; empty when the prompt was left without one. */
    public interface Callback {
        void onResult(java.lang.String text);
    }
}
