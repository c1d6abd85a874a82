package o;

public final class DocPrinterReleaseCallback implements ReleaseNotifier.ReleaseCallback {
    private DocPrinterSession owner;

    @Override // o.ReleaseNotifier.ReleaseCallback
    public final void onRelease() {
        DocPrinterSession optional = this.owner;
        optional.navigateUpStack = Boolean.FALSE;
        optional.reset();
    }

    public DocPrinterReleaseCallback(DocPrinterSession optional) {
        this.owner = optional;
    }
}
