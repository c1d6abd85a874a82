/*
 * Static helpers converting between a string and its Base64 form. They use UTF-8 for the text
 * bytes and Android's NO_WRAP flag, so encoded output has no line breaks.
 */
package com.welrador.dejapay.ktx;

import android.util.Base64;

import java.nio.charset.Charset;

import o.Charsets;
import o.Checks;

/**
 * Extension functions for encoding.
 */
public final class EncodersKt {
    /**
     * Decodes the Base64 text, then reads the bytes as UTF-8; for example, aGk= gives hi.
     * Android's Base64.decode throws IllegalArgumentException on bad input.
     */
    public static final String fromBase64(String $receiver) {
        Checks.checkNotNullParameter((Object) $receiver, "$this$fromBase64");
        byte[] bytes = Base64.decode($receiver, Base64.NO_WRAP);
        Checks.checkNotNullExpressionValue(bytes, "Base64.decode(this, Base64.NO_WRAP)");
        Charset forName = Charset.forName("UTF-8");
        Checks.checkNotNullExpressionValue(forName, "Charset.forName(\"UTF-8\")");
        return new String(bytes, forName);
    }

    /**
     * Inverse of fromBase64: hi encodes to aGk= with no trailing newline.
     */
    public static final String toBase64(String $receiver) {
        Checks.checkNotNullParameter((Object) $receiver, "$this$toBase64");
        byte[] bytes = $receiver.getBytes(Charsets.UTF_8);
        Checks.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        String encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP);
        Checks.checkNotNullExpressionValue(encodeToString, "Base64.encodeToString(th\u2026eArray(), Base64.NO_WRAP)");
        return encodeToString;
    }
}
