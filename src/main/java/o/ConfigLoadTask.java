package o;

import android.content.Context;

import sdk4.wangpos.libemvbinder.EmvCore;

/** Binds the terminal's EMV kernel for the plug-in's configuration, off the caller's thread. */
public final class ConfigLoadTask implements Runnable {
    private final ConfigBuilder config;
    private final Context context;

    public ConfigLoadTask(ConfigBuilder config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (config) {
            if (config.emvCore == null) {
                config.emvCore = new EmvCore(context);
            }
            config.appConfig = config.emvCore;
        }
    }
}
