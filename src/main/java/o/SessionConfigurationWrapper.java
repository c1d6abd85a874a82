/*
 * Presents one camera capture-session configuration through a single API on any Android level. The
 * constructor picks a backend once: ApiSessionImpl wraps a platform SessionConfiguration, while
 * LegacySessionImpl keeps plain fields. All getters, setSessionParameters, equals and hashCode
 * forward to that backend. The static helpers convert output lists between OutputConfigCompat and
 * platform OutputConfiguration for the API path.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionConfigurationWrapper {
    private final SessionImpl impl;

    public SessionConfigurationWrapper(int sessionType, List<OutputConfigCompat> outputs, Executor executor, CameraCaptureSession.StateCallback cb) {
        // SessionConfiguration exists only from API 28, so older devices use the field-based
        // backend. The choice is fixed for the wrapper's lifetime.
        if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new ApiSessionImpl(sessionType, outputs, executor, cb);
        } else {
            this.impl = new LegacySessionImpl(sessionType, outputs, executor, cb);
        }
    }

    /**
     * Wraps each platform output through OutputConfigCompat.write, keeping the input's size and
     * order.
     */
    static List<OutputConfigCompat> fromOutputConfigurations(List<OutputConfiguration> configurations) {
        List<OutputConfigCompat> outputs = new ArrayList<>(configurations.size());
        for (OutputConfiguration configuration : configurations) {
            outputs.add(OutputConfigCompat.write(configuration));
        }
        return outputs;
    }

    /**
     * Reverses fromOutputConfigurations. Each compat output's write() result is cast to
     * OutputConfiguration, so an entry holding any other type throws ClassCastException.
     */
    public static List<OutputConfiguration> toOutputConfigurations(List<OutputConfigCompat> outputs) {
        List<OutputConfiguration> configurations = new ArrayList<>(outputs.size());
        for (OutputConfigCompat output : outputs) {
            configurations.add((OutputConfiguration) output.write());
        }
        return configurations;
    }

    public final int getSessionType() {
        return this.impl.getSessionType();
    }

    public final List<OutputConfigCompat> getOutputs() {
        return this.impl.getOutputs();
    }

    public final CameraCaptureSession.StateCallback getStateCallback() {
        return this.impl.getStateCallback();
    }

    public final Executor getExecutor() {
        return this.impl.getExecutor();
    }

    public final InputConfigurationWrapper getInputConfiguration() {
        return this.impl.getInputConfiguration();
    }

    public final void setSessionParameters(CaptureRequest request) {
        this.impl.setSessionParameters(request);
    }

    /**
     * Gives the platform SessionConfiguration on the API path and null on the legacy path, so
     * callers below API 28 must handle null.
     */
    public final Object getRawSessionConfiguration() {
        return this.impl.getRawSessionConfiguration();
    }

    @Override
    public final boolean equals(Object o) {
        // Wrappers are equal only when their backends are equal, so an API-path wrapper never
        // equals a legacy one.
        if (!(o instanceof SessionConfigurationWrapper)) {
            return false;
        }
        return this.impl.equals(((SessionConfigurationWrapper) o).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    /**
     * Backend for API 28 and above that reads most values straight from a stored platform
     * SessionConfiguration.
     */
    static final class ApiSessionImpl implements SessionImpl {
        private final SessionConfiguration sessionConfiguration;
        private final List<OutputConfigCompat> outputs;

        /**
         * Converts the platform outputs to compat wrappers once and stores them as an unmodifiable
         * list, so getOutputs returns the same list each time.
         */
        ApiSessionImpl(Object sessionConfiguration) {
            this.sessionConfiguration = (SessionConfiguration) sessionConfiguration;
            this.outputs = Collections.unmodifiableList(SessionConfigurationWrapper.fromOutputConfigurations(this.sessionConfiguration.getOutputConfigurations()));
        }

        ApiSessionImpl(int sessionType, List<OutputConfigCompat> outputs, Executor executor, CameraCaptureSession.StateCallback cb) {
            // Builds the platform object from the compat outputs, then reuses the one-argument
            // constructor, which rebuilds the outputs list from what the platform object reports.
            this(new SessionConfiguration(sessionType, SessionConfigurationWrapper.toOutputConfigurations(outputs), executor, cb));
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final int getSessionType() {
            return this.sessionConfiguration.getSessionType();
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final List<OutputConfigCompat> getOutputs() {
            return this.outputs;
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final CameraCaptureSession.StateCallback getStateCallback() {
            return this.sessionConfiguration.getStateCallback();
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final Executor getExecutor() {
            return this.sessionConfiguration.getExecutor();
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final InputConfigurationWrapper getInputConfiguration() {
            // Wraps the platform input configuration anew on each call.
            return InputConfigurationWrapper.wrap(this.sessionConfiguration.getInputConfiguration());
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final void setSessionParameters(CaptureRequest request) {
            // Writes into the stored platform object, which getRawSessionConfiguration also hands
            // out.
            this.sessionConfiguration.setSessionParameters(request);
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final Object getRawSessionConfiguration() {
            return this.sessionConfiguration;
        }

        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof ApiSessionImpl)) {
                return false;
            }
            // Both equality and hash come from the platform SessionConfiguration, so they stay
            // consistent with each other.
            return Objects.equals(this.sessionConfiguration, ((ApiSessionImpl) o).sessionConfiguration);
        }

        @Override
        public final int hashCode() {
            return this.sessionConfiguration.hashCode();
        }
    }

    /**
     * Backend below API 28 that keeps the constructor values in fields, with no platform object.
     */
    static final class LegacySessionImpl implements SessionImpl {
        /**
         * Only initialized here in this class, so getInputConfiguration returns null on this path.
         */
        private InputConfigurationWrapper inputConfiguration = null;
        private CaptureRequest request = null;
        private int sessionType;
        private final CameraCaptureSession.StateCallback stateCallback;
        private final List<OutputConfigCompat> outputs;
        private final Executor executor;

        LegacySessionImpl(int sessionType, List<OutputConfigCompat> outputs, Executor executor, CameraCaptureSession.StateCallback cb) {
            this.sessionType = sessionType;
            // Copies the caller's list before making it unmodifiable, so later changes to the
            // caller's list leave this configuration unchanged.
            this.outputs = Collections.unmodifiableList(new ArrayList<>(outputs));
            this.stateCallback = cb;
            this.executor = executor;
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final int getSessionType() {
            return this.sessionType;
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final List<OutputConfigCompat> getOutputs() {
            return this.outputs;
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final CameraCaptureSession.StateCallback getStateCallback() {
            return this.stateCallback;
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final Executor getExecutor() {
            return this.executor;
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final InputConfigurationWrapper getInputConfiguration() {
            return this.inputConfiguration;
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final void setSessionParameters(CaptureRequest captureRequest) {
            // Only stores the request; it plays no part in equals or hashCode.
            this.request = captureRequest;
        }

        @Override // o.SessionConfigurationWrapper.SessionImpl
        public final Object getRawSessionConfiguration() {
            // No platform SessionConfiguration exists on this path, so null is returned.
            return null;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LegacySessionImpl)) {
                return false;
            }
            LegacySessionImpl legacySessionImpl = (LegacySessionImpl) other;
            // Compares the input configuration, the session type and the outputs in order. Two
            // configs that differ only in callback, executor or session parameters are still
            // equal.
            if (!Objects.equals(this.inputConfiguration, legacySessionImpl.inputConfiguration)) {
                return false;
            }
            if (this.sessionType != legacySessionImpl.sessionType) {
                return false;
            }
            // Checking the size first lets the loop index both lists without going out of range.
            if (this.outputs.size() != legacySessionImpl.outputs.size()) {
                return false;
            }
            for (int i = 0; i < this.outputs.size(); i++) {
                if (!this.outputs.get(i).equals(legacySessionImpl.outputs.get(i))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each (x << 5) - x is x * 31 in wrapping int arithmetic. With an outputs hash of 0,
            // no input configuration and session type 0: hashCode = 31, combined = 961, result =
            // 29791. The same three fields as equals are used, so equal objects hash alike.
            int hashCode = this.outputs.hashCode() ^ 31;
            InputConfigurationWrapper selector = this.inputConfiguration;
            int combined = (selector == null ? 0 : selector.hashCode()) ^ ((hashCode << 5) - hashCode);
            return this.sessionType ^ ((combined << 5) - combined);
        }
    }

    /**
     * Contract fulfilled by both backends; the wrapper talks only to this interface.
     */
    interface SessionImpl {
        int getSessionType();

        List<OutputConfigCompat> getOutputs();

        CameraCaptureSession.StateCallback getStateCallback();

        Executor getExecutor();

        InputConfigurationWrapper getInputConfiguration();

        void setSessionParameters(CaptureRequest request);

        Object getRawSessionConfiguration();
    }
}
