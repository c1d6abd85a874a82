package o;

import android.view.MenuItem;

/** A menu item that also takes the support library's action provider. */
public interface MenuItemWrapper extends MenuItem {
    MenuItem setSupportActionProvider(MenuActionProvider provider);
}
