/*
 * Builds the HTTP GET requests for the payment terminal and runs each one on an AsyncTask.
 * printout and sendTransaction append the URL-encoded command after a fixed cgi.html query key on
 * the configured base URL, while status queries a fixed host chosen by the production flag. Each
 * request is an HttpRequestTask wrapped in a WebRequest. execute() stores the callback and starts
 * the task, and doInBackground fetches the whole body. onPostExecute then reports, on the main
 * thread, either success with the status and body or failure with the exception.
 */
package com.welrador.dejapay.transports;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ZCreditWebPaymentClient implements WebPaymentApiClient {
    private final String baseUrl;
    private final boolean useProduction;
    private final int connectTimeout;
    private final int readTimeout;

    public ZCreditWebPaymentClient(String baseUrl, int connectTimeout, int readTimeout, boolean useProduction) {
        this.baseUrl = baseUrl;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.useProduction = useProduction;
    }

    /**
     * Reads 1024-byte chunks until end of stream, then decodes all the collected bytes at once so
     * a multi-byte character split across chunks still decodes correctly; an empty stream gives an
     * empty string.
     */
    public static String readFullyAsString(InputStream inputStream, String encoding) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = 0;
        while ((length = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }
        return baos.toString(encoding);
    }

    @Override
    public WebRequest<String> getIndex() {
        return null;
    }

    @Override
    public WebRequest<String> printout(String command) {
        String base = this.baseUrl + "/cgi.html?Printer=";
        try {
            // URLEncoder uses form encoding, so a space becomes + and & becomes %26; for example,
            // "a b&c" is sent as a+b%26c.
            command = URLEncoder.encode(command, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Should never get here
        }
        base += command;

        String url = Uri.parse(base).buildUpon().build().toString();

        return new WebRequest<>(new HttpRequestTask(url, connectTimeout, readTimeout));
    }

    @Override
    public WebRequest<String> sendTransaction(String command) {
        String base = this.baseUrl + "/cgi.html?TerminalTransaction=";
        try {
            command = URLEncoder.encode(command, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Should never get here
        }
        base += command;

        String url = Uri.parse(base).buildUpon().build().toString();

        return new WebRequest<>(new HttpRequestTask(url, connectTimeout, readTimeout));
    }


    @Override
    public WebRequest<String> status(String tpn) {
        // The host depends only on useProduction; baseUrl is not used for status checks.
        String statusUrl = "http://" + (useProduction ? "terminal-status.example" : "test.terminal-status.example") + "/spin/GetTerminalStatus";
        // appendQueryParameter encodes the TPN value itself, so no URLEncoder step is needed here.
        String url = Uri.parse(statusUrl)
                .buildUpon()
                .appendQueryParameter("tpn", tpn)
                .build()
                .toString();

        return new WebRequest<>(new HttpRequestTask(url, connectTimeout, readTimeout));
    }

    class HttpRequestTask extends AsyncTask<Void, Void, HttpResult> implements IWebClientRequest<String> {
        private final String url;
        private final int connectTimeout;
        private final int readTimeout;
        private HttpURLConnection connection;
        private IWebCallback<WebResponse<String>> callback;

        public HttpRequestTask(String url, int connectTimeout, int readTimeout) {
            this.url = url;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
        }

        @Override
        public void cancel() {
            // Dropping the callback first means onPostExecute reports nothing, even if the
            // background work has already finished.
            callback = null;
            // cancel(true) interrupts the background thread, and disconnecting the connection also
            // breaks a blocked read.
            cancel(true);
            if (connection != null) {
                connection.disconnect();
            }
        }

        @Override
        public void execute(IWebCallback<WebResponse<String>> callback) {
            this.callback = callback;

            // An AsyncTask can be executed only once, so every request needs its own
            // HttpRequestTask.
            super.execute();
        }

        @Override
        protected HttpResult doInBackground(Void... voids) {
            HttpResult result;
            try {
                URL url = new URL(this.url);

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Timeouts are held in seconds and converted to milliseconds here; for example,
                // 800 becomes 800000.
                connection.setConnectTimeout(this.connectTimeout * 1000);
                connection.setReadTimeout(this.readTimeout * 1000);

                try {
                    connection.connect();

                    // The body is read before the status code. For status 400 and above,
                    // HttpURLConnection throws from getInputStream, so such replies end in the
                    // catch below as failures with status 0.
                    String response = ZCreditWebPaymentClient.readFullyAsString(connection.getInputStream(), "UTF-8");
                    int statusCode = connection.getResponseCode();

                    result = new HttpResult(statusCode, response, null);

                } catch (Exception error) {
                    // Status 0 and an empty body mark a failed request; callers test for this with
                    // hasError().
                    result = new HttpResult(0, "", error);
                } finally {
                    // Runs whether or not reading succeeded, so the connection is released on
                    // every path once it has been opened.
                    connection.disconnect();
                }
            } catch (Exception error) {
                // Catches failures before connecting, such as a malformed URL or a connection that
                // is not HTTP.
                result = new HttpResult(0, "", error);
            }
            return result;
        }

        @Override
        protected void onPostExecute(HttpResult result) {
            // A null callback means the request was cancelled or never given a callback, so the
            // result is dropped.
            if (callback != null) {
                if (result.hasError()) {
                    this.callback.failure(result.exception);
                } else {
                    this.callback.success(new WebResponse<String>(result.statusCode, result.body));
                }
            }
        }
    }

    /**
     * Holds one outcome: either an exception with status 0 and an empty body, or no exception with
     * the real status and body.
     */
    static class HttpResult {

        private final int statusCode;
        private final String body;
        private final Exception exception;

        HttpResult(int statusCode, String body, Exception exception) {
            this.statusCode = statusCode;
            this.body = body;
            this.exception = exception;
        }

        boolean hasError() {
            return this.exception != null;
        }
    }
}
