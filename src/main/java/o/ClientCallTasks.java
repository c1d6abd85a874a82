package o;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The tasks of the calls run on one client's connection (o.QueuedApiCall registers each), with whether the call is a write; a task leaves once it completes (o.ListenerRemover). */
public final class ClientCallTasks {
    final Map<TaskCompletionSource<?>, Boolean> pending = Collections.synchronizedMap(new WeakHashMap<>());

    public void register(TaskCompletionSource<?> task, boolean write) {
        pending.put(task, write);
        task.getTask().addOnCompleteListener(DirectExecutor.getInstance(), new ListenerRemover(this, task));
    }
}
