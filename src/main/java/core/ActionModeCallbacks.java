/*
 * Lets a host learn when a support action mode starts or ends, and create one for a given
 * callback.
 */
package core;

public abstract interface ActionModeCallbacks
{

    public abstract void onSupportActionModeFinished(SupportActionMode mode);

    public abstract void onSupportActionModeStarted(SupportActionMode mode);

    public abstract SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.ModeCallback callback);
}
