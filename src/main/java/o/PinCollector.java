/*
 * Runs an extractor over a zip file's entries and gathers what it finds into a set shared by the
 * caller.
 */
package o;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;

final class PinCollector implements ZipProcessor {
	private ZipExtractor pin;
	private Set collected;
	private ExtractionTarget target;

	@Override
	public void process(ZipFile paramZipFile, Set<ArchiveEntry> paramSet)
			throws IOException {
		ZipExtractor pin = this.pin;
		HashSet found = new HashSet();
		pin.extract(this.target, paramSet,
				new EntryCollector(found, this.target,
						paramZipFile));
		// Results go into a fresh set first and are merged only after extract returns, so an
		// IOException leaves collected unchanged.
		this.collected.addAll(found);
	}

	PinCollector(ZipExtractor edge, Set set, ExtractionTarget target) {
		this.pin = edge;
		this.collected = set;
		this.target = target;
	}
}
