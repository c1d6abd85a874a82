package o;

final class DelegatingSignatureOperation extends SignatureOperation {
    private final SignatureOperation.Owner owner;

    @Override
    protected final void apply(final Output.Writer writer, final OperationContext context) {
        // The owner's handler is looked up on every call rather than stored in this object.
        this.owner.handler.handle(writer, context);
    }

    DelegatingSignatureOperation(final SignatureOperation.Owner owner, final OperationPart[] parts, final boolean b, final int n) {
        super(parts, b, n);
        this.owner = owner;
    }
}
