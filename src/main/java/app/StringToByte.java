package app;

/** Marks an API's options (app.EmptyOptions: an API that takes none). */
public interface StringToByte {
}
