package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The settings of a capture request (CameraX's CaptureConfig): its template, capture callbacks and options. */
public final class RequestConfig {

    /** Fills a request builder from a use case's settings (o.CameraRequestUnpacker). */
    public interface OptionUnpacker {
        void unpack(UseCaseSettings<?> settings, Builder builder);
    }

    /** No template chosen. */
    public static final int TEMPLATE_TYPE_NONE = -1;

    public final int templateType;
    public final List<CaptureCallbackBase> captureCallbacks;
    public final MutableOptionsSet implementationOptions;

    RequestConfig(int templateType, List<CaptureCallbackBase> captureCallbacks, MutableOptionsSet implementationOptions) {
        this.templateType = templateType;
        this.captureCallbacks = Collections.unmodifiableList(new ArrayList<>(captureCallbacks));
        this.implementationOptions = implementationOptions;
    }

    /** A request with no template, callbacks or options. */
    public static RequestConfig defaults() {
        return new Builder().build();
    }

    public static final class Builder {
        public int templateType = TEMPLATE_TYPE_NONE;
        public MutableOptionsSet implementationOptions = new MutableOptionsSet();
        private final List<CaptureCallbackBase> captureCallbacks = new ArrayList<>();

        public void addCaptureCallback(CaptureCallbackBase callback) {
            if (!captureCallbacks.contains(callback)) {
                captureCallbacks.add(callback);
            }
        }

        public void addAllCaptureCallbacks(Collection<CaptureCallbackBase> callbacks) {
            for (CaptureCallbackBase callback : callbacks) {
                addCaptureCallback(callback);
            }
        }

        /** Adds the options given; a value given here replaces the one set before. */
        public void addImplementationOptions(MutableOptionsSet options) {
            implementationOptions.values.putAll(options.values);
        }

        public RequestConfig build() {
            return new RequestConfig(templateType, captureCallbacks, ImmutableOptions.from(implementationOptions));
        }
    }
}
