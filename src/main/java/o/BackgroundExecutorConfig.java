package o;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends OptionsSource {
    /**
     * Option key for the background executor. It defaults to null.
     */
    ConfigOptions.Option<Executor> BACKGROUND_EXECUTOR =
            new SimpleOption<>("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
