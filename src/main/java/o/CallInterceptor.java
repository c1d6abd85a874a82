/*
 * Interceptor that opens a new stream from the chain's stream allocation and hands it, with the
 * current connection, on to the chain's proceed.
 */
package o;

import java.io.IOException;

public final class CallInterceptor implements Interceptor {
    private HttpClient client;

    public CallInterceptor(HttpClient httpClient) {
        this.client = httpClient;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The chain must be a RealInterceptorChain, or the cast fails.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        ChartValue request = realChain.request;
        StreamAllocation streamAllocation = realChain.streamAllocation;
        // The last newStream argument is true for every method except GET.
        return realChain.proceed(request, streamAllocation, streamAllocation.newStream(this.client, chain, !request.method.equals("GET")), streamAllocation.connection());
    }
}
