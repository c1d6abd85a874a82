/*
 * Wraps another Source, passing that source's base to the superclass and forwarding each of the
 * five getters to the wrapped instance.
 */
package app;

class DelegatingSource extends SourceBase {

    /**
     * Set once in the constructor; every getter reads from it, so results follow whatever the
     * wrapped source returns at call time.
     */
    protected final Source delegate;

    DelegatingSource(Source source) {
        super(source.getBase());
        ((CommonSupport.Checks) null).checkNotNull(source);
        this.delegate = source;
    }

    public LocationRequest getLocationRequest() {
        return this.delegate.getLocationRequest();
    }

    public WebResponse getWebResponse() {
        return this.delegate.getWebResponse();
    }

    public ExtendMotionSpec getExtendMotionSpec() {
        return this.delegate.getExtendMotionSpec();
    }

    public ChipSpacing getChipSpacing() {
        return this.delegate.getChipSpacing();
    }

    public CloseIcon getCloseIcon() {
        return this.delegate.getCloseIcon();
    }
}
