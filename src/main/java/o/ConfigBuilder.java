package o;

import android.content.Context;

import sdk4.wangpos.libemvbinder.EmvCore;

/**
 * The EMV plug-in's configuration: its context and the terminal's EMV kernel (set up by
 * ConfigLoadTask). Holder hands out the one configuration.
 */
public final class ConfigBuilder {
  public Context context;
  public EmvCore emvCore;
  public EmvCore appConfig;

  /** The one configuration of the process. */
  public static final class Holder {
    private static final ConfigBuilder config = new ConfigBuilder();

    private Holder() {
    }

    public static ConfigBuilder build() {
      return config;
    }

    public static ConfigBuilder write() {
      return config;
    }
  }
}
