package o;

import android.content.Context;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

/**
 * Holds a reference to the CameraX instance and binds use cases to lifecycle cameras.
 * 
 * The holder is obtained via {@link #getInstance(Context)}.
 */
public final class CameraProviderHolder {
    /**
     * The only instance; every getInstance call completes with this same object.
     */
    private static final CameraProviderHolder INSTANCE = new CameraProviderHolder();
    
    private CameraXInstance cameraX;
    private final LifecycleCameraRepository cameraRepository = new LifecycleCameraRepository();
    
    private CameraProviderHolder() {}
    
    /**
     * Retrieves the instance of the CameraProviderHolder.
     * 
     * The future completes with the holder once the CameraX instance for the context is available.
     *
     * @param context the main application context
     */
    public static ObservableFuture<CameraProviderHolder> getInstance(Context context) {
        Objects.requireNonNull(context);

        // The direct executor runs the assignment before the returned future completes, so cameraX
        // is set once callers see the holder. Each call overwrites it with the latest instance.
        return Futures.transform(
                CameraXInstance.getInstance(context),
                cameraProvider -> {
                    // Stores the CameraX instance before returning the holder
                    INSTANCE.cameraX = cameraProvider;
                    return INSTANCE;
                },
                CameraExecutors.directExecutor());
    }
 
    /** 
     * Returns whether the UseCase is bound to any LifecycleCamera.
     * 
     * @param useCase the UseCase to query
     * @return true if the UseCase is currently bound to a LifecycleCamera
     */
    public final boolean isBound(UseCase useCase) {
        // Stops at the first camera holding the use case; an empty repository yields false.
        for (LifecycleCamera camera : cameraRepository.read()) {
            if (camera.IconCompatParcelizer(useCase)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Removes the given use cases from every lifecycle camera in the repository.
     * 
     * @param useCases to remove from the repository
     */
    public final void unbind(UseCase... useCases) {
        Utils.Common.checkMainThread();
        LifecycleCameraRepository repository = cameraRepository;
        List<UseCase> useCaseList = Arrays.asList(useCases);
        // Locks the repository first and each camera inside it. Keep this order wherever both
        // locks are taken.
        synchronized (repository.access$001) {
            for (LifecycleCameraRepository._001 key : repository.read.keySet()) {
                LifecycleCamera camera = repository.read.get(key);
                // Recorded before removal, so only cameras that go from non-empty to empty here
                // are passed to _access$001. Cameras that were already empty are not.
                boolean hadUseCases = !camera.IconCompatParcelizer().isEmpty();
                synchronized (camera.write) {
                    // Only the use cases actually held by this camera are removed
                    List<UseCase> retained = new ArrayList<>(useCaseList);
                    // Narrows the list to this camera's own use cases, so each camera's group is
                    // only asked to remove what it holds.
                    retained.retainAll(camera.read.getUseCases());
                    camera.read.removeUseCases(retained);
                }
                if (hadUseCases && camera.IconCompatParcelizer().isEmpty()) {
                    repository._access$001(camera.write());
                }
            }
        }
    }
 
    /**
     * Removes all use cases from every lifecycle camera in the repository.
     */
    public final void unbindAll() {
        Utils.Common.checkMainThread();
        LifecycleCameraRepository repository = cameraRepository;
        synchronized (repository.access$001) {
            for (LifecycleCameraRepository._001 key : repository.read.keySet()) {
                LifecycleCamera camera = repository.read.get(key);
                synchronized (camera.write) {
                    UseCaseGroup useCaseGroup = camera.read;
                    useCaseGroup.removeUseCases(useCaseGroup.getUseCases());
                }
                // Unlike unbind, every camera is passed here, including ones that were already
                // empty.
                repository._access$001(camera.write());
            }
        }
    }
    
    /**
     * Binds the lifecycle of the UseCases to a lifecycle camera.
     * 
     * This will either retrieve an existing camera from the repository or create a new 
     * one if necessary.
     * 
     * @param lifecycleOwner for telling where the lifecycle state is
     * @param cameraConfig   that specifies the set of requirements to select an available camera 
     * @param useCases       to bind to a lifecycle object
     * @return the camera that was found or created
     */
    public final CameraHandle bindToLifecycle(LifecycleOwner lifecycleOwner, CameraConfig cameraConfig, UseCase... useCases) {
        Utils.Common.checkMainThread();

        // Fetch the requirements from the config and each UseCase to select an available camera
        CameraConfig.Builder builder = new CameraConfig.Builder(cameraConfig.filters);
        for (int i = 0; i < useCases.length; i++) {
            CameraConfig cameraSelectorFromUseCase = useCases[i].currentConfig.get((CameraConfig) null);
            if (cameraSelectorFromUseCase != null) {
                for (SelectorFilter filter : cameraSelectorFromUseCase.filters) {
                    // Aggregates the requirements without duplication
                    builder.filters.add(filter);
                }
            }
        }

        // Filters the requirements to select an available camera
        CameraConfig required = new CameraConfig(builder.filters);
        // Resolution keeps the registry's order. The key built from the result makes the same
        // owner and camera set map to one lifecycle camera.
        LinkedHashSet<CameraId> cameraIds = required.resolve(cameraX.cameraRegistry.getCameraIds());
        UseCaseGroup.Key key = new UseCaseGroup.Key(cameraIds);
        
        // Attempts to fetch a lifecycle camera from the repository
        LifecycleCamera lifecycleCamera = cameraRepository.IconCompatParcelizer(lifecycleOwner, key);
        
        // Ensures no use case is already bound to a different lifecycle camera
        Collection<LifecycleCamera> allLifecycleCameras = cameraRepository.read();
        // All conflicts are checked before any camera is created or bound, so a throw leaves the
        // repository unchanged.
        for (int i = 0; i < useCases.length; i++) {
            UseCase useCase = useCases[i];
            for (LifecycleCamera camera : allLifecycleCameras) {
                // Rebinding to the camera already found is allowed. If none was found, a use case
                // bound anywhere throws.
                if (camera.IconCompatParcelizer(useCase) && camera != lifecycleCamera) {
                    throw new IllegalStateException(java.lang.String.format("Use case %s already bound to a different lifecycle.", useCase));
                }
            }
        }

        if (lifecycleCamera == null) {
            LifecycleCameraRepository cameraRepository = this.cameraRepository;
            CameraXProvider cameraXInstance = this.cameraX.cameraProvider;

            // Both parts of the instance must be present before a new lifecycle camera can be
            // created.
            if (cameraXInstance == null) {
                throw new IllegalStateException("CameraX not initialized yet.");
            }

            CameraXState cameraXState = cameraX.cameraState;

            if (cameraXState == null) {
                throw new IllegalStateException("CameraX not initialized yet.");
            }

            // Creates the lifecycle camera if one does not already exist
              lifecycleCamera = cameraRepository.RemoteActionCompatParcelizer(
                      lifecycleOwner,
                      new UseCaseGroup(
                      cameraIds,
                      cameraXInstance,
                      cameraXState)
              );
        }
                
        // Binds the use cases to the camera
        cameraRepository.RemoteActionCompatParcelizer(lifecycleCamera, null, Arrays.asList(useCases));

        return lifecycleCamera;
    }
}
