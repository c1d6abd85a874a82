package o;

/** Something with a lifecycle that observers are told about (androidx LifecycleOwner shape). */
public interface LifecycleSource extends ComponentLifecycleOwner {
}
