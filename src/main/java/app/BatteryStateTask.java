package app;

/**
 * Applies one battery change on the monitor's handler: when the device goes from or to battery
 * power, the monitor's callback runs.
 */
final class BatteryStateTask implements Runnable {
    private final BatteryMonitor monitor;
    private final boolean onBattery;

    BatteryStateTask(BatteryMonitor monitor, boolean onBattery) {
        this.monitor = monitor;
        this.onBattery = onBattery;
    }

    @Override
    public void run() {
        if (monitor.pending != onBattery) {
            monitor.pending = onBattery;
            if (monitor.callback != null) {
                monitor.callback.run();
            }
        }
    }
}
