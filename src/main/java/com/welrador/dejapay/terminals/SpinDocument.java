/*
 * Builds an ordered list of leaf XmlField children. Each typed add turns its value into text and
 * appends it, and a null value is skipped so no empty element appears. Subclasses read the list
 * through getFields.
 */
package com.welrador.dejapay.terminals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class SpinDocument {

    private final List<XmlField> fields = new ArrayList<XmlField>();

    public final void add(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (value != null) {
            // Mask 12 sets the 4 and 8 bits, so the field gets an empty LinkedHashMap of
            // attributes and an empty ArrayList of children.
            fields.add(new XmlField(tag, value, null, null, 12, null));
        }
    }

    public final void add(String tag, Integer value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (value != null) {
            add(tag, value.toString());
        }
    }

    public final void add(String tag, Boolean value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (value != null) {
            // A Boolean is written as the literal text true or false.
            add(tag, value ? "true" : "false");
        }
    }

    public final void add(String tag, BigDecimal value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (value != null) {
            add(tag, value.toString());
        }
    }

    public final void addFields(List<XmlField> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        fields.addAll(f);
    }

    protected final List<XmlField> getFields() {
        return fields;
    }
}
