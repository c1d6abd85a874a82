/*
 * Implements an ActionMode on an ActionBarContextView. Title, subtitle and custom view calls are
 * forwarded to that bar. The menu is a MenuBuilder whose item selections and mode changes are
 * routed to the client's ActionMode.Callback. finish notifies onDestroyActionMode once, and
 * invalidate asks the client to prepare the menu again.
 */
package o;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarMenuWrapper extends ActionMode implements MenuBuilder.Callback
{
    private ActionBarContextView toolbar;
    /**
     * Set by the first finish call; later calls return without notifying the callback again.
     */
    private boolean menuPrepared;
    private ActionMode.Callback callback;
    private Context context;
    private WeakReference<View> customViewRef;
    private MenuBuilder menu;
    
    public ToolbarMenuWrapper(final Context context, final ActionBarContextView toolbar, final ActionMode.Callback callback) {
        this.context = context;
        this.toolbar = toolbar;
        this.callback = callback;
        final MenuBuilder menu = new MenuBuilder(toolbar.getContext());
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items with no setting of their own appear on
        // the bar when there is space.
        menu.setDefaultShowAsAction(1);
        this.menu = menu;
        // Menu item selections and mode changes come back through this wrapper's
        // MenuBuilder.Callback methods.
        this.menu.setCallback(this);
    }
    
    @Override
    public final void setTitle(final CharSequence title) {
        this.toolbar.setTitle(title);
    }
    
    @Override
    public final void setSubtitle(final CharSequence subtitle) {
        this.toolbar.setSubtitle(subtitle);
    }
    
    @Override
    public final void setTitle(final int resId) {
        // Resource ids resolve through the stored context, not the toolbar's context.
        this.toolbar.setTitle(this.context.getString(resId));
    }
    
    @Override
    public final void setSubtitle(final int resId) {
        this.toolbar.setSubtitle(this.context.getString(resId));
    }
    
    @Override
    public final void setTitleOptionalHint(final boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        this.toolbar.setTitleOptional(titleOptional);
    }
    
    @Override
    public final boolean isTitleOptional() {
        return this.toolbar.isTitleOptional();
    }
    
    @Override
    public final void setCustomView(final View customView) {
        this.toolbar.setCustomView(customView);
        // Held weakly so this mode does not keep a removed view alive; once the view is collected,
        // getCustomView returns null.
        WeakReference<View> customViewRef;
        if (customView != null) {
            customViewRef = new WeakReference<View>(customView);
        }
        else {
            customViewRef = null;
        }
        this.customViewRef = customViewRef;
    }
    
    @Override
    public final void invalidate() {
        // Re-runs the client's prepare step on the same MenuBuilder so the client can update items
        // in place.
        this.callback.onPrepareActionMode(this, this.menu);
    }
    
    @Override
    public final void finish() {
        if (!this.menuPrepared) {
            this.menuPrepared = true;
            // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, which reports the state change
            // to accessibility services before the client is told the mode is destroyed.
            this.toolbar.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }
    
    @Override
    public final Menu getMenu() {
        return this.menu;
    }
    
    @Override
    public final CharSequence getTitle() {
        return this.toolbar.getTitle();
    }
    
    @Override
    public final CharSequence getSubtitle() {
        return this.toolbar.getSubtitle();
    }
    
    @Override
    public final View getCustomView() {
        if (this.customViewRef != null) {
            return this.customViewRef.get();
        }
        return null;
    }
    
    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is created on each call and bound to the toolbar's context.
        return new SupportMenuInflater(this.toolbar.getContext());
    }
    
    @Override
    public final boolean onMenuItemSelected(final MenuBuilder menuModel, final MenuItem menuItem) {
        // The client's return value tells the menu whether the click was handled.
        return this.callback.onActionItemClicked(this, menuItem);
    }
    
    @Override
    public final void onMenuModeChange(final MenuBuilder menuModel) {
        // When the menu's mode changes, the client prepares the items again before the overflow
        // menu is shown.
        this.callback.onPrepareActionMode(this, this.menu);
        this.toolbar.showOverflowMenu();
    }
}
