/*
 * Builds GET requests against the terminal's web server. Transaction and printout payloads go
 * URL-encoded in the query string of /cgi.html under TerminalTransaction or Printer; status uses
 * /GetTerminalStatus?tpn=, and getIndex fetches /index.html. Each request runs on a
 * WifiGetRequestTask, an AsyncTask wrapped in a WebRequest. The background thread returns a
 * WifiRawResponse, and the main thread converts it into success or failure on the stored callback.
 * Timeouts are given in seconds and multiplied by 1000.
 */
package com.welrador.dejapay.transports;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WifiWebPaymentApiClient implements WebPaymentApiClient {
    private final String baseUrl;
    private final int connectTimeout;
    private final int readTimeout;

    public WifiWebPaymentApiClient(String baseUrl, int connectTimeout, int readTimeout) {
        this.baseUrl = baseUrl;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    public WebRequest<String> getIndex() {
        return new WebRequest<>(new WifiGetRequestTask(
                this.baseUrl + "/index.html",
                this.connectTimeout,
                this.readTimeout));
    }

    @Override
    public WebRequest<String> printout(String payload) {
        Uri uri = Uri.parse(this.baseUrl + "/cgi.html")
                .buildUpon()
                .appendQueryParameter("Printer", payload)
                .build();

        return new WebRequest<>(new WifiGetRequestTask(uri.toString(), this.connectTimeout, this.readTimeout));
    }

    @Override
    public WebRequest<String> sendTransaction(String payload) {
        Uri uri = Uri.parse(this.baseUrl + "/cgi.html")
                .buildUpon()
                .appendQueryParameter("TerminalTransaction", payload)
                .build();

        return new WebRequest<>(new WifiGetRequestTask(uri.toString(), this.connectTimeout, this.readTimeout));
    }

    @Override
    public WebRequest<String> status(String tpn) {
        Uri uri = Uri.parse(this.baseUrl + "/GetTerminalStatus")
                .buildUpon()
                .appendQueryParameter("tpn", tpn)
                .build();

        return new WebRequest<>(new WifiGetRequestTask(uri.toString(), this.connectTimeout, this.readTimeout));
    }

    /**
     * A non-null exception marks failure, with status 0 and body "".
     */
    static class WifiRawResponse {
        private final Exception exception;
        private final int statusCode;
        private final String body;

        public WifiRawResponse(int statusCode, String body, Exception exception) {
            this.statusCode = statusCode;
            this.body = body;
            this.exception = exception;
        }

        public boolean hasError() {
            return this.exception != null;
        }
    }

    class WifiGetRequestTask extends AsyncTask implements IWebClientRequest<String> {
        private final String url;
        private final int connectTimeout;
        private final int readTimeout;

        private IWebCallback<WebResponse<String>> callback;

        /**
         * Held so that cancel can disconnect it from another thread and interrupt a blocked
         * connect or read.
         */
        private HttpURLConnection connection;

        public WifiGetRequestTask(String url, int connectTimeout, int readTimeout) {
            this.url = url;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
        }

        @Override
        public void cancel() {
            // Clearing the callback first means that no result is delivered after a cancel.
            this.callback = null;
            super.cancel(true);
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }

        @Override
        public void execute(final IWebCallback<WebResponse<String>> callback) {
            this.callback = callback;
            // One execute per task instance, as AsyncTask requires.
            super.execute(new Void[0]);
        }

        @Override
        protected void onPostExecute(final Object result) {
            WifiRawResponse raw = (WifiRawResponse) result;
            // A cancelled task has a null callback, so its result is dropped.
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
                this.connection.setConnectTimeout(this.connectTimeout * 1000);
                this.connection.setReadTimeout(this.readTimeout * 1000);

                try {
                    this.connection.connect();
                    // Statuses of 400 and above make this throw, so they surface as failures with
                    // status 0.
                    final InputStream inputStream = this.connection.getInputStream();
                    String responseBody = WifiWebPaymentApiClient.readFullyAsString(inputStream, "UTF-8");
                    int responseCode = this.connection.getResponseCode();
                    return new WifiRawResponse(responseCode, responseBody, null);
                }
                catch (Exception e) {
                    return new WifiRawResponse(0, "", e);
                }
                finally {
                    // The connection is released on every path once the body has been read.
                    this.connection.disconnect();
                }

            }
            catch (Exception e) {
                return new WifiRawResponse(0, "", e);
            }
        }
    }

    private static ByteArrayOutputStream readAll(final InputStream inputStream)
            throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];

        // Reads up to 1024 bytes at a time until end of stream (-1).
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
        // The whole body is decoded at once, so characters that span chunk edges are not split.
        return readAll(inputStream).toString(encoding);
    }
}
