package scanner;

import android.util.Size;

/** Takes a named action with its options and size (scanner.FailureRunnable.ActionRunnable). */
public interface Controller {
    void dispatch(String name, Options options, Size size);
}
