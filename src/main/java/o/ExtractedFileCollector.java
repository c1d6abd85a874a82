/*
 * Hands zip entries to an extractor and collects what it writes. process passes the entries to the
 * extractor with a fixed target, registering this object as listener. Each per-entry callback then
 * adds the output file to a caller-owned set and clears a shared flag when that entry failed.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

final class ExtractedFileCollector
  implements ZipProcessor, ZipExtractor.EntryListener
{
  private ZipExtractor keyboard;
  private ExtractionTarget pin;
  private Set files;
  private AtomicBoolean flag;
  
  ExtractedFileCollector(ZipExtractor extractor, ExtractionTarget target, Set collected, AtomicBoolean allSucceeded)
  {
    this.keyboard = extractor;
    this.pin = target;
    this.files = collected;
    this.flag = allSucceeded;
  }
  
  @Override
  public final void process(ZipFile zipFile, Set<ArchiveEntry> entries)
    throws IOException
  {
    this.keyboard.extract(this.pin, entries, this);
  }
  

  @Override
  public final void onExtracted(ArchiveEntry entry, File file, boolean succeeded)
  {
    // The file is added whether or not extraction succeeded. The flag is only ever cleared here,
    // never set back, so after all callbacks it stays true only if every entry succeeded.
    this.files.add(file);
    if(!succeeded) {
      this.flag.set(false);
    }
  }
}
