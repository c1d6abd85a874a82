/*
 * Gson TypeToken subclass that keeps the List<CAPublicKey> generic type at runtime.
 */
package o;

import com.usdk.apiservice.aidl.emv.CAPublicKey;

import java.util.List;

final class CAPublicKeyListTypeToken extends com.google.gson.reflect.TypeToken<List<CAPublicKey>> {
    CAPublicKeyListTypeToken() {
    }
}
