package o;

import android.content.Context;
import android.widget.FrameLayout;

/** The scanner's camera view with its viewfinder, handed to a BarcodeViewCallback. */
public class CompoundBarcodeView extends FrameLayout {
    public CompoundBarcodeView(Context context) {
        super(context);
    }
}
