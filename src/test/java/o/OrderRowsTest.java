/*
 * Fills the shown order's rows with two hand-built rows and renders them through ItemAdapter in a
 * plain activity. It checks the id, the unit label, the checked state and the price text. Row 0
 * has flags 0 and is not selected, and it gets the per-units label. Row 1 has flags 2 and is
 * selected, and it gets the per-weight label and a checked box. The rows are static state, so they
 * are cleared after the test.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydeno.mcr.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shown order's rows (o.OrderManager) in o.ItemAdapter: the unit label follows the weighed flag, a selected row is checked. */
@RunWith(RobolectricTestRunner.class)
public class OrderRowsTest {

    @After
    public void clearRows() {
        // Without this, the two rows added here would stay in the shared order for later tests.
        OrderManager.getCurrentOrder().rows.clear();
    }

    /**
     * Every row carries the same numbers: count 1, weight 0.5, sale amount 6.0, 12.0 per unit and
     * price text 12.00. Only the id, the flags and the selection differ.
     */
    private static OrderManager.OrderRow row(String shopId, int flags, boolean selected) {
        OrderManager.OrderRow row = new OrderManager.OrderRow();
        row.shopID = shopId;
        row.itemInfo = "";
        row.sale = "";
        row.saleText = "12.00";
        row.flags = flags;
        row.count = 1.0;
        row.weight = 0.5;
        row.saleAmount = 6.0;
        row.perUnit = 12.0;
        row.selected = selected;
        return row;
    }

    @Test
    public void weighedRowsShowTheWeightLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderManager.getCurrentOrder().rows.add(row("A1", 0, false));
        OrderManager.getCurrentOrder().rows.add(row("B2", 2, true));
        ItemAdapter adapter = new ItemAdapter(activity);
        assertEquals(2, adapter.getCount());
        // A bare parent for getView, so the rows inflate without a real list.
        FrameLayout parent = new FrameLayout(activity);

        View units = adapter.getView(0, null, parent);
        assertEquals("A1", ((TextView) units.findViewById(R.id.line_id)).getText().toString());
        assertEquals(activity.getText(R.string.perUnitsLabel).toString(),
                ((TextView) units.findViewById(R.id.order_item_unit_label)).getText().toString());

        View weighed = adapter.getView(1, null, parent);
        assertEquals(activity.getText(R.string.perWeightLabel).toString(),
                ((TextView) weighed.findViewById(R.id.order_item_unit_label)).getText().toString());
        assertTrue(((CheckBox) weighed.findViewById(R.id.line_check)).isChecked());
        assertEquals("12.00", ((TextView) weighed.findViewById(R.id.order_item_price)).getText().toString());
    }
}
