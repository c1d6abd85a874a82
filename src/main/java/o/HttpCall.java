package o;

import java.io.IOException;

import org.apache.http.Header;

/** One HTTP request to be sent (o.HttpRequestExecutor): its headers, and its response once executed. */
public interface HttpCall {
    ResponseReader execute() throws IOException;

    Header[] getHeaders();

    void addHeader(java.lang.String name, java.lang.String value);
}
