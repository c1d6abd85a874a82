/*
 * A mutable result of a printout request holding the register, the terminal's two messages and a
 * result code, all written through plain setters.
 */
package com.welrador.dejapay.models;

/**
 * The terminal's answer to a printout: Succeded when its Message is "Success".
 */
public class DejavooPrintoutResponse {
    public enum ResultCode {
        Succeded,
        Failed
    }

    private String registerId;
    private String message;
    private String responseMessage;
    /**
     * Defaults to Failed, so a response whose code is never set reads as failed rather than
     * Succeded.
     */
    private ResultCode resultCode = ResultCode.Failed;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }
}
