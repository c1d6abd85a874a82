package app;

/** Gets the parsed result of a launch registered in a ResultRegistry. */
public interface ResultCallback<O> {
    void onResult(O result);
}
