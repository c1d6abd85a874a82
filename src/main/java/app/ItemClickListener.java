package app;

import android.view.View;

/** A tap on an item row of app.ItemListFragment: the fragment takes it. */
final class ItemClickListener implements View.OnClickListener {
    private final ItemListFragment fragment;

    ItemClickListener(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
