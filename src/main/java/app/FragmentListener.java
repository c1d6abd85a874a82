package app;

/** A screen that takes a job's answer: -1 with the answer's name, its status or data, and its message. */
public interface FragmentListener {
    default void onResult(int status, java.lang.String extra, java.lang.String msg, java.lang.String devInfo) {
    }
}
