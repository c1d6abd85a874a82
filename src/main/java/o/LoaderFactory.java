package o;


/** Builds a DataLoader, which may take other loaders from the registry. */
public interface LoaderFactory<M, D> {
    DataLoader<M, D> build(LoaderRegistry registry);
}
