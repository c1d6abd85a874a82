package o;

public final class FlowControlMode implements ValueSources.ValueSupplier<Integer> {
    @Override
    public final Integer supply() {
        return 4;
    }

    public static final class Runner implements Runnable {
        public final Cancellation.CancelSignal signal;
        public final SignalTarget target;
        public static final FlowControlMode INSTANCE = new FlowControlMode();

        public Runner(SignalTarget signalTarget, Cancellation.CancelSignal cancelSignal) {
            this.target = signalTarget;
            this.signal = cancelSignal;
        }

        @Override
        public final void run() {
            this.target.handle(this.signal);
        }
    }
}
