package o;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The terminal configuration of the EMV kernels (see AidLoader2 and EmvDatabase).
 */
public final class TerminalConfig {
  private TerminalConfig() {
  }

  /** One set of terminal parameters, values by hex tag name. */
  public static class ParamSet {
    public Map<String, String> params = new HashMap<>();
  }

  /** The stored terminal parameters of one interface (contact or contactless). */
  public static class TerminalData implements Serializable {
    private static final long serialVersionUID = 1L;
  }
}
