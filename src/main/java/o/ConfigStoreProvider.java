package o;

import android.content.Context;

import java.util.Objects;

public final class ConfigStoreProvider implements genSM2KeyPair {
    private final genSM2KeyPair<Settings> settingsProvider;
    private final genSM2KeyPair<Context> contextProvider;

    public ConfigStoreProvider(genSM2KeyPair<Context> provider, genSM2KeyPair<Settings> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public final Object access$001() {
        // Reading the static field makes sure ConfigStore is initialised.
        Object companion = ConfigStore.Companion;
        // The cast assumes contextProvider is the context module's provider; any other implementation throws
        // ClassCastException here.
        Context context = ((ILivenessDetector$IPreviewFrame) this.contextProvider).access$001.write;
        // A null context fails fast with this message instead of building a ConfigStore without
        // one.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        Settings settings = this.settingsProvider.access$001();
        return new ConfigStore(context, settings);
    }
}
