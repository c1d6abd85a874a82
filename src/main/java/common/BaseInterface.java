package common;

/** Base of the extended interfaces; declares nothing itself. */
public interface BaseInterface {
}
