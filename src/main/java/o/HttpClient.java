package o;

/** The HTTP client whose calls an interceptor chain runs (o.CallInterceptor opens streams for it). */
public class HttpClient {
}
