/*
 * Reacts to a barcode reader service connecting or disconnecting. On disconnect it clears the
 * connection that BarcodeReader holds statically. On connect it configures the remote service and
 * then attaches a listener built from the owning BarcodeReader. Each step fetches the connection
 * again, so if the connection is cleared between steps, the later steps are skipped instead of
 * dereferenced.
 */
package o;

import android.os.RemoteException;
import android.util.Log;

public final class BarcodeReaderCallback implements BarcodeReaderConnection.Callback {

    /**
     * The owning scanner, used only to build the listener attached in onConnected.
     */
    private BarcodeReader outerContext;

    BarcodeReaderCallback(BarcodeReader scanner) {
        this.outerContext = scanner;
    }

    @Override
    public final void onDisconnected() {
        DebugTrace.trace();
        BarcodeReader.Session session = BarcodeReader.session;
        // After this, getConnection returns null, so every guarded step in onConnected does
        // nothing until a new connection is set.
        BarcodeReader.setConnection(null);
    }

    @Override
    public final void onConnected() {
        DebugTrace.trace();
        BarcodeReaderConnection barcodeReader = BarcodeReader.getConnection();
        if (barcodeReader != null) {
            try {
                // A failing remote call is logged and swallowed, so the following setup steps
                // still run.
                barcodeReader.service.setTimeout(30000);
            } catch (RemoteException exception) {
                Log.e("CtBarcodeReader", exception.toString());
            } catch (NullPointerException nullPointer) {
                Log.e("CtBarcodeReader", nullPointer.toString());
            }
        }
        BarcodeReaderConnection barcodeReader2 = BarcodeReader.getConnection();
        if (barcodeReader2 != null) {
            try {
                barcodeReader2.service.setCallback(null);
            } catch (RemoteException exception) {
                Log.e("CtBarcodeReader", exception.toString());
            } catch (NullPointerException nullPointer) {
                Log.e("CtBarcodeReader", nullPointer.toString());
            }
        }
        BarcodeReaderConnection barcodeReader3 = BarcodeReader.getConnection();
        if (barcodeReader3 != null) {
            BarcodeReader scanner = this.outerContext;
            // The listener is attached last, after the timeout and callback have been set on the
            // service.
            barcodeReader3.listener = BarcodeReader.listenerOf(scanner);
        }
    }
}
