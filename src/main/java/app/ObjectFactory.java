package app;

/** Makes a new, empty model object each time (the cloud client fills its fields from a row). */
public interface ObjectFactory {
    Object create();
}
