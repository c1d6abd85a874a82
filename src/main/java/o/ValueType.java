/*
 * Two constants, DEFAULT and STRING, each with an empty body.
 */
package o;

public enum ValueType {
    DEFAULT {
    },
    STRING {
    }
}
