package o;

import java.io.Serializable;

/**
 * The EMV configuration records that EmvDatabase keeps (serialized AIDs and CA public keys).
 */
public final class EmvConfig {
  private EmvConfig() {
  }

  /** One stored AID or CA public key. */
  public static class ConfigEntry implements Serializable {
    private static final long serialVersionUID = 1L;
  }
}
