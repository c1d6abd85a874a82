package app;

/**
 * The reading side of a result that arrives later (the task that the completion listeners of this
 * package are told about): whether it ended, how, and with what.
 */
public abstract class AsyncResult<TResult> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();
}
