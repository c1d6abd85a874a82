// Stand-in for CameraX's androidx.camera.lifecycle.LifecycleCameraRepository (Google Maven only, called by
// scrambled member names): the lifecycle cameras, one per screen and set of cameras.
package androidx.camera.lifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import o.LifecycleOwner;
import o.UseCase;
import o.UseCaseGroup;

public final class LifecycleCameraRepository {
    /** The lock of the repository. */
    public final Object access$001 = new Object();
    /** The cameras by screen and camera set. */
    public final Map<_001, LifecycleCamera> read = new HashMap<>();

    /** The cameras held. */
    public Collection<LifecycleCamera> read() {
        synchronized (access$001) {
            return new ArrayList<>(read.values());
        }
    }

    /** The camera of owner on the cameras of key, or null. */
    public LifecycleCamera IconCompatParcelizer(LifecycleOwner owner, UseCaseGroup.Key key) {
        synchronized (access$001) {
            return read.get(new _001(owner, key));
        }
    }

    /** Makes the camera of owner on the cameras of group; one that exists throws. */
    public LifecycleCamera RemoteActionCompatParcelizer(LifecycleOwner owner, UseCaseGroup group) {
        synchronized (access$001) {
            _001 key = new _001(owner, new UseCaseGroup.Key(group.cameraIds));
            if (read.containsKey(key)) {
                throw new IllegalArgumentException("LifecycleCamera already exists for the given LifecycleOwner and set of cameras");
            }
            LifecycleCamera camera = new LifecycleCamera(owner, group);
            read.put(key, camera);
            return camera;
        }
    }

    /** Binds useCases to camera (viewPort: none here), which then runs. */
    public void RemoteActionCompatParcelizer(LifecycleCamera camera, Object viewPort, Collection<UseCase> useCases) {
        synchronized (access$001) {
            synchronized (camera.write) {
                camera.read.addUseCases(useCases);
            }
            camera.active = !camera.read.getUseCases().isEmpty();
        }
    }

    /** Stops the cameras of owner that hold no use case. */
    public void _access$001(LifecycleOwner owner) {
        synchronized (access$001) {
            for (LifecycleCamera camera : read.values()) {
                if (camera.write() == owner && camera.read.getUseCases().isEmpty()) {
                    camera.active = false;
                }
            }
        }
    }

    /** A screen and a set of cameras. */
    public static final class _001 {
        private final LifecycleOwner owner;
        private final UseCaseGroup.Key key;

        _001(LifecycleOwner owner, UseCaseGroup.Key key) {
            this.owner = owner;
            this.key = key;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof _001 && ((_001) other).owner == owner && ((_001) other).key.equals(key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(owner), key);
        }
    }
}
