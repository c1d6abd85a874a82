package o;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;

final class PinCollector implements ZipFileProcessor {
	private EntryScanner pin;
	private Set collected;
	private ScanTarget target;

	/**
	 * Hits are gathered in a fresh set and added to the shared collected set only after scan
	 * returns.
	 */
	@Override
	public void process(ZipFile paramZipFile, Set<ZipEntryInfo> paramSet)
			throws IOException {
		EntryScanner pin = this.pin;
		HashSet found = new HashSet();
		pin.scan(this.target, paramSet,
				new EntryCollector(found, this.target,
						paramZipFile));
		this.collected.addAll(found);
	}

	PinCollector(EntryScanner edge, Set set, ScanTarget target) {
		this.pin = edge;
		this.collected = set;
		this.target = target;
	}
}
