package com.welrador.dejapay;

import android.util.Base64;

/**
 * Base64 for binary SPIN fields (signature, tethering message). Encoded text may hold line breaks.
 */
class Base64Coder {
    String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
