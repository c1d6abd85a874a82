package o;

/** The generic base that o.KeyInfo specialises for its items. */
class ScanResultRaw<T> {
}
