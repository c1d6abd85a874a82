package com.meltatia.sdk.util;

import java.io.File;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * FileUtil: file removal.
 */
public final class FileUtil {
  private FileUtil() {
  }

  public static boolean deleteFile(String path) {
    return new File(path).delete();
  }
}
