/*
 * Renders one printout line as printer markup: centre, left and right text segments, wrapped in
 * tags for bold, large, inverted and condensed. Instances come either from the static factories,
 * which fill one or two positions and pass "" for the rest, or from Builder, whose defaults are
 * empty strings and false flags. Blank segments are skipped in data(), and each segment's text
 * goes through escape.
 */
package com.welrador.dejapay.models;

public class DejavooPrintoutLineItem implements IDejavooPrintoutItem {
    private final boolean bold;
    private final boolean large;
    private final boolean condensed;
    private final boolean inverted;

    final String left;
    final String right;
    final String center;

    /**
     * # must be replaced before %, because the entity for % itself contains #. In the other order
     * "%" would become "&&#35;37;".
     */
    private String escape(String in) {
        String out = in
                .replace("#", "&#35;")
                .replace("%", "&#37;");
        return out;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The factory flag order is large, inverted, condensed, bold, which matches the positional
     * constructor, not the field declaration order.
     */
    public static DejavooPrintoutLineItem center(String center, boolean large, boolean inverted, boolean condensed, boolean bold) {
        return new DejavooPrintoutLineItem("", "", center, large, inverted, condensed, bold);
    }
    public static DejavooPrintoutLineItem left(String left, boolean large, boolean inverted, boolean condensed, boolean bold) {
        return new DejavooPrintoutLineItem(left, "", "", large, inverted, condensed, bold);
    }
    public static DejavooPrintoutLineItem leftRight(String left, String right, boolean large, boolean inverted, boolean condensed, boolean bold) {
        return new DejavooPrintoutLineItem(left, right, "", large, inverted, condensed, bold);
    }
    public static DejavooPrintoutLineItem right(String right, boolean large, boolean inverted, boolean condensed, boolean bold) {
        return new DejavooPrintoutLineItem("", right, "", large, inverted, condensed, bold);
    }

    /**
     * A null or zero-length string counts as empty.
     */
    private boolean isEmptyText(String text) {
        return text == null || text.length() == 0;
    }

    @Override
    public String data() {
        // Segments are always written in the order C, L, R, whatever was set; e.g.
        // leftRight("Total", "#5", ...) gives "<L>Total</L><R>&#35;5</R>".
        String data = "";

        if(!isEmptyText(center)) {
            data += String.format("<C>%s</C>", escape(center));
        }
        if(!isEmptyText(left)) {
            data += String.format("<L>%s</L>", escape(left));
        }
        if(!isEmptyText(right)) {
            data += String.format("<R>%s</R>", escape(right));
        }
        // Bold wraps innermost, then large, inverted and condensed outermost; with every flag and
        // centre "Hi" the result is "<CD><INV><LG><B><C>Hi</C></B></LG></INV></CD>". Flags apply
        // even when every segment is blank, giving e.g. "<B></B>".
        if (bold) {
            data = String.format("<B>%s</B>", data);
        }
        if (large) {
            data = String.format("<LG>%s</LG>", data);
        }

        if (inverted) {
            data = String.format("<INV>%s</INV>", data);
        }

        if(condensed) {
            data = String.format("<CD>%s</CD>", data);
        }
        return data;
    }

    public static class Builder {
        /**
         * Unset positions stay "" and so are skipped by data(); setters also accept null, which
         * isEmptyText treats the same way.
         */
        private String left = "";
        private String right = "";
        private String center = "";
        private boolean large = false;
        private boolean inverted = false;
        private boolean condensed = false;
        private boolean bold = false;

        /**
         * Private, so builders come only from builder().
         */
        private Builder() {
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setCenter(String center) {
            this.center = center;
            return this;
        }

        public Builder setCondensed(boolean condensed) {
            this.condensed = condensed;
            return this;
        }

        public Builder setInverted(boolean inverted) {
            this.inverted = inverted;
            return this;
        }

        public Builder setLarge(boolean large) {
            this.large = large;
            return this;
        }

        public Builder setLeft(String left) {
            this.left = left;
            return this;
        }

        public Builder setRight(String right) {
            this.right = right;
            return this;
        }

        public DejavooPrintoutLineItem build() {
            return new DejavooPrintoutLineItem(this);
        }
    }

    /**
     * Used by the static factories; arguments are positional, so swapping two booleans at a call
     * site compiles but changes the formatting.
     */
    private DejavooPrintoutLineItem(String left, String right, String center, boolean large, boolean inverted, boolean condensed, boolean bold) {
        this.left = left;
        this.right = right;
        this.center = center;
        this.bold = bold;
        this.large = large;
        this.condensed = condensed;
        this.inverted = inverted;
    }

    private DejavooPrintoutLineItem(Builder builder) {
        this.left = builder.left;
        this.right = builder.right;
        this.center = builder.center;
        this.bold = builder.bold;
        this.large = builder.large;
        this.condensed = builder.condensed;
        this.inverted = builder.inverted;
    }
}
