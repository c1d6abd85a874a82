package app;

/** CameraX's use-case configuration of one use-case type (app.SizeResolver). */
public interface TypedConfig<T> {
}
