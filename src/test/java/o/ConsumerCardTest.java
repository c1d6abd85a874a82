/*
 * Walks one flow through MainActivity and ConsumerScreen under Robolectric. Rows for a consumer,
 * one invoice and one invoice line are inserted straight into the SQLite tables. The sale keypad's
 * key tagged 300 then opens a consumer list, and its first item starts the consumer card. On the
 * card the test checks the phone field, the dial button, the documents fragment and the lines
 * dialog of a tapped document. The main looper is idled after each click so that dialogs,
 * fragments and started activities exist before they are read.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.mcr.home.MainActivity;

import core.ConsumerScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsumerCardTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    /**
     * Key 300, a consumer picked: the consumer's card opens; Call dials the phone, Documents lists the
     * consumer's stored invoices (price less discount), and a tapped document shows its lines.
     */
    @Test
    public void aPickedConsumerOpensItsCardWithItsDocuments() {
        // The mode preference is written before MainActivity is built, so the activity reads it
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("preferenceMCRMode", 0).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A separate DatabaseHelper writes the rows directly, without going through any sync path.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues consumer = new ContentValues();
        consumer.put("id", "row-7");
        // Rows take the retailer id from Session.retailerId() rather than a fixed number.
        consumer.put("retailerid", Session.retailerId());
        consumer.put("name", "Dana");
        consumer.put("consumer_id", "C7");
        consumer.put("phone", "0501234567");
        consumer.put("email", "dana@example.com");
        db.insert("consumers", null, consumer);
        ContentValues invoice = new ContentValues();
        invoice.put("id", "inv-1");
        invoice.put("retailerid", Session.retailerId());
        invoice.put("number", "1001");
        invoice.put("type", 0);
        invoice.put("date", "2026-03-01");
        // The invoice points at the consumer by its row id row-7 and also carries copies of the
        // consumer id and name.
        invoice.put("consumer_row_id", "row-7");
        invoice.put("consumer_id", "C7");
        invoice.put("consumer_name", "Dana");
        invoice.put("price", 50.0);
        // Price 50 less discount 5 gives the 45 the document item is expected to show.
        invoice.put("discount", 5.0);
        db.insert("Invoices", null, invoice);
        ContentValues line = new ContentValues();
        line.put("id", "line-1");
        // The line is tied to the invoice through invoice_row_id inv-1, and it appears in the
        // lines dialog after the document is tapped.
        line.put("invoice_row_id", "inv-1");
        line.put("alternate_name", "Bread");
        line.put("quantity", 2.0);
        line.put("total_price", 50.0);
        db.insert("OrderedItems", null, line);

        main.getFragmentManager().findFragmentByTag("SaleKeypadFragment").getView().findViewWithTag("300").performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog consumers = (AlertDialog) ShadowDialog.getLatestDialog();
        // The one consumer inserted above is expected at position 0.
        shadowOf(consumers.getListView()).performItemClick(0);
        ShadowLooper.idleMainLooper();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(ConsumerScreen.class.getName(), card.getComponent().getClassName());

        // The captured intent is used to build the card screen, since Robolectric records started
        // activities instead of launching them.
        ConsumerScreen screen = Robolectric.buildActivity(ConsumerScreen.class, card).setup().get();
        // inputFields[2] is the field expected to hold the phone.
        assertEquals("0501234567", screen.inputFields[2].getText().toString());
        // The dial intent is registered with the package manager, using the bare number as its
        // URI, so the screen's dial intent can resolve to an activity.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("0501234567"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        screen.findViewById(com.cydeno.mcr.R.id.consumer_dial).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());

        screen.findViewById(com.cydeno.mcr.R.id.consumer_documents).performClick();
        ShadowLooper.idleMainLooper();
        ConsumerDocsFragment docs = (ConsumerDocsFragment) screen.getSupportFragmentManager().findFragmentByTag("ConsumerDocsFragment");
        assertNotNull(docs);
        ListView list = docs.requireView().findViewById(com.cydeno.mcr.R.id.dpDocsListView);
        assertEquals(1, list.getAdapter().getCount());
        DocItem item = (DocItem) list.getAdapter().getItem(0);
        assertEquals("1001", item.invoiceNum);
        assertEquals(45.0, item.amount, 0.001);
        TextView title = docs.requireView().findViewById(com.cydeno.mcr.R.id.plsHistInfoDateTxtView);
        // The title joins the consumer's name and consumer id.
        assertEquals("Documents of Dana, C7", title.getText().toString());

        // The row view is built from the adapter and clicked to open the lines dialog.
        list.getAdapter().getView(0, null, list).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog lines = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, lines.getListView().getAdapter().getCount());
        // The dialog's single entry begins with the line's alternate name.
        assertEquals(true, lines.getListView().getAdapter().getItem(0).toString().startsWith("Bread"));
    }
}
