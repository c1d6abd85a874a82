/*
 * Single-method callback that hands one string result to its implementer.
 */
package o;

/**
 * String回调
 */
public interface StringCallback {
    void onResult(String value);
}
