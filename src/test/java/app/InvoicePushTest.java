package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import o.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ERP push (app.InvoicePushService) tells the user when an invoice can't be posted. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePushTest {

    /** A push that stops on what it reads is not left in the log alone: the user gets an error notice. */
    @Test
    public void aPushThatFailsLeavesAnErrorNotice() {
        Application app = RuntimeEnvironment.getApplication();
        new ContextHolder(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("prefSessionErpLink", "1 2 3 4 clerk secret C100 Main erp.example/odata/Priority").commit();

        InvoicePushService.start(app, "1,2,3,4,5,6,7,P1,Bread,2,4.0,0,8.0", "", "D1", 1);
        Intent work = shadowOf(app).getNextStartedService();
        Robolectric.buildService(InvoicePushService.class, work).create().get().onHandleWork(work);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
