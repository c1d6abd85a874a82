/*
 * A mutable holder for a user-choice reply: the register, the selected choice as text and the
 * terminal's message, each read and written through a plain getter and setter.
 */
package com.welrador.dejapay.models;

/**
 * The choice the customer made on the terminal.
 */
public class DejavooUserChoiceResponse {
    private String registerId;
    private String userChoice;
    private String message;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getUserChoice() {
        return userChoice;
    }

    public void setUserChoice(String userChoice) {
        this.userChoice = userChoice;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
