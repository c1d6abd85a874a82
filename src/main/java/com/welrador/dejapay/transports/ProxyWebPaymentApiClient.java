/*
 * Builds HTTP requests to the proxy backend, each run on its own AsyncTask with HttpURLConnection
 * and wrapped in a WebRequest. getIndex and status are GET requests; printout and sendTransaction
 * POST the payload as a UTF-8 body to /Printer or /Transaction. A task's execute stores the
 * callback and starts the AsyncTask. doInBackground returns a ProxyRawResponse holding either the
 * status and body or an exception, and onPostExecute turns it into success or failure on the main
 * thread. Timeouts are given in seconds and multiplied by 1000, and cancelling clears the callback
 * so that no result is delivered.
 */
package com.welrador.dejapay.transports;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProxyWebPaymentApiClient implements WebPaymentApiClient {
    private final String baseUrl;
    private final int connectTimeout;
    private final int readTimeout;

    public ProxyWebPaymentApiClient(String baseUrl, int connectTimeout, int readTimeout) {
        this.baseUrl = baseUrl;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    public WebRequest<String> getIndex() {
        return new WebRequest<>(new ProxyGetRequestTask(
                this.baseUrl + "/index.html",
                this.connectTimeout,
                this.readTimeout));
    }

    @Override
    public WebRequest<String> printout(String payload) {
        // buildUpon().build() adds nothing, so the URL is just baseUrl + "/Printer"; the payload
        // travels in the POST body.
        Uri uri = Uri.parse(this.baseUrl + "/Printer")
                .buildUpon()
                .build();

        return new WebRequest<>(new ProxyPostRequestTask(
                uri.toString(),
                payload,
                this.connectTimeout,
                this.readTimeout));
    }

    @Override
    public WebRequest<String> sendTransaction(String payload) {
        Uri uri = Uri.parse(this.baseUrl + "/Transaction")
                .buildUpon()
                .build();

        return new WebRequest<>(new ProxyPostRequestTask(uri.toString(), payload, this.connectTimeout, this.readTimeout));
    }

    @Override
    public WebRequest<String> status(String tpn) {
        Uri uri = Uri.parse(this.baseUrl + "/GetTerminalStatus")
                .buildUpon()
                .appendQueryParameter("tpn", tpn)
                .build();

        return new WebRequest<>(new ProxyGetRequestTask(uri.toString(), this.connectTimeout, this.readTimeout));
    }

    /**
     * Carries the background result to onPostExecute. A non-null exception marks failure, and then
     * the status is 0 and the body is "".
     */
    static class ProxyRawResponse {
        private final Exception exception;
        private final int statusCode;
        private final String body;

        public ProxyRawResponse(int statusCode, String body, Exception exception) {
            this.statusCode = statusCode;
            this.body = body;
            this.exception = exception;
        }

        public boolean hasError() {
            return this.exception != null;
        }
    }

    /**
     * A raw AsyncTask, so its parameters and result are Object and onPostExecute has to cast the
     * result back to ProxyRawResponse.
     */
    class ProxyGetRequestTask extends AsyncTask implements IWebClientRequest<String> {
        private final String url;
        private final int timeout;

        private IWebCallback<WebResponse<String>> callback;

        /**
         * Kept in a field so that cancel, called from another thread, can disconnect it and
         * unblock a connect or read in progress.
         */
        private HttpURLConnection connection;
        private final int readTimeout;

        public ProxyGetRequestTask(String url, int timeout, int readTimeout) {
            this.url = url;
            this.timeout = timeout;
            this.readTimeout = readTimeout;
        }

        @Override
        public void cancel() {
            // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute; clearing
            // the callback first also drops any result that would still arrive.
            this.callback = null;
            super.cancel(true);
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }

        @Override
        public void execute(final IWebCallback<WebResponse<String>> callback) {
            this.callback = callback;
            // AsyncTask allows one execute per instance, which is why each API call builds a fresh
            // task.
            super.execute(new Void[0]);
        }

        @Override
        protected void onPostExecute(final Object result) {
            ProxyRawResponse raw = (ProxyRawResponse) result;
            // A null callback means the task was cancelled, and the result is discarded.
            if (this.callback != null) {
                if (raw.hasError()) {
                    this.callback.failure(raw.exception);
                    return;
                }
                this.callback.success(new WebResponse<String>(raw.statusCode, raw.body));
            }
        }

        @Override
        protected Object doInBackground(final Object[] args) {
            try {
                URL obj = new URL(this.url);
                this.connection = (HttpURLConnection) obj.openConnection();
                this.connection.setRequestMethod("GET");
                // Seconds to milliseconds, so 800 becomes 800000.
                this.connection.setConnectTimeout(this.timeout * 1000);
                this.connection.setReadTimeout(this.readTimeout * 1000);

                try {
                    this.connection.connect();
                    // HttpURLConnection throws here for statuses of 400 and above. Those responses
                    // therefore reach the catch and are reported as failures with status 0, not as
                    // successes carrying their code.
                    final InputStream inputStream = this.connection.getInputStream();
                    String responseBody = ProxyWebPaymentApiClient.readFullyAsString(inputStream, "UTF-8");
                    int responseCode = this.connection.getResponseCode();
                    return new ProxyRawResponse(responseCode, responseBody, null);
                }
                catch (Exception e) {
                    return new ProxyRawResponse(0, "", e);
                }
                finally {
                    // Runs after both success and failure; the body has already been read in full
                    // by then.
                    this.connection.disconnect();
                }

            }
            catch (Exception e) {
                // The outer catch covers a malformed URL or an openConnection failure and returns
                // the same failure shape.
                return new ProxyRawResponse(0, "", e);
            }
        }
    }

    class ProxyPostRequestTask extends AsyncTask implements IWebClientRequest<String> {
        private final String url;
        private final String body;
        private final int connectTimeout;
        private final int readTimeout;

        private IWebCallback<WebResponse<String>> callback;

        private HttpURLConnection connection;
        private OutputStream outputStream;

        public ProxyPostRequestTask(String url, String body, int connectTimeout, int readTimeout) {
            this.url = url;
            this.body = body;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
        }

        @Override
        public void cancel() {
            this.callback = null;
            super.cancel(true);
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }

        @Override
        public void execute(final IWebCallback<WebResponse<String>> callback) {
            this.callback = callback;
            super.execute(new Void[0]);
        }

        @Override
        protected void onPostExecute(final Object result) {
            ProxyRawResponse raw = (ProxyRawResponse) result;
            if (this.callback != null) {
                if (raw.hasError()) {
                    this.callback.failure(raw.exception);
                    return;
                }
                this.callback.success(new WebResponse<String>(raw.statusCode, raw.body));
            }
        }

        @Override
        protected Object doInBackground(final Object[] args) {
            try {
                URL obj = new URL(this.url);
                this.connection = (HttpURLConnection) obj.openConnection();
                this.connection.setRequestMethod("POST");
                this.connection.setConnectTimeout(this.connectTimeout * 1000);
                this.connection.setReadTimeout(this.readTimeout * 1000);
                this.connection.setDoInput(true);
                this.connection.setDoOutput(true);

                try {
                    // getOutputStream connects implicitly, so the body is written before the
                    // explicit connect() below, which then has no further effect.
                    this.outputStream = this.connection.getOutputStream();
                    final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    writer.write(this.body);
                    writer.flush();
                    writer.close();
                    this.outputStream.close();

                    this.connection.connect();
                    final InputStream inputStream = this.connection.getInputStream();
                    String responseBody = ProxyWebPaymentApiClient.readFullyAsString(inputStream, "UTF-8");
                    int responseCode = this.connection.getResponseCode();
                    return new ProxyRawResponse(responseCode, responseBody, null);
                }
                catch (Exception e) {
                    return new ProxyRawResponse(0, "", e);
                }
                finally {
                    this.connection.disconnect();
                }

            }
            catch (Exception e) {
                return new ProxyRawResponse(0, "", e);
            }
        }
    }

    private static ByteArrayOutputStream readAll(final InputStream inputStream)
            throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];

        // Copies in chunks of up to 1024 bytes until read returns -1. For example, 2500 bytes
        // arriving in full chunks take reads of 1024, 1024 and 452.
        for (int length = 0; (length = inputStream.read(buffer)) != -1; ) {
            baos.write(buffer, 0, length);
        }
        return baos;
    }

    public static byte[] readFullyAsBytes(final InputStream inputStream)
            throws IOException {
        return readAll(inputStream).toByteArray();
    }

    public static String readFullyAsString(final InputStream inputStream, final String encoding)
            throws IOException {
        // Decoding the whole buffer at once keeps multi-byte UTF-8 characters that span chunk
        // edges intact.
        return readAll(inputStream).toString(encoding);
    }
}
