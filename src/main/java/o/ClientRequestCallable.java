package o;

import java.util.concurrent.Callable;

final class ClientRequestCallable implements Callable<byte[]> {
    private final RequestOwner foreground;
    private final ZCreditWebPaymentClient client;
    private final java.lang.String text;

    ClientRequestCallable(RequestOwner foreground, ZCreditWebPaymentClient client, java.lang.String s) {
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
