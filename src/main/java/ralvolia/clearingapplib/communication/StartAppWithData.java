package ralvolia.clearingapplib.communication;

import android.app.Activity;
import android.os.Bundle;

import o.ClearingTask;

/**
 * The clearing library's entry: another app starts it with the amount (EXTRA_TEXT) and the
 * requester's details; o.ClearingTask binds the clearing service, fills the transaction and opens
 * the next screen.
 */
public class StartAppWithData extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ClearingTask(this, getApplicationContext(), getIntent()).execute();
    }
}
