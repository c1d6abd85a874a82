package o;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * A temporary UI mode with its own title, subtitle, custom view and menu of actions.
 */
public abstract class ContextActionMode {
    /**
     * Caller-owned object; nothing in this class reads or writes it.
     */
    Object tag;
    /**
     * Written by setTitleOptional; a subclass that overrides isTitleOptional can read it.
     */
    boolean titleOptional;

    /**
     * Receives the lifecycle and item click events of a mode.
     */
    public static interface Callback {
        /**
         * Called when the mode is first created.
         *
         * @return true if the mode should be created
         */
        public boolean onCreateActionMode(ContextActionMode mode, Menu menu);

        /**
         * Called to refresh the mode's menu.
         *
         * @return true if the menu or mode was updated
         */
        public boolean onPrepareActionMode(ContextActionMode mode, Menu menu);

        /**
         * Called when a menu item of the mode is clicked.
         *
         * @return true if the click was handled
         */
        public boolean onActionItemClicked(ContextActionMode mode, MenuItem item);

        /**
         * Called when the mode is about to be destroyed.
         */
        public void onDestroyActionMode(ContextActionMode mode);
    }

    /**
     * Sets the title from a string resource.
     */
    public abstract void setTitle(int resId);

    /**
     * Sets the subtitle from a string resource.
     */
    public abstract void setSubtitle(int resId);

    /**
     * Sets the title text.
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Returns the current title.
     */
    public abstract CharSequence getTitle();

    /**
     * Returns the current subtitle.
     */
    public abstract CharSequence getSubtitle();

    /**
     * Sets the custom view displayed in this mode.
     */
    public abstract void setCustomView(View view);

    /**
     * Refreshes the mode's menu content.
     */
    public abstract void invalidate();

    /**
     * Returns the custom view previously set by {@link #setCustomView(View)}.
     */
    public abstract View getCustomView();

    /**
     * Only records the hint; nothing in this class changes what is displayed.
     */
    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    /**
     * Returns whether the title may be omitted; always false here.
     */
    public boolean isTitleOptional() {
        return false;
    }

    /**
     * Sets the subtitle text.
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Finishes and closes this mode.
     */
    public abstract void finish();

    /**
     * Returns a {@link MenuInflater} for this mode.
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Returns the menu of actions shown by this mode.
     */
    public abstract Menu getMenu();
}
