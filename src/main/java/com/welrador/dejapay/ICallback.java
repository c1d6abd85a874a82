package com.welrador.dejapay;

/**
 * A single value handed back later, such as the transport state.
 */
public interface ICallback<T> {
    void call(T value);
}
