/*
 * Deprecated printout item for a single text line. data wraps the text in a lowercase style tag
 * for each flag that is set and always encloses the result in a t tag. Values come from the
 * Builder, whose flags default to false and whose text has no default, and they are final once
 * built.
 */
package com.welrador.dejapay.models;

@Deprecated
public class DejavooPrintoutTextItem implements IDejavooPrintoutItem {
    private final boolean bold;
    private final boolean centered;
    private final boolean large;
    private final boolean condensed;
    private final boolean inverted;
    private final String text;

    @Override
    public String data() {
        // Tags nest in a fixed order: bold innermost, then centred, large, inverted and condensed,
        // with t outermost. For example, text Hi with bold and centred set gives
        // <t><c><b>Hi</b></c></t>.
        String data = text;

        if (bold) {
            data = String.format("<b>%s</b>", data);
        }

        if (centered) {
            data = String.format("<c>%s</c>", data);
        }

        if (large) {
            data = String.format("<lg>%s</lg>", data);
        }

        if (inverted) {
            data = String.format("<inv>%s</inv>", data);
        }

        if(condensed) {
            data = String.format("<cd>%s</cd>", data);
        }
        data = String.format("<t>%s</t>", data);
        return data;
    }

    public static class Builder {
        private boolean bold = false;
        private boolean centered = false;
        private boolean large = false;
        private boolean condensed = false;
        private boolean inverted = false;
        private String text;

        /**
         * build copies the current builder values, so one builder can produce several items.
         */
        public DejavooPrintoutTextItem build() {
            return new DejavooPrintoutTextItem(this);
        }

        public Builder isBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder isCentered(boolean centered) {
            this.centered = centered;
            return this;
        }

        public Builder isCondensed(boolean condensed) {
            this.condensed = condensed;
            return this;
        }

        public Builder isInverted(boolean inverted) {
            this.inverted = inverted;
            return this;
        }

        public Builder isLarge(boolean large) {
            this.large = large;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }
    }

    private DejavooPrintoutTextItem(Builder builder) {
        this.bold = builder.bold;
        this.centered = builder.centered;
        this.large = builder.large;
        this.condensed = builder.condensed;
        this.inverted = builder.inverted;
        this.text = builder.text;
    }
}
