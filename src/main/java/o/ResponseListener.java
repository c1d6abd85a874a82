/*
 * Binder-style callback interface that delivers a response object, printout items and a boolean
 * status to its implementer.
 */
package o;

import android.os.IInterface;

/**
 * Dejavoo响应监听器
 */
public interface ResponseListener extends IInterface {
    void onResponse(DejavooResponseExtData dejavooResponseExtData);

    void onPrintout(DejavooPrintoutSeparatorItem printText);

    void onStatus(boolean status);
}
