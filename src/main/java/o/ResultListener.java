package o;

public interface ResultListener<T> {

    /**
     * Receives the task whose result is reported; T is that result's type.
     */
    public void onResult(SplitTask<T> task);
}
