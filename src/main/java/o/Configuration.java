package o;

/** Camera configuration: options named by id, each with its value class. */
public interface Configuration {
    interface Option<T> {
        java.lang.String getId();

        Class<T> getValueClass();

        Object getToken();
    }
}
