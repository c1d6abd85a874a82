package device;

import com.meltatia.DeviceSpec;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * IDCardReaderDeviceSpec: the identity card reader's facts.
 */
public interface IDCardReaderDeviceSpec extends DeviceSpec {
}
