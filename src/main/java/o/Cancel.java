package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Told when a report's sending ends: a sent report is dropped from the store (true), a failed one stays (false). */
final class Cancel implements Continuation<Codec, Boolean> {
    private final FlashController owner;

    Cancel(FlashController controller) {
        this.owner = controller;
    }

    @Override
    public final Boolean then(Task<Codec> task) {
        if (!task.isSuccessful()) {
            return Boolean.FALSE;
        }
        owner.logs.remove(task.getResult().id());
        return Boolean.TRUE;
    }
}
