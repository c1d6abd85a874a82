package app;

/** A function from one value to another (app.DefaultValueMapper). */
public interface Mapper {
    Object apply(Object input);
}
