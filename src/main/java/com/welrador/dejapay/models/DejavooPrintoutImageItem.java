/*
 * Printout item that renders raw image bytes, set through the builder, as a Base64 payload inside
 * IMG tags.
 */
package com.welrador.dejapay.models;

import android.util.Base64;

public class DejavooPrintoutImageItem implements IDejavooPrintoutItem {

    private final byte[] imageData;

    protected DejavooPrintoutImageItem(Builder builder) {
        this.imageData = builder.imageData;
    }

    @Override
    public String data() {
        // Without image bytes, data returns an empty string, so the item renders as nothing.
        if (imageData != null) {
            // Base64.DEFAULT inserts line breaks into long output, unlike NO_WRAP.
            String base64Image = Base64.encodeToString(imageData, Base64.DEFAULT);

            return String.format("<IMG>%s</IMG>", base64Image);
        }

        return "";
    }

    public static class Builder {

        private byte[] imageData;

        public Builder() {
        }

        public DejavooPrintoutImageItem build() {
            return new DejavooPrintoutImageItem(this);
        }

        public Builder image(byte[] imageData) {
            this.imageData = imageData;
            return this;
        }
    }
}
