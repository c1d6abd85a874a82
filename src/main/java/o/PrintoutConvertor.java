/*
 * Declares one asynchronous operation that turns TelemetryData into an ApiTask with no result
 * value.
 */
package o;

public interface PrintoutConvertor {
    ApiTask<Void> read(TelemetryData source);
}
