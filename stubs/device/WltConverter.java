package device;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * WltConverter: turns an identity card's photo file into a bitmap file. The stand-in reader
 * (IDCardInterface) hands its photo already as an image, so the file is copied as it is.
 */
public final class WltConverter {
  private WltConverter() {
  }

  public static int convert(String wltFile, String bmpFile) {
    try {
      Files.copy(new File(wltFile).toPath(), new File(bmpFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
      return 0;
    } catch (Exception e) {
      return -5;
    }
  }
}
