/*
 * Checks how CameraRequestUnpacker fills a RequestConfig builder from use-case settings. The
 * default request config supplies a template and callbacks, and a template type set in the
 * settings overrides the default's. Capture-request options are copied into the implementation
 * options, and one wrapper callback is always appended. With empty settings, the template stays
 * TEMPLATE_TYPE_NONE and only the wrapper is added.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** o.CameraRequestUnpacker: a use case's settings into its capture request. */
public class CameraRequestUnpackerTest {

    @Test
    public void theSettingsTemplateOverridesTheDefaultAndACallbackIsAlwaysAdded() {
        RequestConfig.Builder defaults = new RequestConfig.Builder();
        defaults.templateType = 1;
        CaptureCallbackBase fromDefaults = new CaptureCallbackBase() { };
        defaults.addCaptureCallback(fromDefaults);
        // The key is built with CAPTURE_REQUEST_PREFIX, so it counts as a capture-request option
        // to be copied.
        ConfigOption<Integer> exposure = new ConfigOption<>(CameraOptionsReader.CAPTURE_REQUEST_PREFIX + "exposure");

        MutableOptionsSet settings = new MutableOptionsSet();
        settings.put(UseCaseSettings.DEFAULT_REQUEST_CONFIG, defaults.build());
        settings.put(CameraOptionsReader.TEMPLATE_TYPE_OPTION, 3);
        settings.put(exposure, 2);
        RequestConfig.Builder request = new RequestConfig.Builder();
        CameraRequestUnpacker.INSTANCE.unpack(new UseCaseSettings<Object>(ImmutableOptions.from(settings)), request);

        RequestConfig built = request.build();
        // The template 3 from the settings wins over the default's 1.
        assertEquals(3, built.templateType);
        // The default's callback comes first and the wrapper is appended after it.
        assertEquals(2, built.captureCallbacks.size());
        assertEquals(fromDefaults, built.captureCallbacks.get(0));
        assertTrue(built.captureCallbacks.get(1) instanceof CaptureCallbackWrapper);
        assertEquals(Integer.valueOf(2), built.implementationOptions.getOrDefault(exposure, 0));
        // The template option itself is not copied into the implementation options.
        assertEquals(false, built.implementationOptions.contains(CameraOptionsReader.TEMPLATE_TYPE_OPTION));

        RequestConfig.Builder bare = new RequestConfig.Builder();
        CameraRequestUnpacker.INSTANCE.unpack(new UseCaseSettings<Object>(ImmutableOptions.empty()), bare);
        assertEquals(RequestConfig.TEMPLATE_TYPE_NONE, bare.build().templateType);
        // Even with empty settings, exactly one callback, the wrapper, is added.
        assertEquals(1, bare.build().captureCallbacks.size());
    }
}
