package app;

/**
 * Marks a class with a type argument that can be read back by reflection.
 */
interface TypeMarker<T> {
}
