// Stand-in for CameraX's androidx.camera.lifecycle.LifecycleCamera (Google Maven only, and the app's copy
// calls it by scrambled member names): the camera of one screen and the group of use cases bound to it.
package androidx.camera.lifecycle;

import java.util.List;

import o.CameraHandle;
import o.LifecycleOwner;
import o.UseCase;
import o.UseCaseGroup;

public final class LifecycleCamera implements CameraHandle {
    /** The lock of the group. */
    public final Object write = new Object();
    /** The use cases bound to this camera. */
    public final UseCaseGroup read;
    private final LifecycleOwner owner;
    boolean active;

    LifecycleCamera(LifecycleOwner owner, UseCaseGroup group) {
        this.owner = owner;
        this.read = group;
    }

    /** The screen this camera is bound to. */
    public LifecycleOwner write() {
        return owner;
    }

    /** Whether useCase is bound to this camera. */
    public boolean IconCompatParcelizer(UseCase useCase) {
        synchronized (write) {
            return read.getUseCases().contains(useCase);
        }
    }

    /** The use cases bound to this camera. */
    public List<UseCase> IconCompatParcelizer() {
        synchronized (write) {
            return read.getUseCases();
        }
    }

    /** Whether the camera runs (it has use cases and its screen has not let it go). */
    public boolean isActive() {
        return active;
    }
}
