/*
 * Shows the current order as a plain list. Each order line becomes one text row built from its
 * description, quantity, price and total, and a last row holds the order total alone.
 */
package o;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** The cart that the grid opens (tag 303): the lines of the current order, with the total. */
public class CartScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentOrder order = OrderStore.getCurrentOrder();
        ArrayList<String> rows = new ArrayList<>();
        for (CurrentOrder.Line line : order.lines) {
            rows.add(line.description + "  " + line.quantity + " x " + line.price + " = " + line.total);
        }
        // The total row carries no label, only the number from getTotal.
        rows.add(String.valueOf(order.getTotal()));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
