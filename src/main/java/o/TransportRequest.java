/*
 * Bundles what delivering one event needs: backend name, event, encoding, payload transformer and
 * transport context, assembled through the Builder.
 */
package o;

abstract class TransportRequest {
    public abstract java.lang.String getBackendName();

    /**
     * The event and transformer getters are package-private, so only code in package o reads them.
     */
    abstract TransportEvent<?> getEvent();

    public abstract Encoding getEncoding();

    abstract PayloadTransformer<?, byte[]> getTransformer();

    public abstract TransportContext getTransportContext();

    public abstract static class Builder {
        public abstract TransportRequest build();

        public abstract Builder setBackendName(java.lang.String backendName);

        /**
         * Encoding, event and transformer setters are package-private; outside the package only
         * backend name and context can be set.
         */
        abstract Builder setEncoding(Encoding encoding);

        abstract Builder setEvent(TransportEvent<?> event);

        abstract Builder setTransformer(PayloadTransformer<?, byte[]> transformer);

        public abstract Builder setTransportContext(TransportContext transportContext);
    }
}
