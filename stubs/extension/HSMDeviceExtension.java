package extension;

import com.meltatia.hsm.HSMDevice;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * HSMDeviceExtension: the security module's extra calls beyond HSMDevice.
 */
public interface HSMDeviceExtension extends HSMDevice {
}
