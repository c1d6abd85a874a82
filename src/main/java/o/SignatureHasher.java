package o;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The hash o.TypedArrayWrapper compares a package signature by: SHA-256, in URL-safe Base64 without padding. */
final class SignatureHasher {
    private SignatureHasher() {
    }

    static java.lang.String hash(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
