package o;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogProviderTest {

    private static void item(SQLiteDatabase db, String id, String department, int deleted) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("retailerid", 7);
        row.put("shopid", id);
        row.put("name", "item " + id);
        row.put("department", department);
        row.put("deleted", deleted);
        db.insert("catalogtableitems", null, row);
    }

    @Test
    public void theDepartmentsAreTheGroupsOfTheItemsLeftInTheCatalog() {
        CatalogProvider provider = Robolectric.setupContentProvider(CatalogProvider.class, "com.cydeno.mcr.catalog");
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        item(db, "1", "Fruit", 0);
        item(db, "2", "Fruit", 0);
        item(db, "3", "Bakery", 0);
        item(db, "4", "Toys", 1);
        List<String> departments = new ArrayList<>();
        try (Cursor cursor = provider.query(CatalogContract.CatalogTableItems.DEPARTMENT_URI,
                new String[] {"department"}, null, null, "department")) {
            while (cursor.moveToNext()) {
                departments.add(cursor.getString(0));
            }
        }
        assertEquals(java.util.Arrays.asList("Bakery", "Fruit"), departments);
    }

    @Test
    public void aShopIdAppendedToTheItemsUriQueriesThatShopsItem() {
        CatalogProvider provider = Robolectric.setupContentProvider(CatalogProvider.class, "com.cydeno.mcr.catalog");
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        item(db, "1", "Fruit", 0);
        item(db, "2", "Bakery", 0);
        try (Cursor cursor = provider.query(android.content.ContentUris.withAppendedId(DbContract.CatalogItems.CONTENT_URI, 2),
                new String[] {"name"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("item 2", cursor.getString(0));
        }
    }

    @Test
    public void theOrderedItemsAreJoinedWithTheirInvoices() {
        CatalogProvider provider = Robolectric.setupContentProvider(CatalogProvider.class, "com.cydeno.mcr.catalog");
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues invoice = new ContentValues();
        invoice.put("id", "inv-1");
        invoice.put("number", "101");
        db.insert("Invoices", null, invoice);
        ContentValues line = new ContentValues();
        line.put("id", "line-1");
        line.put("invoice_row_id", "inv-1");
        line.put("alternate_name", "Bread");
        db.insert("OrderedItems", null, line);
        try (Cursor cursor = provider.query(DbContract.InvoiceItems.CONTENT_URI,
                new String[] {"Invoices.number", "OrderedItems.alternate_name"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("101", cursor.getString(0));
            assertEquals("Bread", cursor.getString(1));
        }
    }
}
