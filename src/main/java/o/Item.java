package o;

/** An element of a ParcelList. */
public interface Item {
}
