/*
 * Gathers what the measurement runnables need around one bound service: a Logger whose error,
 * warning and verbose Levels all write to the Android log under the tag "Measurement", preferences
 * built on first use, an app instance id cache, and a ResultSender that wraps each result in a
 * Bundle. sendEvent forwards an event to the service and logs a remote failure instead of throwing
 * it. onTaskFinished stamps the time of the last finished call.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import app.ParcelableRecord;

/**
 * The app's side of the measurement service that the event runnables (o.EventSendRunnable,
 * o.DefaultEventParamsRunnable) post through: the bound o.MeasurementService (null while unbound),
 * its log, and the time of the last finished call.
 */
class AppMeasurementHost {
    MeasurementService service;
    private final Context context;
    private final Logger logger = new Logger("Measurement");
    /**
     * Milliseconds of SystemClock.elapsedRealtime at the last onTaskFinished, so changes to the
     * wall clock do not move it; 0 until the first call.
     */
    private long lastActivity;
    private final ResultSender resultSender = new ResultSender();
    /** The consent checks the service makes: all on. */
    private final AnalyticsConfig settings = type -> true;
    private final AppInstanceIdCache appInstanceIdCache = new AppInstanceIdCache();
    private MeasurementPrefs preferences;

    AppMeasurementHost(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    Logger getLogger() {
        return logger;
    }

    AnalyticsConfig getSettings() {
        return settings;
    }

    /**
     * Synchronized so that two first calls made at once still build a single MeasurementPrefs, and
     * every later call returns that same instance.
     */
    synchronized MeasurementPrefs getPreferences() {
        if (preferences == null) {
            preferences = new MeasurementPrefs(context);
        }
        return preferences;
    }

    AppInstanceIdCache getAppInstanceIdCache() {
        return appInstanceIdCache;
    }

    ResultSender getResultSender() {
        return resultSender;
    }

    /** Marks the service as used just now. */
    void onTaskFinished() {
        lastActivity = SystemClock.elapsedRealtime();
    }

    /** Sends the event, when there is one, to the service for the app that requestInfo names. */
    void sendEvent(MeasurementService service, EventData event, ParcelableRecord requestInfo) {
        // A null event ends the call quietly, with nothing sent and nothing logged.
        if (event == null) {
            return;
        }
        try {
            // The service given as an argument is used, not the field; a null argument throws
            // NullPointerException, which is not caught here.
            service.initialize(event, requestInfo);
        } catch (RemoteException ex) {
            // The RemoteException is logged at error level and swallowed, so the caller's runnable
            // carries on as if the event were sent.
            logger.getErrorLogger().log("Failed to send event to the service", ex);
        }
    }

    static final class Logger {
        private final String tag;
        private final Level error;
        private final Level warning;
        private final Level verbose;

        Logger(String tag) {
            this.tag = tag;
            // The one-argument constructor gives this level Log.ERROR.
            this.error = new Level(tag);
            this.warning = new Level(tag, Log.WARN);
            this.verbose = new Level(tag, Log.VERBOSE);
        }

        Level getErrorLogger() {
            return error;
        }

        Level getWarningLogger() {
            return warning;
        }

        Level getVerboseLogger() {
            return verbose;
        }

        String getLogTag() {
            return tag;
        }
    }

    static final class Level {
        private final String tag;
        private final int priority;

        Level(String tag) {
            this(tag, Log.ERROR);
        }

        Level(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        void log(String message) {
            Log.println(priority, tag, message);
        }

        /**
         * The argument is joined by string concatenation, so an exception shows as its toString,
         * for example "Failed to send event to the service: android.os.RemoteException", without a
         * stack trace.
         */
        void log(String message, Object argument) {
            Log.println(priority, tag, message + ": " + argument);
        }
    }

    /** Hands a call's result, under the key "r", to the caller's receiver. */
    final class ResultSender {
        void sendBytes(ResultKey receiver, byte[] bytes) {
            Bundle result = new Bundle();
            result.putByteArray("r", bytes);
            deliver(receiver, result);
        }

        void sendString(ResultKey receiver, String value) {
            Bundle result = new Bundle();
            result.putString("r", value);
            deliver(receiver, result);
        }

        private void deliver(ResultKey receiver, Bundle result) {
            try {
                // Only a RuntimeException from the receiver is caught and logged, so it never
                // reaches the thread that delivered the result.
                receiver.onResult(result);
            } catch (RuntimeException ex) {
                logger.getErrorLogger().log("Error returning result to the caller", ex);
            }
        }
    }
}
