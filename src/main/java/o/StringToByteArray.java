package o;

/**
 * An API of the Play services client (GMS Api shape): its name, the client it connects through
 * and the options (O) it is built with.
 */
public final class StringToByteArray<O> {
    public final String name;
    /** The builder of the API's clients, when the API was made with one. */
    public final RemoteActionCompatParcelizer<?, O> builder;

    public StringToByteArray(String name) {
        this.name = name;
        this.builder = null;
    }

    public <C> StringToByteArray(String name, RemoteActionCompatParcelizer<C, O> builder, SimpleClientKey<C> key) {
        this.name = name;
        this.builder = builder;
    }

    /** A connected client of the API. */
    public interface Client {
    }

    /** The options an API client is built with. */
    public interface Options {
    }

    /** Builds the API's clients (of type C) from its options (O). */
    public abstract static class RemoteActionCompatParcelizer<C, O> {
    }

    /** The key the API's clients are found under. */
    public static final class SimpleClientKey<C> {
    }
}
