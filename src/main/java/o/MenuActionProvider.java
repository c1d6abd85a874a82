package o;

import android.content.Context;
import android.view.View;

/** Makes the action view of a menu item (the support library's action provider). */
public abstract class MenuActionProvider {
    private final Context context;

    public MenuActionProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View onCreateActionView();
}
