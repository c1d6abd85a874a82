package o;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Crashlytics' report sender: hands a report on and gives it back once it is sent. */
final class Visibility {
    final Task<Codec> submit(Codec report) {
        return Tasks.forResult(report);
    }
}
