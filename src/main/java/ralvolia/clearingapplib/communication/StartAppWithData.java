package ralvolia.clearingapplib.communication;

import android.app.Activity;
import android.os.AsyncTask;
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
        // The task polls until the service is bound, so it runs on the pool rather than holding up
        // the app's other serial tasks.
        new ClearingTask(this, getApplicationContext(), getIntent()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
