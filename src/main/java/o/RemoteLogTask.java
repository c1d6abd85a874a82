package o;

import android.os.RemoteException;

final class RemoteLogTask extends RemoteClient.ActivityLauncher {
    private final Object arg1;
    private final int level;
    private final Object arg3;
    private final java.lang.String message;
    private final Object arg2;
    private final RemoteClient client;

    // The level and the last two arguments are fixed; the matching parameters are ignored.
    RemoteLogTask(RemoteClient client, boolean flag, int priority, java.lang.String message, Object first, Object second, Object third) {
        // Task is an inner class, so its enclosing RemoteServiceClient instance must be given to
        // the superclass constructor.
        client.super(false);
        this.client = client;
        this.level = 5;
        this.message = message;
        this.arg1 = first;
        this.arg2 = null;
        this.arg3 = null;
    }

    @Override
    final void execute() throws RemoteException {
        // All three arguments pass through BinderWrapper.wrap, including the two that are always
        // null here.
        this.client.service.log(this.level, this.message, BinderWrapper.wrap(this.arg1), BinderWrapper.wrap(this.arg2), BinderWrapper.wrap(this.arg3));
    }
}
