/*
 * Bundles a zai value, an int and a GoogleApi instance into one immutable holder whose constructor
 * stores each argument as given, without checks.
 */
package o;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.zai;

public final class SmartCardReaderOperationResult {
    public final int value;
    public final zai signatureResult;
    public final GoogleApi<?> util;

    public SmartCardReaderOperationResult(final zai signatureResult, final int value, final GoogleApi<?> util) {
        this.signatureResult = signatureResult;
        this.value = value;
        this.util = util;
    }
}
