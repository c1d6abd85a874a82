package o;

/** A request as its builder made it. */
final class TransportRequestImpl extends TransportRequest {
    private final TransportContext transportContext;
    private final java.lang.String backendName;
    private final TransportEvent<?> event;
    private final PayloadTransformer<?, byte[]> transformer;
    private final Encoding encoding;

    private TransportRequestImpl(TransportContext transportContext, java.lang.String backendName, TransportEvent<?> event,
            PayloadTransformer<?, byte[]> transformer, Encoding encoding) {
        this.transportContext = transportContext;
        this.backendName = backendName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public java.lang.String getBackendName() {
        return backendName;
    }

    @Override
    TransportEvent<?> getEvent() {
        return event;
    }

    @Override
    public Encoding getEncoding() {
        return encoding;
    }

    @Override
    PayloadTransformer<?, byte[]> getTransformer() {
        return transformer;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    static final class EventBuilder extends TransportRequest.Builder {
        private TransportContext transportContext;
        private java.lang.String backendName;
        private TransportEvent<?> event;
        private PayloadTransformer<?, byte[]> transformer;
        private Encoding encoding;

        @Override
        public TransportRequest build() {
            if (transportContext == null || backendName == null || event == null || transformer == null || encoding == null) {
                throw new IllegalStateException("Missing required properties");
            }
            return new TransportRequestImpl(transportContext, backendName, event, transformer, encoding);
        }

        @Override
        public EventBuilder setBackendName(java.lang.String backendName) {
            this.backendName = Checks.notNull(backendName);
            return this;
        }

        @Override
        EventBuilder setEncoding(Encoding encoding) {
            this.encoding = Checks.notNull(encoding);
            return this;
        }

        @Override
        EventBuilder setEvent(TransportEvent<?> event) {
            this.event = Checks.notNull(event);
            return this;
        }

        @Override
        EventBuilder setTransformer(PayloadTransformer<?, byte[]> transformer) {
            this.transformer = Checks.notNull(transformer);
            return this;
        }

        @Override
        public EventBuilder setTransportContext(TransportContext transportContext) {
            this.transportContext = Checks.notNull(transportContext);
            return this;
        }
    }
}
