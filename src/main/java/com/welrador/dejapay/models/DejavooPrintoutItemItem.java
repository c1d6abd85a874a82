/*
 * Renders one printout item as a self-closing <item> tag whose name, price, quantity and separate
 * attributes each appear only when set. Instances are made only through Builder.
 */
package com.welrador.dejapay.models;

import java.util.Locale;

public class DejavooPrintoutItemItem implements IDejavooPrintoutItem {

    private String name;
    private Double price;
    private float quantity;
    private Boolean separator;
    @Override
    public String data() {
        String data;
        // e.g. <item name="#75" price="250" separate="true"/>
        if(name != null) {
            // Builder sets name to "" by default, so name="" is written unless name(null) was
            // called.
            data = String.format("<item%s", String.format(" name=\"%s\"", name));
        } else {
            data = "<item";
        }
        if(price != null) {
            // Price becomes whole hundredths, adding 0.5 before the int cast truncates, e.g. 2.5 →
            // 250.5 → 250 and 0.126 → 13.1 → 13.
            data = data + String.format(" price=\"%d\"", (int)((price * 100) + 0.5));
        }
        if(quantity > 0.0) {
            // Locale.US keeps a dot as the decimal separator; 1.5 becomes "1.500". A quantity of
            // 0, the builder default, or below is left out.
            data = data + String.format(Locale.US, " quantity=\"%.3f\"", quantity);
        }
        // separator stays null unless Builder.separator was called, and the attribute is written
        // only for true.
        if(separator != null && separator) {
            data = data + " separate=\"true\"";
        }
        return data + "/>";
    }

    public static class Builder {
        private String name;
        private Double price;
        private float quantity;
        private Boolean separator;

        public Builder() {
            name = "";
            quantity = 0;
        }

        public DejavooPrintoutItemItem build() {
            return new DejavooPrintoutItemItem(this);
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder price(Double price) {
            this.price = price;
            return this;
        }

        public Builder quantity(float quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder separator(boolean separator) {
            this.separator = separator;
            return this;
        }
    }

    private DejavooPrintoutItemItem(Builder builder) {
        name = builder.name;
        price = builder.price;
        quantity = builder.quantity;
        separator = builder.separator;
    }
}
