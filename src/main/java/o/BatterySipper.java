package o;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Its text lists each accepted format as "a/b", space-separated; info's formats, when present,
 * follow after one more space.
 */
public final class BatterySipper implements DecodeResult {
	private final java.lang.String text;
	private final CustomerDisplayInfo info;

	BatterySipper(Set<setKsn> acceptedFormats, CustomerDisplayInfo info) {
		text = format(acceptedFormats);
		this.info = info;
	}

	@Override
	public final java.lang.String IconCompatParcelizer() {
		// With no info formats the bare text is returned, so there is never a trailing space.
		if (info.IconCompatParcelizer().isEmpty()) {
			return text;
		} else {
			return new StringBuilder().append(text).append(' ').append(format(info.IconCompatParcelizer())).toString();
		}
	}

	private static java.lang.String format(Set<setKsn> acceptedFormats) {
		StringBuilder result = new StringBuilder();
		for (Iterator<setKsn> iterator = acceptedFormats.iterator(); iterator.hasNext(); ) {
			setKsn acceptedFormat = iterator.next();
			result.append(acceptedFormat.IconCompatParcelizer());
			result.append('/');
			result.append(acceptedFormat.RemoteActionCompatParcelizer());
			// The space goes only between entries. Formats {x/y, z/w} give "x/y z/w", and an empty
			// set gives "".
			if (iterator.hasNext()) {
				result.append(' ');
			}
		}
		return result.toString();
	}

	public static writeRsaProtectKey<DecodeResult> RemoteActionCompatParcelizer() {
		// The builder takes exactly this class's shape: a set of setKsn, with a factory that must
		// not be null.
		writeRsaProtectKey.write builder = new writeRsaProtectKey.write<>(DecodeResult.class, new Class[0], (byte) 0)
				.IconCompatParcelizer(new isSimCardLock(setKsn.class, 2, 0));
		enableAirplaneMode factory = getBit.instance();
		Objects.requireNonNull(factory, "Null factory");
		builder.write = factory;
		return builder.RemoteActionCompatParcelizer();
	}

	static DecodeResult fromContainer(writeRsaCert container) {
		return new BatterySipper(container.setOf(setKsn.class), CustomerDisplayInfo.RemoteActionCompatParcelizer());
	}
}
