package app;

/** Turns an input into a result that comes later (CameraX's AsyncFunction), as app.ShapePathProvider.Transformer does. */
public interface AsyncTransform {
    AsyncResult apply(Object input);
}
