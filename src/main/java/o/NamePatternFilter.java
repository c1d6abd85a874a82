package o;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names that match the file name pattern in {@link Globals#patterns}.
 */
public final class NamePatternFilter implements FilenameFilter {

  public static final FilenameFilter INSTANCE = new NamePatternFilter();

  @Override
  public final boolean accept(File dir, java.lang.String fileName) {
    return Globals.patterns.fileNamePattern.matcher(fileName).matches();
  }

  /** Constructor. */
  private NamePatternFilter() {}
}
