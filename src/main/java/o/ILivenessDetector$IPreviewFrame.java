package o;

import android.content.Context;

import java.util.Objects;

/** Provides the context of the Play Core graph's context module (access$001 is the module). */
public final class ILivenessDetector$IPreviewFrame implements genSM2KeyPair<Context> {
    public final PlayCoreContextModule access$001;

    public ILivenessDetector$IPreviewFrame(PlayCoreContextModule module) {
        this.access$001 = module;
    }

    @Override
    public Context access$001() {
        return Objects.requireNonNull(access$001.write, "Cannot return null from a non-@Nullable @Provides method");
    }
}
