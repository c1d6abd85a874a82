package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

import java.util.ArrayList;

/** Lists a menu's items in the dialog o.DialogKeyListener shows (appcompat's ListMenuPresenter as the project keeps it). */
final class MenuListPresenter {
    final MenuBuilder menu;
    MenuAdapter adapter;
    MenuPresenter.Callback callback;

    MenuListPresenter(MenuBuilder menu) {
        this.menu = menu;
    }

    /** The menu closes: the callback is told. */
    void closeMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /** One row a menu item that is not shown as an action, with its title. */
    final class MenuAdapter extends BaseAdapter {
        private ArrayList<MenuItemImpl> items() {
            return menu.getNonActionItems();
        }

        @Override
        public int getCount() {
            return items().size();
        }

        @Override
        public MenuItemImpl getItem(int position) {
            return items().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            row.setText(getItem(position).getTitle());
            return row;
        }
    }
}
