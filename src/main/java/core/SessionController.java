package core;

import app.EventLogger;
import o.TaskScheduler;
import o.ValueHolder;

/** The session controller, built from its settings, lazy tracker and scheduler, and strings (core.SessionControllerFactory). */
public final class SessionController {
    final SettingsStore settings;
    final ValueHolder<EventLogger> tracker;
    final ValueHolder<TaskScheduler> scheduler;
    final StringResources strings;

    public SessionController(SettingsStore settings, ValueHolder<EventLogger> tracker,
            ValueHolder<TaskScheduler> scheduler, StringResources strings) {
        this.settings = settings;
        this.tracker = tracker;
        this.scheduler = scheduler;
        this.strings = strings;
    }
}
