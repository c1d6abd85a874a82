package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/** The use cases that share one camera (CameraX's CameraUseCaseAdapter). */
public final class UseCaseGroup {
    public final LinkedHashSet<CameraId> cameraIds;
    public final CameraXProvider provider;
    public final CameraXState state;
    private final List<UseCase> useCases = new ArrayList<>();

    public UseCaseGroup(LinkedHashSet<CameraId> cameraIds, CameraXProvider provider, CameraXState state) {
        this.cameraIds = cameraIds;
        this.provider = provider;
        this.state = state;
    }

    /** The camera the use cases run on: the first that the requirements kept. */
    public CameraId getCamera() {
        return cameraIds.iterator().next();
    }

    public List<UseCase> getUseCases() {
        synchronized (useCases) {
            return new ArrayList<>(useCases);
        }
    }

    public void addUseCases(Collection<UseCase> added) {
        synchronized (useCases) {
            for (UseCase useCase : added) {
                if (!useCases.contains(useCase)) {
                    useCases.add(useCase);
                    useCase.group = this;
                    useCase.onAttached();
                }
            }
        }
    }

    public void removeUseCases(Collection<UseCase> removed) {
        synchronized (useCases) {
            for (UseCase useCase : removed) {
                if (useCases.remove(useCase)) {
                    useCase.group = null;
                }
            }
        }
    }

    /** Names the set of cameras a group runs on; equal sets give equal keys. */
    public static final class Key {
        private final LinkedHashSet<CameraId> cameraIds;

        public Key(LinkedHashSet<CameraId> cameraIds) {
            this.cameraIds = new LinkedHashSet<>(cameraIds);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && cameraIds.equals(((Key) other).cameraIds);
        }

        @Override
        public int hashCode() {
            return cameraIds.hashCode();
        }
    }
}
