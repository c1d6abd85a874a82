package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    // position of the menu's selected item, which is left out of the list; -1 if none
    private int selectedIndex = -1;
    private final boolean refreshFirst;
    boolean forceShowIcon;
    private final LayoutInflater inflater;
    public MenuModel menu;
    private final int itemLayoutRes;

    public MenuItemAdapter(MenuModel menu, LayoutInflater inflater, boolean refreshFirst, int itemLayoutRes) {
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
            MenuModel model = menu;
            model.refresh();
            items = model.refreshedItems;
        } else {
            items = menu.getItems();
        }
        return selectedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public final Object getItem(int i) {
        return getMenuItem(i);
    }

    public final MenuEntry getMenuItem(int i) {
        AbstractList items;
        if (refreshFirst) {
            MenuModel model = menu;
            model.refresh();
            items = model.refreshedItems;
        } else {
            items = menu.getItems();
        }
        int selected = selectedIndex;
        return (MenuEntry) items.get((selected >= 0 && i >= selected) ? i + 1 : i);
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
        int previousGroupId = previous >= 0 ? getMenuItem(previous).getGroupId() : groupId;
        MenuItemView itemView =
                (MenuItemView) view;
        itemView.setGroupDividerEnabled(menu.isGroupDividerEnabled()
                && groupId != previousGroupId);
        MenuViews.ItemView boundView = (MenuViews.ItemView) view;
        if (forceShowIcon) {
            itemView.setForceShowIcon(true);
        }

        boundView.bind(getMenuItem(i));

        return view;
    }

    private void updateSelectedIndex() {
        MenuEntry selected = menu.selectedItem;
        if (selected != null) {
            MenuModel model = menu;
            model.refresh();
            ArrayList<MenuEntry> items = model.refreshedItems;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if ((MenuEntry) items.get(i) == selected) {
                    selectedIndex = i;
                    return;
                }
            }
        }
        selectedIndex = -1;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
