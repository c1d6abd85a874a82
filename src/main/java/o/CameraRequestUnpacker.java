/*
 * Fills a capture request builder from a use case's settings. It starts from the settings' default
 * request config, or from the global defaults when there is none, and takes that config's template
 * type, capture callbacks and implementation options. Options read from the same settings by
 * CameraOptionsReader then override the template type, add a wrapped session capture callback and
 * merge extra request options. INSTANCE holds no state, so one shared object serves every call.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;

class CameraRequestUnpacker implements RequestConfig.OptionUnpacker {
    static final CameraRequestUnpacker INSTANCE = new CameraRequestUnpacker();

    @Override
    public void unpack(UseCaseSettings<?> useCaseSettings, RequestConfig.Builder builder) {
        RequestConfig defaultConfig = useCaseSettings.getDefaultRequestConfig((RequestConfig) null);

        MutableOptionsSet options = ImmutableOptions.empty();
        // Fallback used only when the settings carry no default config.
        int templateType = RequestConfig.defaults().templateType;
        if (defaultConfig != null) {
            templateType = defaultConfig.templateType;
            builder.addAllCaptureCallbacks(defaultConfig.captureCallbacks);
            options = defaultConfig.implementationOptions;
        }
        builder.implementationOptions = MutableOptionsSet.from(options);

        CameraOptionsReader reader = new CameraOptionsReader(useCaseSettings);
        // An explicit template-type option wins; otherwise the default config's value is kept. For
        // example, a default config with template 1 and no option gives 1.
        builder.templateType = reader
                .config.getOrDefault(CameraOptionsReader.TEMPLATE_TYPE_OPTION, Integer.valueOf(templateType))
                .intValue();

        // The empty callback stands in when no session callback is set, so a wrapper is added on
        // every call.
        CaptureCallbacks.EmptyCallback emptyCallback = new CaptureCallbacks.EmptyCallback();
        CameraCaptureSession.CaptureCallback sessionCallback = reader
                .config.getOrDefault(CameraOptionsReader.SESSION_CAPTURE_CALLBACK_OPTION, emptyCallback);
        builder.addCaptureCallback(new CaptureCallbackWrapper(sessionCallback));

        // Merged last, after the builder already holds the default config's options.
        builder.addImplementationOptions(reader.getCaptureRequestOptions());
    }
}
