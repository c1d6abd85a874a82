package o;

/** The primary and secondary addresses an o.BaseRequest goes to (Azure StorageUri); no member of it is read here. */
public final class Scheduler {
}
