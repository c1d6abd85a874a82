package com.meltatia.sdk.helper;

import com.meltatia.sdk.common.Common;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * TerminalHelper: the terminal family by model (1 Q1, 2 W1, 3 PAD1, 4 Q2, 5 Q3, as in AbstractDevice).
 */
public final class TerminalHelper {
  private TerminalHelper() {
  }

  public static int getTerminalType() {
    String model = Common.getModel();
    if (model.startsWith("WIZARHAND_Q")) {
      return 1;
    } else if (model.contains("Q2")) {
      return 4;
    } else if (model.contains("Q3")) {
      return 5;
    }
    return 2;
  }
}
