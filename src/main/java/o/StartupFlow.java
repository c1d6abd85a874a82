package o;

/** The app's startup steps, told one by one to a callback (StartupStepListener). */
public final class StartupFlow {
    private StartupFlow() {
    }

    public interface StepCallback {
        void onStep(int step);
    }
}
