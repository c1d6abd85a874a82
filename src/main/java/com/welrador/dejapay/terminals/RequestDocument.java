/*
 * Wraps the collected fields in a request envelope. The operation element comes first, followed by
 * every field in the order it was added.
 */
package com.welrador.dejapay.terminals;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RequestDocument extends SpinDocument {

    private final String operation;

    public RequestDocument(String operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.operation = operation;
    }

    public final String asRequest() throws IOException {

        StringBuilder builder = new StringBuilder();

        // Example: RequestDocument("printout") with add("version", 1) produces
        // <request><operation>printout</operation><version>1</version></request>.
        builder.append("<request>");
        builder.append("<operation>" + operation + "</operation>");
        for (XmlField xmlField : getFields()) {
            builder.append(xmlField.asXmlString());
        }
        builder.append("</request>");

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply {\n\u2026t>\")\n        }.toString()");

        return result;
    }
}
