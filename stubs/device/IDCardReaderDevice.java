package device;

import com.meltatia.Device;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * IDCardReaderDevice: the identity card reader that IDCardReaderDeviceImpl drives.
 */
public interface IDCardReaderDevice extends Device {
}
