package o;

/** The item type of o.KeyInfo. */
final class KeyEntry {
}
