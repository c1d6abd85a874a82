package o;

import java.util.HashMap;
import java.util.Map;

/**
 * The applications that the payment host configures a kernel plug-in with (see AidLoader2).
 */
public final class AidConfig {
  private AidConfig() {
  }

  /** One application: its AID and its tags, values by hex tag name. */
  public static class AidEntry {
    public String aid;
    public Map<String, String> tags = new HashMap<>();
    /** The application's floor limit (EmvWorker's contactless limits). */
    public String floorLimit;
  }
}
