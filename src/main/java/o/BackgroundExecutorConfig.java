/*
 * Declares the option for a background Executor, keyed by a fixed id string and typed as Executor.
 */
package o;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends ProgressBase {
    Configuration.Option<Executor> BACKGROUND_EXECUTOR =
            new OptionImpl<>("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
