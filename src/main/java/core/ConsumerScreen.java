/*
 * Builds the consumer card in code: four text views, then a dial button and a documents button, in
 * one vertical layout. onCreate reads the single row whose consumer_id equals the "consumerId"
 * extra and copies its columns into the text views. The row's own id is kept in consumerRowId for
 * the documents dialog, and the dial button's listener receives this activity.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import o.ConsumerDocsFragment;
import o.DatabaseHelper;

/**
 * The card of one consumer of the store (extra "consumerId", its consumer_id): the name, the id, the
 * phone and the e-mail of the local consumers table; the phone is dialled (DialConsumerClickListener)
 * and the consumer's documents are listed (o.ConsumerDocsFragment).
 */
public class ConsumerScreen extends AppCompatActivity {

    /** name, consumer id, phone, e-mail */
    public TextView[] inputFields = new TextView[4];
    private String consumerRowId;

    public static String decodeString(char[] chars, int length) {
        return String.valueOf(chars);
    }

    public Activity getHostActivity() {
        return this;
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the AppCompat window and widgets are created
        // with it.
        setTheme(com.cydeno.mcr.R.style.Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i] = new TextView(this);
            layout.addView(inputFields[i]);
        }
        SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
        // With no "consumerId" extra, String.valueOf turns the null into the text "null", so the
        // query looks for that consumer_id; when no row matches, the fields stay empty and
        // consumerRowId stays null.
        try (Cursor cursor = db.rawQuery("SELECT id, name, consumer_id, phone, email FROM consumers WHERE consumer_id = ?",
                new String[] {String.valueOf(getIntent().getStringExtra("consumerId"))})) {
            if (cursor.moveToFirst()) {
                // Column 0 is the table's id, not consumer_id, and it is what the documents dialog
                // receives.
                consumerRowId = cursor.getString(0);
                for (int i = 0; i < inputFields.length; i++) {
                    // Offset by one because column 0 is the row id, so name, consumer_id, phone
                    // and email land in inputFields 0 to 3.
                    inputFields[i].setText(cursor.getString(i + 1));
                }
            }
        }
        Button dial = new Button(this);
        dial.setId(com.cydeno.mcr.R.id.consumer_dial);
        dial.setText(com.cydeno.mcr.R.string.consumer_dial);
        dial.setOnClickListener(new DialConsumerClickListener(this));
        layout.addView(dial);
        Button documents = new Button(this);
        documents.setId(com.cydeno.mcr.R.id.consumer_documents);
        documents.setText(com.cydeno.mcr.R.string.consumer_documents);
        documents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsumerDocsFragment docs = new ConsumerDocsFragment();
                // Read at click time, so the dialog gets null when the query found no row.
                docs.setConsumerRowId(consumerRowId);
                docs.show(getSupportFragmentManager(), "ConsumerDocsFragment");
            }
        });
        layout.addView(documents);
        setContentView(layout);
    }
}
