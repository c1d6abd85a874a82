package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import core.ConsumerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** A consumer's documents list, Print: the mail question's Cancel stops, OK asks print or send; Print prints, Send mails. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerDocsPrintTest {
    private static final String LIST = "Consumer open documents list";

    /** Presses the button and gives the dialog shown then. */
    private static android.app.Dialog press(android.app.Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancelStopsOkAsksAndPrintPrintsSendMails() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues consumer = new ContentValues();
        consumer.put("id", "row-8");
        consumer.put("retailerid", Session.retailerId());
        consumer.put("name", "Noa");
        consumer.put("consumer_id", "C8");
        consumer.put("email", "noa@example.com");
        db.insert("consumers", null, consumer);
        ContentValues invoice = new ContentValues();
        invoice.put("id", "inv-8");
        invoice.put("retailerid", Session.retailerId());
        invoice.put("number", "1008");
        invoice.put("type", 0);
        invoice.put("date", "2026-03-02");
        invoice.put("consumer_row_id", "row-8");
        invoice.put("consumer_id", "C8");
        invoice.put("price", 30.0);
        db.insert("Invoices", null, invoice);

        // the consumer's card, as the sale screen opens it (ConsumerCardTest), and its Documents
        ConsumerScreen screen = Robolectric.buildActivity(ConsumerScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumerScreen.class).putExtra("consumerId", "C8")).setup().get();
        screen.findViewById(com.cydeno.mcr.R.id.consumer_documents).performClick();
        ShadowLooper.idleMainLooper();
        ConsumerDocsFragment docs = (ConsumerDocsFragment) screen.getSupportFragmentManager().findFragmentByTag("ConsumerDocsFragment");
        android.view.View print = docs.requireView().findViewById(com.cydeno.mcr.R.id.dpPrintBtn);

        print.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(com.cydeno.mcr.R.string.zdoc_mail_cancel), question.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertSame(question, press(question, AlertDialog.BUTTON_NEGATIVE));
        assertNull(screen.getFragmentManager().findFragmentByTag(LIST));

        print.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog choice = (AlertDialog) press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(screen.getString(com.cydeno.mcr.R.string.consumer_docs_print), choice.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        press(choice, AlertDialog.BUTTON_POSITIVE);
        setIndeterminateDrawable printed = (setIndeterminateDrawable) screen.getFragmentManager().findFragmentByTag(LIST);
        assertNotNull(printed);
        // print mode (2), with no mail step
        assertEquals(2, (int) ReflectionHelpers.getField(printed, "layoutMode"));
        assertNull(printed.listener);
        printed.dismiss();
        ShadowLooper.idleMainLooper();

        print.performClick();
        ShadowLooper.idleMainLooper();
        choice = (AlertDialog) press(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(screen.getString(com.cydeno.mcr.R.string.consumer_docs_send), choice.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        press(choice, AlertDialog.BUTTON_NEGATIVE);
        setIndeterminateDrawable mailed = (setIndeterminateDrawable) screen.getFragmentManager().findFragmentByTag(LIST);
        // a PDF (mode 1) that goes to the consumer's mail when it is ready
        assertEquals(1, (int) ReflectionHelpers.getField(mailed, "layoutMode"));
        assertNotNull(mailed.listener);
    }

    /** A document stored without a date still stands in the consumer's list (and so in its report). */
    @Test
    public void aDocumentWithoutADateIsListed() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues consumer = new ContentValues();
        consumer.put("id", "row-9");
        consumer.put("retailerid", Session.retailerId());
        consumer.put("name", "Dan");
        consumer.put("consumer_id", "C9");
        db.insert("consumers", null, consumer);
        ContentValues invoice = new ContentValues();
        invoice.put("id", "inv-9");
        invoice.put("retailerid", Session.retailerId());
        invoice.put("number", "1009");
        invoice.put("type", 0);
        invoice.put("consumer_row_id", "row-9");
        invoice.put("price", 30.0);
        db.insert("Invoices", null, invoice);

        ConsumerScreen screen = Robolectric.buildActivity(ConsumerScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumerScreen.class).putExtra("consumerId", "C9")).setup().get();
        screen.findViewById(com.cydeno.mcr.R.id.consumer_documents).performClick();
        ShadowLooper.idleMainLooper();
        ConsumerDocsFragment docs = (ConsumerDocsFragment) screen.getSupportFragmentManager().findFragmentByTag("ConsumerDocsFragment");
        // an empty list closes the dialog
        assertNotNull(docs);
        android.widget.ListView list = docs.requireView().findViewById(com.cydeno.mcr.R.id.dpDocsListView);
        assertEquals(1, list.getAdapter().getCount());
    }
}
