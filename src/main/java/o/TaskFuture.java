package o;

import java.util.concurrent.Future;

/** A task's future, as CancelTask cancels it. */
public interface TaskFuture<V> extends Future<V> {
}
