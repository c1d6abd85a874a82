/*
 * Holds one XML element as a name, a text value, an attribute map and a list of child elements,
 * and writes it back out as markup. asXmlString renders the attributes and then either escaped
 * text or, when the text is empty, each child in turn, recursing down the tree. getAttr and
 * getAttrInt read attributes with a fallback value. The constructor stores the given map and list
 * references, and the getters return them directly.
 */
package com.welrador.dejapay.terminals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class XmlField {
    private final String name;
    private String data;
    private final Map<String, String> attributes;
    private final List<XmlField> fields;

    public final String asXmlString() throws IOException {

        StringBuilder builder = new StringBuilder();
        builder.append("<" + name);
        Collection<String> attributeStrings = new ArrayList<String>(this.attributes.size());
        for (Map.Entry<String, String> entry : this.attributes.entrySet()) {
            // Each attribute gets a space before and after it. For example, key id with value a<b
            // renders as <tag id="a&lt;b" >, and two attributes end up separated by two spaces.
            String attr = ' ' + entry.getKey() + "=\"" + escape(entry.getValue()) + "\" ";
            attributeStrings.add(attr);
        }
        StringBuilder joined = new StringBuilder();
        for (String attr : attributeStrings) {
            joined.append(attr);
        }
        builder.append(joined.toString());
        builder.append(">");
        // Text and children are never both written. Non-empty data is escaped and emitted, and any
        // children are skipped.
        if (this.data.length() == 0) {
            Iterator<XmlField> iterator = fields.iterator();
            while (iterator.hasNext()) {
                XmlField xmlField = iterator.next();
                builder.append(xmlField.asXmlString());
            }
        } else {
            builder.append(escape(this.data));
            Intrinsics.checkNotNullExpressionValue(builder, "builder.append(data)");
        }
        builder.append("</" + name + '>');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
        return result;
    }

    public final String getAttr(String attrName, String defaultValue) {
        Intrinsics.checkNotNullParameter(attrName, "attrName");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // A key that is absent, or mapped to null, gives defaultValue.
        String attr = (String) attributes.get(attrName);
        return attr != null ? attr : defaultValue;
    }

    public final int getAttrInt(String attrName, int defaultValue) {
        Intrinsics.checkNotNullParameter(attrName, "attrName");
        // A missing attribute yields the default as text, which passes through the same parse and
        // comes back unchanged.
        String value = this.getAttr(attrName, String.valueOf(defaultValue));

        // Decimal parse with optional sign; any invalid character or overflow gives the default value.
        // The number is accumulated as a negative value to cover Integer.MIN_VALUE.
        int length = value.length();
        if (length == 0) {
            return defaultValue;
        }
        int index;
        boolean isNegative;
        int limit;
        char firstChar = value.charAt(0);
        // Only characters below '0' are checked as a sign. A lone '+' or '-', or any other such
        // character, returns the default.
        if (firstChar < '0') {
            if (length == 1) {
                return defaultValue;
            }
            index = 1;
            if (firstChar == '-') {
                isNegative = true;
                // Negative input may reach Integer.MIN_VALUE, while positive input stops at
                // -Integer.MAX_VALUE because the sign is flipped at the end.
                limit = Integer.MIN_VALUE;
            } else if (firstChar == '+') {
                isNegative = false;
                limit = -Integer.MAX_VALUE;
            } else {
                return defaultValue;
            }
        } else {
            index = 0;
            isNegative = false;
            limit = -Integer.MAX_VALUE;
        }

        final int limitForMaxRadix = -59652323;
        int limitBeforeMul = limitForMaxRadix;
        int result = 0;
        for (; index < length; index++) {
            // Any character that is not a decimal digit, such as a space or a dot, returns the
            // default.
            int digit = Character.digit(value.charAt(index), 10);
            if (digit < 0) {
                return defaultValue;
            }
            // When result first drops below the starting threshold, the threshold becomes limit /
            // 10 and is checked again. A later breach returns the default.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != limitForMaxRadix) {
                    return defaultValue;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return defaultValue;
                }
            }
            result *= 10;
            // Checks that subtracting the digit cannot pass limit. For "2147483648", result
            // reaches -2147483640 and limit + 8 is -2147483639, so the default is returned. With
            // "-2147483648" and limit MIN_VALUE the check passes and the result is -2147483648.
            if (result < limit + digit) {
                return defaultValue;
            }
            result -= digit;
        }
        // The magnitude was built as a negative number, so positive input is flipped back. For
        // example, "42" accumulates to -42 and returns 42.
        return isNegative ? result : -result;
    }

    public final Map<String, String> getAttributes() {
        return attributes;
    }

    public final String getData() {
        return data;
    }

    public final List<XmlField> getFields() {
        return fields;
    }

    public final String getName() {
        return name;
    }

    /**
     * Replaces the five XML special characters with entities. For example, Tom & "Jo" becomes Tom
     * &amp; &quot;Jo&quot;.
     */
    private static String escape(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Setting empty text makes asXmlString render the child list instead of text.
     */
    public final void setData(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        data = value;
    }

    public XmlField(String name, String data, Map<String, String> attributes, List<XmlField> fields) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.name = name;
        this.data = data;
        this.attributes = attributes;
        this.fields = fields;
    }

    // bits of mask mark the arguments that take their default values
    public XmlField(String name, String data, Map attributes, List fields, int mask, DefaultConstructorMarker marker) {
        // Bit 2 gives empty data, bit 4 a new LinkedHashMap and bit 8 a new ArrayList. No bit is
        // tested for name, so it is always used as passed.
        this(name, (mask & 2) != 0 ? "" : data, (mask & 4) != 0 ? (Map) (new LinkedHashMap()) : attributes, (mask & 8) != 0 ? (List) (new ArrayList()) : fields);
    }

}
