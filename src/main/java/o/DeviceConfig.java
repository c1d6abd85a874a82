/*
 * Creates a native configuration handle, choosing the native opener by constructor: no arguments,
 * a serial port name, or an IP address and port. Each constructor logs its arguments to standard
 * output before opening.
 */
package o;

import java.util.Properties;

public final class DeviceConfig {
	// handle of the native configuration object
	public long handle;

	public DeviceConfig()
	{
		System.out.println("il.co.elvevia.spi.Config.Config():");
		handle = d();
	}

	public DeviceConfig(java.lang.String comPort)
	{
		System.out.println("il.co.elvevia.spi.Config.Config(): comPort = " + comPort);
		handle = b(comPort);
	}

	public DeviceConfig(java.lang.String ip, int port)
	{
		System.out.println("il.co.elvevia.spi.Config.Config(): ip = " + ip + "" + port);
		handle = e(ip, port);
	}

	public DeviceConfig(DeviceType commType)
	{
		System.out.println("il.co.elvevia.spi.Config.Config(): commType = " + commType);

		if (commType == DeviceType.VPosTouch)
		{
			handle = b(java.lang.String.format(
				"",
				System.getProperties().getProperty("deviceName", "android"),
				System.getProperties().getProperty("deviceFd", "android")));
			return;
		}
		else if (commType == DeviceType.C9_COM1)
		{
			handle = b("");
			return;
		}
		else if (commType == DeviceType.C9_COM2)
		{
			handle = b("");
			return;
		}
		
		// Any type not handled above, including USB and Bluetooth, opens over IP port 2015; USB
		// then sets commtype to usb, Bluetooth to bluetooth.
		handle = e("", 2015);

		// The new Properties uses the current system properties as defaults, so after the
		// replacement below the existing values remain readable through getProperty.
		Properties prop = new Properties(System.getProperties());
		
		java.lang.String commtype = "";
		if (commType == DeviceType.Bluetooth)
			commtype = "bluetooth";
		prop.setProperty("commtype", commType == DeviceType.USB ? "usb" : commtype);	
		System.setProperties(prop);
	}

   private native long e(java.lang.String ip, int port);

   private native long b(java.lang.String comPort);

   private native long d();

}
