package com.urovo.i9000s.api.emv;

/**
 * Stand-in for the Urovo i9000s EMV SDK (com.urovo.i9000s.api.emv, the terminal vendor's kernel binding; not served by any registry).
 * EmvListener: the object that the contact kernel reports to.
 */
public interface EmvListener {
}
