/*
 * Checks in the background whether an invoice with the given number exists for the session's
 * retailer by querying the invoices content provider, then reports an int status to the callback
 * on the main thread. Status 0 means a row matched; -1 means no row or no context; 1 means no
 * resolver, a null cursor or an exception. The nested runnable separately delivers a stored event
 * to a stored listener when run.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

public final class DocumentQueryTask extends AsyncTask<java.lang.String, Void, Integer> {

    /**
     * Receives the status in onPostExecute; the constructor rejects null.
     */
    private final Callback listener;
    private final Context context;

    public interface Callback {

        void onResult(int status);
    }

    public DocumentQueryTask(Context context, Callback listener) {
        Checks.checkParameterNotNull(listener, "listener");
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final Integer doInBackground(java.lang.String[] args) {
        java.lang.String[] params = args;
        // Only the first argument is read, as the document number.
        Checks.checkParameterNotNull(params, "params");
        AppLog.debug(true, "documentQueryDAO", "doInBackground");
        return getDocInfo(params[0]);
    }

    @Override
    public final void onPostExecute(Integer result) {
        // AsyncTask calls this on the main thread with the value doInBackground returned.
        int status = result.intValue();
        AppLog.debug(true, "documentQueryDAO", "onPostExecute");
        listener.onResult(status);
    }

    private final int getDocInfo(java.lang.String docNo) {

        AppLog.debug(true, "documentQueryDAO", "getDocInfo");
        if (this.context == null) {
            return -1;
        }
        try {
            java.lang.String[] colsRequested = {"Invoices.id", "Invoices.number"};
            java.lang.String selection = "Invoices.retailerid =? AND Invoices.number =? ";
            java.lang.String retailerId = java.lang.String.valueOf(SessionData.getRetailerId());

            java.lang.String[] selectionArgs = {retailerId, docNo};

            ContentResolver contentResolver = this.context.getContentResolver();

            // A missing resolver is handled like a null cursor and yields 1.
            Cursor cursor = contentResolver == null ? null : contentResolver.query(DbContract.Invoices.CONTENT_URI, colsRequested, selection, selectionArgs, null);

            if (cursor != null) {
                // An empty result gives -1 and any row gives 0; the cursor is closed on both paths
                // before returning.
                if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                    cursor.close();
                    return -1;
                } else {
                    cursor.close();
                    return 0;
                }
            } else {
                return 1;
            }
        } catch (Exception e) {
            AppLog.error(true, "documentQueryDAO", Checks.concat("search document query exception ", (Object) e.getMessage()));
            return 1;
        }

    }

    /**
     * Pairs a listener with its event so the call can be posted and run later; callback must be
     * set before run.
     */
    public static final class DispatchRunnable implements Runnable {
        public EventDispatcher.Listener callback;

        public EventDispatcher.Event argument;

        private DispatchRunnable() {
        }

        public DispatchRunnable(EventDispatcher.Listener listenerCallback, EventDispatcher.Event listenerArg) {
            this.callback = listenerCallback;
            this.argument = listenerArg;
        }

        @Override
        public final void run() {
            this.callback.onEvent(this.argument);
        }
    }
}
