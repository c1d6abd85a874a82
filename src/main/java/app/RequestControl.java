/*
 * Contract for a control that takes option sets, flags, requests and an integer adjustment, and
 * yields results from two request methods, together with a listener type, a checked exception and
 * a do-nothing implementation.
 */
package app;

import android.graphics.Rect;

import java.util.List;

import o.PendingResult;

public interface RequestControl extends ControlBase {
    void setOptions(OptionSet request);

    void setFlags(boolean active, boolean caseSensitiveSearch);

    PendingResult<Result> requestPrimary();

    OptionSet getOptions();

    Rect getRect();

    void clear();

    void adjust(int delta);

    void submit(List<Request> requests);

    PendingResult<Result> requestSecondary();

    /**
     * Receives state changes and request lists as separate callbacks.
     */
    interface Listener {

        void onState(ControlState state);
        void onRequests(List<Request> requests);
    }

    /**
     * Checked, so callers of methods that throw it must catch or declare it; it can carry a
     * message or none.
     */
    class ConfigException extends Exception {
        public ConfigException() {
        }

        public ConfigException(java.lang.String message) {
            super(message);
        }
    }

    /**
     * Shared inert implementation: every setter, clear, adjust and submit ignores its input, so it
     * can stand in wherever a RequestControl is required but no real control exists.
     */
    RequestControl NO_OP = new RequestControl() {
        @Override
        public final PendingResult<Result> requestSecondary() {
            // Does no work; each call wraps a newly built Result.RemoteActionCompatParcelizer, the
            // same as requestPrimary.
            return o.PendingResults.immediate(new Result.RemoteActionCompatParcelizer());
        }

        @Override
        public final void clear() {
        }

        @Override
        public final void setOptions(OptionSet request) {
        }

        @Override
        public final void submit(List<Request> requests) {
        }

        @Override
        public final void adjust(int state) {
        }

        @Override
        public final PendingResult<Result> requestPrimary() {
            return o.PendingResults.immediate(new Result.RemoteActionCompatParcelizer());
        }

        @Override
        public final void setFlags(boolean active, boolean caseSensitiveSearch) {
        }

        @Override
        public final OptionSet getOptions() {
            // Returns null rather than an empty set, so callers must check before use.
            return null;
        }

        @Override
        public final Rect getRect() {
            // A fresh Rect with all edges at zero on every call, so a caller changing it affects
            // no other caller.
            return new Rect();
        }

    };
}
