/*
 * Describes where events go and how urgently: a backend name, a priority and an optional payload,
 * built through the abstract Builder.
 */
package o;

import android.util.Base64;

public abstract class TransportContext {
    @Override
    public final java.lang.String toString() {
        // A null payload prints as an empty string; otherwise it is Base64-encoded with flag 2,
        // Base64.NO_WRAP, so the text has no line breaks.
        return java.lang.String.format("TransportContext(%s, %s, %s)", new java.lang.Object[]{getBackendName(), getPriority(), getPayload() == null ? "" : Base64.encodeToString(getPayload(), 2)});
    }

    public abstract java.lang.String getBackendName();

    public abstract byte[] getPayload();

    public abstract TransportPriority getPriority();

    public abstract static class Builder {
        public abstract TransportContext build();

        public abstract Builder setBackendName(java.lang.String backendName);

        public abstract Builder setPayload(byte[] payload);

        public abstract Builder setPriority(TransportPriority priority);
    }
}
