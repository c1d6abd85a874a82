/*
 * Sends a wrapped Apache request through a fresh Android HTTP client from the factory on each
 * execute call, and returns a ResponseBody holding the whole response. Headers added through
 * addHeader before execute are sent with the request.
 */
package o;

import android.net.http.AndroidHttpClient;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.params.CoreProtocolPNames;

public final class HttpRequestExecutor implements HttpCall {
    HttpRequestBase request;
    private HttpClientFactory clientProvider;

    public HttpRequestExecutor(HttpRequestBase httpbase, HttpClientFactory provider)
    {
        request = httpbase;
        clientProvider = provider;
    }

    @Override
    public final ResponseReader execute() throws IOException
    {
        // Each call gets its own client, so the user agent is set again every time.
        AndroidHttpClient androidhttpclient = clientProvider.newClient();
        androidhttpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, UserAgentProvider.getUserAgent());
        ResponseBody mockhttpresponse;
        try
        {
            HttpResponse httpresponse = androidhttpclient.execute(request);
            mockhttpresponse = new ResponseBody(httpresponse);
        }
        
        finally
        {
            // The client can be closed here because the ResponseBody constructor has already read
            // the entity into memory. If execute throws, the client is still closed and the
            // exception propagates.
            androidhttpclient.close();
        }
		return mockhttpresponse;
    }

    @Override
    public final Header[] getHeaders()
    {
        return request.getAllHeaders();
    }

    @Override
    public final void addHeader(java.lang.String name, java.lang.String value)
    {
        request.addHeader(name, value);
    }
}
