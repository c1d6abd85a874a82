package o;

import android.content.Context;

/** The camera service from Android 10 on (o.ContextFactory): as from Android 9. */
final class ManagerImplApi29 extends ManagerImplApi28 {
    ManagerImplApi29(Context context) {
        super(context);
    }
}
