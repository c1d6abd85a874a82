/*
 * Handles startup-flow steps. On step 0 it shows a message from a resource ID and continues the
 * host activity's startup; other steps are ignored.
 */
package o;

public final class StartupStepListener
        implements StartupFlow.StepCallback
{

    @Override
    public final void onStep(int step)
    {
        HostActivity hostactivity = activity;
        if (step == 0)
        {
            AppUtils.showMessage(hostactivity.getHostActivity(), 2131821258, 0);
            hostactivity.continueStartup();
        }
    }

    public StartupStepListener(HostActivity startupstep)
    {
        activity = startupstep;
    }

    private HostActivity activity;
}
