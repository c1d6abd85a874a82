/*
 * Lists the two local payment applications, each with a numeric code and the intent action used to
 * launch it. The companion turns a code back into an application and falls back to DvAndroid when
 * no code matches.
 */
package com.welrador.dejapay.terminals;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Payment application on the terminal device that accepts local requests.
 *
 * code: numeric code of the application.
 * action: intent action used to call the application.
 */
public enum PaymentApp {

    Aura(1, "android.intent.action.dejavoo.ipos.CGI_LOCAL"),
    DvAndroid(2, "android.intent.action.dejavoo.dvandroid.CGI_LOCAL");

    public static final Companion Companion = new Companion(null);

    private final int code;
    private final String action;

    PaymentApp(int code, String action) {
        this.code = code;
        this.action = action;
    }

    public final String getAction() {
        return this.action;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Scans values() in declaration order. For example, fromCode(1) returns Aura, while
         * fromCode(7) matches nothing and returns DvAndroid.
         */
        public final PaymentApp fromCode(int code) {
            PaymentApp result = PaymentApp.DvAndroid;
            for (Object pp : values()) {
                PaymentApp ppApp = (PaymentApp) pp;
                if (ppApp.getCode() == code) {
                    result = ppApp;
                    break;
                }
            }

            return result;
        }

        /**
         * Takes an ignored marker and only delegates to the private constructor, which is how the
         * static Companion field is built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
