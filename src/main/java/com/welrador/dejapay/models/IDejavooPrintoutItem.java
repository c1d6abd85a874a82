package com.welrador.dejapay.models;

/**
 * One line of a terminal printout, as the SPIN printer markup it stands for.
 */
public interface IDejavooPrintoutItem {
    String data();
}
