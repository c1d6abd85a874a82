package o;

/**
 * The registry that a LoaderFactory is handed when it builds its loader, to take other loaders from
 * (Glide's multi-model loader factory; app.LoaderRegistry is the model loader registry, another type).
 */
public class LoaderRegistry {
}
