package o;

import java.util.HashMap;
import java.util.Map;

/**
 * The terminal parameters that the payment host hands to a plug-in.
 */
public final class TerminalParameters {
  private TerminalParameters() {
  }

  /** One set of terminal TLVs, values by hex tag name. */
  public static final class TlvEntry {
    public Map<String, String> tlvs = new HashMap<>();
  }
}
