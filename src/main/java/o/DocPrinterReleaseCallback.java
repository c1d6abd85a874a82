/*
 * On release, sets the owning PrinterActivity's navigateUpStack flag to false and then resets that
 * activity, in that order.
 */
package o;

public final class DocPrinterReleaseCallback implements ReleaseNotifier.ReleaseCallback {
    private PrinterActivity owner;

    @Override // o.ReleaseNotifier.ReleaseCallback
    public final void onRelease() {
        PrinterActivity optional = this.owner;
        optional.navigateUpStack = Boolean.FALSE;
        optional.reset();
    }

    public DocPrinterReleaseCallback(PrinterActivity optional) {
        this.owner = optional;
    }
}
