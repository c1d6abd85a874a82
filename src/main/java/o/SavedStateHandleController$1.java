package o;

public final class SavedStateHandleController$1 extends onActivityStopped {
    @Override
    public final void _access$001_7(supportFinishAfterTransition supportfinishaftertransition, boolean z) {
        super._access$001_7(supportfinishaftertransition, z);
        if (onPanelClosed > 0) {
            onActivityPaused parent = onNightModeChanged[0];

            parent.onBackPressed();
            o.RemoteActionCompatParcelizer(onActivityDestroyed.RemoteActionCompatParcelizer.LEFT, this, onActivityDestroyed.RemoteActionCompatParcelizer.LEFT);
            o.RemoteActionCompatParcelizer(onActivityDestroyed.RemoteActionCompatParcelizer.RIGHT, this, onActivityDestroyed.RemoteActionCompatParcelizer.RIGHT);
            o.RemoteActionCompatParcelizer(onActivityDestroyed.RemoteActionCompatParcelizer.TOP, this, onActivityDestroyed.RemoteActionCompatParcelizer.TOP);
            o.RemoteActionCompatParcelizer(onActivityDestroyed.RemoteActionCompatParcelizer.BOTTOM, this, onActivityDestroyed.RemoteActionCompatParcelizer.BOTTOM);
        }
    }
}
