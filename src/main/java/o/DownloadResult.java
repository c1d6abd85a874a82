/*
 * Lists five result constants: completion, three cancellation causes and an internal error. The
 * static block pairs integer codes 0 to 3 and Integer.MAX_VALUE with them in a HashMap.
 */
package o;

import java.util.HashMap;

public enum DownloadResult {
    Complete,
    CancelledByNetworkError,
    CancelledByAuthenticationError,
    CancelledByLocalStoreError,
    InternalError;

    DownloadResult() {
    }

    static {
        HashMap hashMap = new HashMap(4);
        hashMap.put(0, Complete);
        hashMap.put(1, CancelledByNetworkError);
        hashMap.put(2, CancelledByAuthenticationError);
        hashMap.put(3, CancelledByLocalStoreError);
        hashMap.put(Integer.MAX_VALUE, InternalError);
    }
}
