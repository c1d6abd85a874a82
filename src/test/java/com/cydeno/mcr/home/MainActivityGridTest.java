package com.cydeno.mcr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cydeno.mcr.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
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
import o.SyncService;
import scalestub.ShekelScale;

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
        // an order put on hold would come back in the next test's sale
        o.PendingOrder.process();
        CurrentOrder.reset();
    }

    static void item(String id, String department, String subDepartment, String name, double price, int attribute) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("retailerid", RETAILER);
        values.put("shopid", "S" + id);
        values.put("department", department);
        values.put("subdepartment", subDepartment);
        values.put("name", name);
        values.put("price", price);
        values.put("attribute", attribute);
        DatabaseHelper.get(RuntimeEnvironment.getApplication()).upsert("catalogtableitems", values);
    }

    /** Puts a row into a table of the cloud stand-in (its REST insert). */
    public static void cloudRow(String table, JSONObject row) throws Exception {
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
    public static void sync(android.content.Context context) throws Exception {
        Bundle args = new Bundle();
        args.putBoolean(SyncService.EXTRA_FULL, true);
        Robolectric.buildService(SyncService.class, new Intent(context, SyncService.class)
                .putExtra(SyncService.EXTRA_TASK, SyncService.TASK_REFRESH).putExtra(SyncService.EXTRA_ARGS, args))
                .create().startCommand(0, 1);
    }

    /** Starts the app as a new user and chooses MCR Free. */
    public static MainActivity startFree() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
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

    /** The names of the bar's buttons that show as selected. */
    static String checked(ViewGroup bar) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((ToggleButton) bar.getChildAt(i)).isChecked()) {
                text.append(((TextView) bar.getChildAt(i)).getText()).append('|');
            }
        }
        return text.toString();
    }

    /**
     * With departments and sub-departments on (the grid's department setting): Bakery shows its
     * sub-departments, Pastry leaves only Pastry's items with the bar still there (Pastry alone
     * selected on it), and a tap on Croissant puts a Croissant line at its catalog price in the order.
     * The cart key opens the cart.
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

        // an odd counter took the branch that left the first button (Bread) checked beside Pastry
        ReflectionHelpers.setStaticField(o.MainActivity.class, "tokenSlot", 1);
        tapToggle(subDepartments, "Pastry");
        waitFor("Pastry's items", () -> "Croissant 9.50|Danish 11.00|".equals(cells(grid)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shell_7f0904cc).getVisibility());
        assertEquals("Bread|Pastry|", toggles(subDepartments));
        assertEquals("Pastry|", checked(subDepartments));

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

    private static void editTexts(View view, java.util.List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Add item: "Falafel", 18.00 → the grid shows Falafel; the key opens the dialog again after it. */
    @Test
    public void anAddedItemShowsInTheGrid() throws Exception {
        item("1", "Dairy", "", "Milk", 5.0, 0);
        MainActivity activity = startFree();
        GridView grid = activity.findViewById(R.id.shell_7f09023d);
        waitFor("the items", () -> "Milk 5.00|".equals(cells(grid)));

        activity.findViewById(R.id.grid_container).findViewWithTag("302").performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        editTexts(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText("Falafel");
        fields.get(2).setText("18.00");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        waitFor("the added item", () -> "Falafel 18.00|Milk 5.00|".equals(cells(grid)));

        activity.findViewById(R.id.grid_container).findViewWithTag("302").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The Order key's question: closing it (Edit) keeps the order, Discard empties it, Save keeps it on hold. */
    @Test
    public void theOrderDialogsAnswersDoWhatTheySay() throws Exception {
        item("2", "Bakery", "", "Croissant", 9.5, 0);
        MainActivity activity = startFree();
        GridView grid = activity.findViewById(R.id.shell_7f09023d);
        waitFor("the items", () -> "Croissant 9.50|".equals(cells(grid)));
        View orderKey = activity.findViewById(R.id.grid_container).findViewWithTag("300");
        CurrentOrder order = OrderStore.getCurrentOrder();

        tapItem(grid, "Croissant");
        orderKey.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.order_update_dialog_save_button),
                question.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        question.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, order.lines.size());

        orderKey.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(order.lines.isEmpty());
        assertEquals(null, OrderStore.pending());

        tapItem(grid, "Croissant");
        orderKey.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(order.lines.isEmpty());
        assertEquals("Croissant", OrderStore.pending().lines.get(0).description);
        assertEquals(9.5, OrderStore.pending().getTotal(), 0.001);
    }

    private static PipedInputStream fromScale;
    private static PipedOutputStream toScale;

    /** The BT578's serial link as Robolectric's Bluetooth shadows give it: its streams lead to the stand-in scale. */
    @Implements(BluetoothSocket.class)
    public static class ScaleSocketShadow extends ShadowBluetoothSocket {
        @Implementation
        protected InputStream getInputStream() {
            return fromScale;
        }

        @Implementation
        protected OutputStream getOutputStream() {
            return toScale;
        }
    }

    /**
     * With the Bluetooth scale chosen in the settings and 1.25 kg on its pan, a tap on a weighed item
     * (attribute bit 2) puts 1.25 of it in the order.
     */
    @Test
    @Config(shadows = ScaleSocketShadow.class)
    public void aWeighedItemTakesTheWeightOnTheScale() throws Exception {
        ShekelScale scale = new ShekelScale();
        PipedInputStream fromApp = new PipedInputStream();
        toScale = new PipedOutputStream(fromApp);
        fromScale = new PipedInputStream();
        scale.attach(fromApp, new PipedOutputStream(fromScale));
        scale.setLoad(1.25);
        System.setProperty("mcr.scale.serial", "/nonexistent/scale");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(2131821933), "BT578 00:11:22:33:44:66").commit();
        item("5", "Deli", "", "Olives", 40.0, 2);
        try {
            MainActivity activity = startFree();
            GridView grid = activity.findViewById(R.id.shell_7f09023d);
            waitFor("the items", () -> "Olives 40.00|".equals(cells(grid)));

            tapItem(grid, "Olives");
            CurrentOrder order = OrderStore.getCurrentOrder();
            waitFor("the weighed line", () -> !order.lines.isEmpty());
            assertEquals("Olives", order.lines.get(0).description);
            assertEquals(1.25, order.lines.get(0).quantity, 0.0005);
            assertEquals(50.0, order.getTotal(), 0.01);
        } finally {
            System.clearProperty("mcr.scale.serial");
        }
    }
}
