package app;

/** Base of the object helpers (Guava's ExtraObjectsMethodsForWeb shape); adds nothing itself. */
class ObjectsBase {
    ObjectsBase() {
    }
}
