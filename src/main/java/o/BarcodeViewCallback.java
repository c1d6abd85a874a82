/*
 * Callback contract through which a CompoundBarcodeView instance is handed to an implementer.
 */
package o;

public interface BarcodeViewCallback
{

    public abstract void setBarcodeView(CompoundBarcodeView barcodeview);
}
