/*
 * Declares a long-valued source with a count, a limit and reads.
 */
package o;

public interface CounterSource {
    long getCount();

    long getLimit();

    long read();
}
