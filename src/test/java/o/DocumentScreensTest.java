package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.DocumentFragment;
import app.ReportScreen;

/** The document screens, started by their intents: the document viewer and the sale's document screen. */
@RunWith(RobolectricTestRunner.class)
public class DocumentScreensTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    /** The viewer shows the page it is started with; Print hands it to the print service; Close ends the screen. */
    @Test
    public void theDocumentViewerShowsAndPrintsItsPage() {
        // the viewer waits for its page before it prints (setting prefWaitForPageLoad, read through the
        // app's context as the home screen keeps it from the app's start)
        new ContextHolder(RuntimeEnvironment.getApplication());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prefWaitForPageLoad", true).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportScreen.class).setData(Uri.parse("file:///android_asset/www/document_format.htm"));
        ReportScreen screen = Robolectric.buildActivity(ReportScreen.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        DocumentFragment viewer = (DocumentFragment) screen.getFragmentManager().findFragmentByTag("DocumentFragment");
        android.view.ViewGroup page = viewer.getView().findViewById(0x7f09028e);
        WebView web = (WebView) page.getChildAt(0);
        assertEquals("file:///android_asset/www/document_format.htm", Shadows.shadowOf(web).getLastLoadedUrl());

        viewer.getView().findViewById(0x7f090133).performClick();
        // the page finishes loading: the print asked for goes out
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/www/document_format.htm");
        // the page goes to Android's print service (which this host lacks: it says so in the log)
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("PrintManager").size());
        viewer.getView().findViewById(0x7f0903e2).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Without waiting for its page, a Print tapped while the page loads goes out when the page is shown. */
    @Test
    public void theDocumentViewerPrintsWhenItsPageIsShown() {
        new ContextHolder(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportScreen.class).setData(Uri.parse("file:///android_asset/www/document_format.htm"));
        ReportScreen screen = Robolectric.buildActivity(ReportScreen.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        DocumentFragment viewer = (DocumentFragment) screen.getFragmentManager().findFragmentByTag("DocumentFragment");
        WebView web = (WebView) ((android.view.ViewGroup) viewer.getView().findViewById(0x7f09028e)).getChildAt(0);
        viewer.getView().findViewById(0x7f090133).performClick();
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/www/document_format.htm");
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("PrintManager").size());
    }

    /** The screen's refresh shows its page again in its viewer. */
    @Test
    public void theRefreshedViewerShowsItsPageAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportScreen.class).setData(Uri.parse("file:///android_asset/www/document_format.htm"));
        ReportScreen screen = Robolectric.buildActivity(ReportScreen.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        DocumentFragment viewer = (DocumentFragment) screen.getFragmentManager().findFragmentByTag("DocumentFragment");
        WebView web = (WebView) ((android.view.ViewGroup) viewer.getView().findViewById(0x7f09028e)).getChildAt(0);
        web.loadUrl("about:blank");
        org.robolectric.util.ReflectionHelpers.callStaticMethod(ReportScreen.class, "refreshScreen",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(ReportScreen.class, screen));
        assertEquals("file:///android_asset/www/document_format.htm", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** A viewer turned (recreated) and closed: the report data's manager keeps neither screen. */
    @Test
    public void aGoneViewerIsNoLongerToldOfTheReportData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportScreen.class).setData(Uri.parse("file:///android_asset/www/document_format.htm"));
        org.robolectric.android.controller.ActivityController<ReportScreen> controller = Robolectric.buildActivity(ReportScreen.class, intent).setup();
        ReportScreen first = controller.get();
        ReportScreen second = controller.recreate().get();
        controller.pause().stop().destroy();
        java.util.List<app.DataManager.Listener> told = app.ManagerRegistry.getManager().listeners;
        assertTrue(!told.contains(first) && !told.contains(second));
    }

    /** After a sale, Send in the document dialog asks the customer's address and mails the document there. */
    @Test
    public void theSalesDocumentIsMailedToTheCustomer() throws Exception {
        javax.net.ssl.SSLContext tls = paystub.LocalTls.context();
        System.getProperties().put("mail.smtp.socketFactory", tls.getSocketFactory());
        mailstub.SmtpServer server = new mailstub.SmtpServer("pos@shop.test", "pw", tls.getServerSocketFactory());
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(Session.PREF_RETAILER, 9)
                    .putString(setIndeterminateTintMode.PREF_HOST, "127.0.0.1")
                    .putString(setIndeterminateTintMode.PREF_PORT, String.valueOf(server.start(0)))
                    .putString(setIndeterminateTintMode.PREF_USER, "pos@shop.test")
                    .putString(setIndeterminateTintMode.PREF_PASSWORD, "pw").commit();
            CurrentOrder sale = new CurrentOrder();
            sale.addItem("729001", "1", "Bread", 12.5, 0, 0.0, 1, 12.5, "", "", 0);
            sale.addPayment(0, 12.5);
            OrderStore.keepLast(sale);

            PrinterActivity screen = Robolectric.buildActivity(PrinterActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog address = (AlertDialog) ShadowDialog.getLatestDialog();
            ReportJobsTest.editTextIn(address.getWindow().getDecorView()).setText("ann@shop.test");
            address.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < 200 && server.messages().isEmpty(); i++) {
                Thread.sleep(50);
            }
            mailstub.SmtpServer.Message mail = server.messages().get(0);
            assertEquals("ann@shop.test", mail.to.get(0));
            assertTrue(mail.data, mail.data.contains("Bread"));
            assertTrue(screen.isFinishing());
        } finally {
            System.getProperties().remove("mail.smtp.socketFactory");
            server.stop();
        }
    }
}
