/*
 * Single-method interface for any object that can hand out a WorkExecutor.
 */
package o;

public interface ExecutorSupplier {
    WorkExecutor getExecutor();
}
