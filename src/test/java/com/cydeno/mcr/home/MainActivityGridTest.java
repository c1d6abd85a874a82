package com.cydeno.mcr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cydeno.mcr.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import cloudstub.CloudBackend;
import o.ApiClient;
import o.CartScreen;
import o.CurrentOrder;
import o.DatabaseHelper;
import o.OrderStore;
import o.Session;
import o.SyncService;

/** The sale screen's item grid (o.MainActivity over o.ItemGridFragment): departments, sub-departments, taps, syncs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityGridTest {
    private static final int RETAILER = 7;

    @Before
    public void newSale() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(SyncService.PREF_RETAILER_ID, RETAILER).commit();
        CurrentOrder.reset();
    }

    @After
    public void endSale() {
        CurrentOrder.reset();
    }

    static void item(String id, String department, String subDepartment, String name, double price, int attribute) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("retailerid", Session.getRetailerId());
        values.put("shopid", "S" + id);
        values.put("department", department);
        values.put("subdepartment", subDepartment);
        values.put("name", name);
        values.put("price", price);
        values.put("attribute", attribute);
        DatabaseHelper.get(RuntimeEnvironment.getApplication()).upsert("catalogtableitems", values);
    }

    /** Puts a row into a table of the cloud stand-in (its REST insert). */
    static void cloudRow(String table, JSONObject row) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(ApiClient.URL_PROPERTY)
                + "/tables/" + table).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(row.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, connection.getResponseCode() / 100 * 100 + 1);
        connection.disconnect();
    }

    /** A full refresh from the cloud, as the sync service runs it. */
    static void sync(android.content.Context context) throws Exception {
        Bundle args = new Bundle();
        args.putBoolean(SyncService.EXTRA_FULL, true);
        Robolectric.buildService(SyncService.class, new Intent(context, SyncService.class)
                .putExtra(SyncService.EXTRA_TASK, SyncService.TASK_REFRESH).putExtra(SyncService.EXTRA_ARGS, args))
                .create().startCommand(0, 1);
    }

    /** Starts the app as a new user and chooses MCR Free. */
    static MainActivity startFree() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue(what + " " + lastState, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The names of the grid's cells, as its adapter binds them. */
    static String lastState = "";

    static String cells(GridView grid) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            text.append(((TextView) cell.findViewById(R.id.product_tip)).getText()).append(' ')
                    .append(((TextView) cell.findViewById(R.id.product_price)).getText()).append('|');
        }
        lastState = text.toString();
        return text.toString();
    }

    /** Taps the cell of an item as the grid shows it. */
    static void tapItem(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.contentEquals(((TextView) cell.findViewById(R.id.product_tip)).getText())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not in the grid");
    }

    static void tapToggle(ViewGroup bar, String name) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (name.contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not on the bar");
    }

    static String toggles(ViewGroup bar) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            text.append(((TextView) bar.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    /**
     * With departments and sub-departments on (the grid's department setting): Bakery shows its
     * sub-departments, Pastry leaves only Pastry's items with the bar still there, and a tap on
     * Croissant puts a Croissant line at its catalog price in the order. The cart key opens the cart.
     */
    @Test
    public void aTappedItemOfASubDepartmentGoesToTheOrder() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(2131821995), true).commit();
        item("1", "Bakery", "Bread", "Baguette", 6.0, 0);
        item("2", "Bakery", "Pastry", "Croissant", 9.5, 0);
        item("3", "Bakery", "Pastry", "Danish", 11.0, 0);
        item("4", "Dairy", "", "Milk", 5.0, 0);
        MainActivity activity = startFree();
        GridView grid = activity.findViewById(R.id.shell_7f09023d);
        ViewGroup departments = activity.findViewById(R.id.shell_7f0901ab);
        ViewGroup subDepartments = activity.findViewById(R.id.shell_7f0904cb);
        assertEquals("Bakery|Dairy|", toggles(departments));

        tapToggle(departments, "Bakery");
        waitFor("Bakery's first sub-department", () -> "Baguette 6.00|".equals(cells(grid)));
        assertEquals("Bread|Pastry|", toggles(subDepartments));

        tapToggle(subDepartments, "Pastry");
        waitFor("Pastry's items", () -> "Croissant 9.50|Danish 11.00|".equals(cells(grid)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shell_7f0904cc).getVisibility());
        assertEquals("Bread|Pastry|", toggles(subDepartments));

        tapItem(grid, "Croissant");
        CurrentOrder order = OrderStore.getCurrentOrder();
        assertEquals(1, order.lines.size());
        assertEquals("Croissant", order.lines.get(0).description);
        assertEquals(9.5, order.lines.get(0).price, 0.001);
        assertEquals(1.0, order.lines.get(0).quantity, 0.001);
        assertEquals(9.5, order.getTotal(), 0.001);

        activity.findViewById(R.id.grid_container).findViewWithTag("303").performClick();
        assertEquals(CartScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A sync that brings the catalog while the sale screen is open shows its items and departments there. */
    @Test
    public void theGridShowsTheItemsThatASyncBrings() throws Exception {
        CloudBackend backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        try {
            MainActivity activity = startFree();
            GridView grid = activity.findViewById(R.id.shell_7f09023d);
            waitFor("the empty catalog", () -> grid.getAdapter().getCount() == 0);

            cloudRow("CatalogTableItems", new JSONObject().put("retailerid", RETAILER)
                    .put("shopid", "7290001").put("name", "Milk").put("department", "Dairy").put("price", 6.5));
            sync(activity);

            waitFor("the synced item in the grid", () -> "Milk 6.50|".equals(cells(grid)));
            assertEquals("Dairy|", toggles(activity.findViewById(R.id.shell_7f0901ab)));
        } finally {
            backend.stop();
            System.clearProperty(ApiClient.URL_PROPERTY);
        }
    }
}
