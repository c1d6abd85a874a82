package core;

import android.view.Menu;
import android.view.MenuItem;

/** An action mode of the support action bar (appcompat's ActionMode shape). */
public abstract class SupportActionMode {
    public abstract void finish();

    /** Told of the mode's life and its menu clicks. */
    public interface ModeCallback {
        boolean onCreateActionMode(SupportActionMode mode, Menu menu);

        boolean onPrepareActionMode(SupportActionMode mode, Menu menu);

        boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

        void onDestroyActionMode(SupportActionMode mode);
    }
}
