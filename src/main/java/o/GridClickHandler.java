package o;

import android.view.View;

/** A tap on an item cell of the grid: the grid adds its item to the order. */
public final class GridClickHandler implements View.OnClickListener {
    private final ItemGridFragment grid;

    public GridClickHandler(ItemGridFragment grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View cell) {
        grid.onItemClick(cell);
    }
}
