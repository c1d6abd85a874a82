package com.cydeno.mcr.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cydeno.mcr.R;

import o.CartScreen;
import o.DatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityGridTest {

    private static void item(String id, String department, String name, double price) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("department", department);
        values.put("subdepartment", "");
        values.put("name", name);
        values.put("price", price);
        DatabaseHelper.get(RuntimeEnvironment.getApplication()).upsert("catalogtableitems", values);
    }

    private static String cells(GridView grid) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            text.append(grid.getAdapter().getItem(i)).append('|');
        }
        return text.toString();
    }

    /** The catalogue's items show in the grid; a department key leaves only that department's items; the cart key opens the cart. */
    @Test
    public void catalogueItemsShowInTheGridByDepartment() {
        item("1", "Bakery", "Bread", 7.5);
        item("2", "Dairy", "Milk", 5);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        GridView grid = activity.findViewById(R.id.grid_items);
        assertEquals("Bread\n7.50|Milk\n5.00|", cells(grid));
        LinearLayout departments = activity.findViewById(R.id.grid_department_bar);
        assertEquals("Dairy", ((Button) departments.getChildAt(1)).getText().toString());
        departments.getChildAt(1).performClick();
        assertEquals("Milk\n5.00|", cells(grid));
        activity.findViewById(R.id.grid_container).findViewWithTag("303").performClick();
        assertEquals(CartScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
