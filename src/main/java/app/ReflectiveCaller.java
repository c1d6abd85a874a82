/*
 * Forwards each int received as an IntListener callback to a method invoked by reflection on the
 * stored target, on a class that ClassResolver returns from computed arguments. Errors are
 * unwrapped to their cause when one exists and rethrown unchecked.
 */
package app;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class ReflectiveCaller implements Callbacks.IntListener {
    private Object target;

    public ReflectiveCaller(Object target) {
        this.target = target;
    }

    @Override // app.Callbacks.IntListener
    public final void onValue(int value) {
        try {
            Object target = this.target;
            try {
                Object[] args = {value};
                char offset = (char) TextUtils.getOffsetBefore("", 0);
                int start = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ((Class) ClassResolver.resolve(offset, start,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 64))
                        .getMethod("", int.class).invoke(target, args);
            } catch (Throwable th) {
                // rethrow the invoked method's own exception instead of the reflection wrapper
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
