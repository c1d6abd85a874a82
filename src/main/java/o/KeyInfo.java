/*
 * Specializes ScanResultRaw to KeyEntry items and adds no members of its own.
 */
package o;

final class KeyInfo extends ScanResultRaw<KeyEntry> {
}
