/*
 * Two-valued enum whose constants PRIMARY and SECONDARY have ordinals 0 and 1.
 */
package terminal;

public enum FwtSetW {
    PRIMARY,
    SECONDARY;
}
