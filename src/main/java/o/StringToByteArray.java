package o;

/**
 * An API of the Play services client (GMS Api shape): its name, the client it connects through
 * and the options it is built with.
 */
public final class StringToByteArray {
    public final String name;

    public StringToByteArray(String name) {
        this.name = name;
    }

    /** A connected client of the API. */
    public interface Client {
    }

    /** The options an API client is built with. */
    public interface Options {
    }
}
