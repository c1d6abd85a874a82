package o;

/**
 * The key of an API in a client's maps: the API it stands for.
 */
public final class ApiKey<O> {
    public final StringToByteArray api;

    public ApiKey(StringToByteArray api) {
        this.api = api;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApiKey && ((ApiKey<?>) o).api.name.equals(api.name);
    }

    @Override
    public int hashCode() {
        return api.name.hashCode();
    }
}
