/*
 * A mutable holder for a user-input reply: the register, the typed text and the terminal's
 * message, each read and written through a plain getter and setter.
 */
package com.welrador.dejapay.models;

/**
 * The text the customer typed on the terminal.
 */
public class DejavooUserInputResponse {
    private String registerId;
    private String userInput;
    private String message;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getUserInput() {
        return userInput;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
