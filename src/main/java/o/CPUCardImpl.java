package o;

import java.io.InputStream;
import java.net.URL;

/**
 * Adapts URL sources by wrapping each one in printText and handing it to the delegate.
 */
public final class CPUCardImpl implements PrinterDeviceSpec<URL, InputStream> {
	private final PrinterDeviceSpec<printText, InputStream> delegate;

	public CPUCardImpl(PrinterDeviceSpec<printText, InputStream> delegate) {
		this.delegate = delegate;
	}

	@Override
	public final PrinterDeviceSpec.read read(URL source, int width, int height, touch options) {
		return this.delegate.read(new printText(source), width, height, options);
	}

	@Override
	public final boolean read(URL source) {
		// Accepts every URL without inspecting it.
		return true;
	}

	public static final class Factory implements getMode<URL, InputStream> {
		@Override
		public final PrinterDeviceSpec<URL, InputStream> IconCompatParcelizer(PrinterOperationResult multiFactory) {
			// The delegate is whatever the multi-factory registers for printText to InputStream.
			return new CPUCardImpl(multiFactory.read(printText.class, InputStream.class));
		}
	}
}
