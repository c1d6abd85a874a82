/*
 * Loads a native library when the class is first used, and wraps a native handle. Android is
 * detected from java.vendor; Windows and Unix-like systems are detected from os.name. Each
 * constructor call obtains a fresh handle from j and, on Android, sends three system properties to
 * h.
 */
package o;

public class C {
	private static        java.lang.String  osName    = System.getProperty("os.name").toLowerCase();
	private static        boolean isAndroid = false;
	static {
		System.out.println("il.co.elvevia.spi.SPI: Init");
		if ((System.getProperties().getProperty("java.vendor").equals("The Android Project"))) {
			System.out.println("This is Android");
			isAndroid=true;
			// Only an Exception is caught here, so "loaded!!!" is printed whenever loadLibrary
			// returns or throws an Exception.
			try {
				System.loadLibrary("j7d");
			} catch (Exception e) {
				System.out.println("No loading");
			}
			System.out.println("loaded!!!");
		} else {
			if (osName.indexOf("win")>=0) {
				System.out.println("This is Windows");
				System.loadLibrary("SPI4J");
			} else if ((osName.indexOf("nix")>=0) || (osName.indexOf("nux")>=0) || (osName.indexOf("aix") > 0) ) {
				System.out.println("This is UNIX");
				// Unix-like systems load the library from a fixed absolute path rather than from
				// the library search path.
				System.load("/opt/Modularity/SPI/bin/libSPI4J.so");
			}
		}

	}

	public long handle;
	public C() {
		System.out.println("il.co.elvevia.spi.SPI.SPI():");
		handle= j();
		if (isAndroid) {
			// Each property defaults to an empty string when it is absent.
			java.lang.String manuf = System.getProperties().getProperty("manuf","");
			java.lang.String model = System.getProperties().getProperty("model","");
			java.lang.String serial= System.getProperties().getProperty("serial","");
			h(handle, manuf, model, serial);
		}
	}


	private native void h(long handle, java.lang.String manuf, java.lang.String model, java.lang.String serial);
	private native long j();



	public final native void a(long handle);

	public final native java.lang.String d(long handle);

	public final native long c(long handle, java.lang.String spiPort, int baudrate, long spiId);

	public final native void b(long handle, int port);

	public final native void e(long handle, java.lang.String messageToSend);
}
