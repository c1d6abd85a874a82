package o;

import android.content.Context;
import android.content.Intent;

/** The keys of the service supervisor (o.ConnectionSupervisor). */
final class DejavooTerminal$f {
    private DejavooTerminal$f() {
    }

    /** Which service a connection binds (an action in a package) and with which bind flags. */
    static final class read {
        private final java.lang.String action;
        private final java.lang.String packageName;
        private final int bindFlags;

        read(java.lang.String action, java.lang.String packageName, int bindFlags) {
            this.action = action;
            this.packageName = packageName;
            this.bindFlags = bindFlags;
        }

        /** The intent that binds the service. */
        Intent resolve(Context context) {
            return new Intent(action).setPackage(packageName);
        }

        int getBindFlags() {
            return bindFlags;
        }
    }
}
