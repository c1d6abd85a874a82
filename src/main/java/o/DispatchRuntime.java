package o;

/**
 * The event dispatch runtime that o.DispatchRuntimeFactory builds: the wall and uptime clocks, the
 * scheduler, the uploader and the work initializer it sends events with.
 */
public final class DispatchRuntime {
    final Clock eventClock;
    final Clock uptimeClock;
    final EventScheduler scheduler;
    final EventUploader uploader;

    DispatchRuntime(Clock eventClock, Clock uptimeClock, EventScheduler scheduler, EventUploader uploader, WorkInitializer workInitializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
    }
}
