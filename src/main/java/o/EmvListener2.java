package o;

/** Told how an EMV transaction on the terminal's readers goes (EmvWorker). */
public interface EmvListener2 {
    void onCardDetected();

    void onCardRead();

    void onTransactionStarted();

    void onTransactionCompleted();

    void onError(int code);
}
