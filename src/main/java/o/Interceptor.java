package o;

import java.io.IOException;

/** One step of an HTTP call: sees the request, passes it on through the chain, may change the response. */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        ChartValue request();

        Response proceed(ChartValue request) throws IOException;
    }
}
