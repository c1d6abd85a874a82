/*
 * Only the two error methods produce output: they format the message with String.format and write
 * it to android.util.Log under the tag DEJAPAY. Debug, verbose and warning calls are dropped.
 */
package com.welrador.dejapay;

import android.util.Log;

/**
 * Fake logger which is used by default
 */
public class FakeLogger implements IDejaPayLogger {

    @Override
    public void e(String message, Object... objects) {
        Log.e("DEJAPAY", String.format(message, objects));
    }

    @Override
    public void e(Throwable throwable, String message, Object... objects) {
        Log.e("DEJAPAY", String.format(message, objects), throwable);
    }

    /**
     * Dropped, so the terminal's debug traces of requests and replies stay silent until another
     * logger is set.
     */
    @Override
    public void d(String message, Object... objects) {
    }

    @Override
    public void d(Throwable throwable, String message, Object... objects) {
    }

    @Override
    public void v(String message, Object... objects) {
    }

    @Override
    public void v(Throwable throwable, String message, Object... objects) {
    }

    @Override
    public void w(String message, Object... objects) {
    }

    @Override
    public void w(Throwable throwable, String message, Object... objects) {
    }
}
