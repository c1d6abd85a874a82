package app;

import o.OptionConfig;

/** Makes the option set of a use case of a camera (CameraX's UseCaseConfigFactory); null where it has none. */
public interface OptionSetProvider {
    /** The use case an option set is asked for. */
    interface Params {
    }

    OptionConfig provide(Params params);
}
