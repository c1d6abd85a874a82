/*
 * Supplies the process name from ProcessUtils, querying it on the first getProcessName call and
 * reusing the stored answer on every later call.
 */
package o;

import android.content.Context;

public final class ProcessNameProvider implements ProcessNameSource {

    private final Context context;
    private java.lang.String processName;
    /**
     * Kept apart from processName so that a null lookup result still counts as done.
     */
    private boolean loaded = false;

    public ProcessNameProvider(Context context) {
        this.context = context;
    }

    @Override
    public final java.lang.String getProcessName() {
        // Looked up once and cached, including a null result.
        if (!loaded) {
            java.lang.String name = ProcessUtils.getProcessName(context);
            processName = name;
            loaded = true;
        }
        return processName != null ? processName : null;
    }
}
