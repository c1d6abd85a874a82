/*
 * Four levels (error, debug, verbose, warning), each with a plain and a Throwable-first overload;
 * callers pass %s-style messages filled from the trailing arguments.
 */
package com.welrador.dejapay;

/**
 * Logger the library writes to; FakeLogger is the default.
 */
public interface IDejaPayLogger {
    void e(String message, Object... objects);

    void e(Throwable throwable, String message, Object... objects);

    void d(String message, Object... objects);

    void d(Throwable throwable, String message, Object... objects);

    void v(String message, Object... objects);

    void v(Throwable throwable, String message, Object... objects);

    void w(String message, Object... objects);

    void w(Throwable throwable, String message, Object... objects);
}
