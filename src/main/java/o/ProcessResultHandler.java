/*
 * Callback with one method, through which a ProcessResult is passed to whoever handles it.
 */
package o;

public interface ProcessResultHandler {
    void handle(ProcessResult iPayNotifyRef);
}
