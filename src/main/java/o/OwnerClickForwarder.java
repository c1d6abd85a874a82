package o;

import android.view.View;
import app.ClickOwner;

public final class OwnerClickForwarder implements View.OnClickListener {
    private ClickOwner owner;

    public OwnerClickForwarder(ClickOwner clickOwner) {
        this.owner = clickOwner;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to the static handler with the owner captured at construction.
        ClickOwner.handleClick(this.owner);
    }
}
