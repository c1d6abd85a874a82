package o;

/** A feature that a PairFilter may find enabled. */
public enum Feature {
}
