package o;

import java.util.HashMap;
import java.util.Map;

/**
 * The EMV parameters that the payment host hands to a plug-in.
 */
public final class EmvParameters {
  private EmvParameters() {
  }

  /** One application (aid with its tags) or one CA public key (rid with its capkTags), tags by hex tag name. */
  public static final class AidEntry {
    public String aid;
    public Map<String, String> tags = new HashMap<>();
    public String rid;
    public Map<String, String> capkTags = new HashMap<>();
  }
}
