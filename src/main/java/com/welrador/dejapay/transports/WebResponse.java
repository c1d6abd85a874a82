package com.welrador.dejapay.transports;

/**
 * HTTP status and body of a finished call.
 */
public class WebResponse<T> {
    private final int status;
    private final T data;

    public WebResponse(int status, T data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
