package app;

import o.EndIconHandler;
import o.IComm;

/**
 * An end-icon handler that, on setUp, clears the input layout's click listener, drawable and
 * content description, so no end icon remains.
 */
final class NoEndIconHandler extends EndIconHandler {
    NoEndIconHandler(IComm model) {
        super(model);
    }

    @Override // app.EndIconHandler
    public final void setUp() {
        this.inputLayout.setEndIconOnClickListener(null);
        this.inputLayout.setEndIconDrawable(null);
        this.inputLayout.setEndIconContentDescription(null);
    }
}
