/*
 * Shows a menu's items as list rows, one row per item, and leaves out the menu's expanded item.
 * Each count or lookup reads the item list fresh from the menu. When refreshFirst is set it flags
 * action items first and uses the non-action items; otherwise it uses the visible items.
 * updateSelectedIndex records where the expanded item sits and runs at construction and on every
 * notifyDataSetChanged, so later positions shift past that item. getView inflates a row or reuses
 * one, turns on a group divider where the group id changes, and binds the item.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    // position of the menu's selected item, which is left out of the list; -1 if none
    private int selectedIndex = -1;
    private final boolean refreshFirst;
    boolean forceShowIcon;
    private final LayoutInflater inflater;
    public MenuBuilder menu;
    private final int itemLayoutRes;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean refreshFirst, int itemLayoutRes) {
        this.refreshFirst = refreshFirst;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateSelectedIndex();
    }

    @Override
    public final int getCount() {
        AbstractCollection items;
        if (refreshFirst) {
            MenuBuilder model = menu;
            model.flagActionItems();
            items = model.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        // With an item hidden the list is one row shorter: five items and selectedIndex 2 give a
        // count of 4.
        return selectedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public final Object getItem(int i) {
        return getMenuItem(i);
    }

    public final MenuItemImpl getMenuItem(int i) {
        AbstractList items;
        if (refreshFirst) {
            MenuBuilder model = menu;
            model.flagActionItems();
            items = model.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        int selected = selectedIndex;
        // Positions at or past the hidden item skip over it: with selectedIndex 2, position 1
        // reads item 1 and position 2 reads item 3.
        return (MenuItemImpl) items.get((selected >= 0 && i >= selected) ? i + 1 : i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(itemLayoutRes, viewGroup, false);
        }

        int groupId = getMenuItem(i).getGroupId();
        int previous = i - 1;
        // The first row has no row before it, so it is given its own group id and never shows a
        // divider.
        int previousGroupId = previous >= 0 ? getMenuItem(previous).getGroupId() : groupId;
        ListMenuItemView itemView =
                (ListMenuItemView) view;
        itemView.setGroupDividerEnabled(menu.isGroupDividerEnabled()
                && groupId != previousGroupId);
        MenuView.ItemView boundView = (MenuView.ItemView) view;
        if (forceShowIcon) {
            itemView.setForceShowIcon(true);
        }

        boundView.initialize(getMenuItem(i), 0);

        return view;
    }

    /**
     * Searches the non-action items for the expanded item by identity; if there is no expanded
     * item, or it is not in that list, the index falls through to -1 and no row is hidden.
     */
    private void updateSelectedIndex() {
        MenuItemImpl selected = menu.getExpandedItem();
        if (selected != null) {
            MenuBuilder model = menu;
            model.flagActionItems();
            ArrayList<MenuItemImpl> items = model.getNonActionItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if ((MenuItemImpl) items.get(i) == selected) {
                    selectedIndex = i;
                    return;
                }
            }
        }
        selectedIndex = -1;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputing before notifying means the list view reads counts and positions that match
        // the menu's current expanded item.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
