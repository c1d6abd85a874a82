package app;

import android.os.Handler;
import android.os.Looper;

/** Steps a value while a button is held: tells its listener of one step every interval until it is stopped. */
public class ValueStepper implements Stepper, Runnable {

    /** Told of each step (the amount added). */
    public interface StepListener {
        void onStep(double step);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final double step;
    private final long interval;
    private StepListener listener;

    public ValueStepper(double step, long interval) {
        this.step = step;
        this.interval = interval;
    }

    public void start(StepListener listener) {
        this.listener = listener;
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void run() {
        StepListener current = listener;
        if (current != null) {
            handler.postDelayed(this, interval);
            current.onStep(step);
        }
    }

    @Override
    public void stop() {
        listener = null;
        handler.removeCallbacks(this);
    }
}
