package com.meltatia.printer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * Format: the key=value print settings (bold, size, align, reverse, inversion, HRI-location).
 */
public class Format {
  private final Map<String, String> parameters = new HashMap<>();

  public void setParameter(String key, String value) {
    parameters.put(key, value);
  }

  public String getParameter(String key) {
    return parameters.get(key);
  }
}
