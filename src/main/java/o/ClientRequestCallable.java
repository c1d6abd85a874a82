/*
 * Wraps one request for later execution: call() runs the service's readiness check, then passes
 * the stored EventData and string to the service's request handler and returns the bytes it
 * produces.
 */
package o;

import java.util.concurrent.Callable;

final class ClientRequestCallable implements Callable<byte[]> {
    private final MeasurementServiceHandler foreground;
    private final EventData client;
    private final java.lang.String text;

    ClientRequestCallable(MeasurementServiceHandler foreground, EventData client, java.lang.String s) {
        this.foreground = foreground;
        this.client = client;
        this.text = s;
    }

    @Override
    public final byte[] call() {
        foreground.service.checkReady();
        return foreground.service.getRequestHandler().execute(client, text);
    }
}
