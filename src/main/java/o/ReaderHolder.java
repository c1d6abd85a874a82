package o;

/** Kept when the contactless entry point asks to try another interface (EmvWorker's final selection). */
public final class ReaderHolder {
    public static ReaderHolder instance;
}
