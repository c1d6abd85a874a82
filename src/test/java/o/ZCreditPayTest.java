package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import paystub.LocalTls;
import paystub.ZCreditGateway;

/** A Z-Credit cloud payment (o.PaymentActivity) charges the card on the terminal's PIN pad and tells its total. */
@RunWith(RobolectricTestRunner.class)
public class ZCreditPayTest {

    @Test
    public void anApprovedPaymentTellsItsTotal() throws Exception {
        ZCreditGateway gateway = new ZCreditGateway(0, "0880000", "clerk", "secret");
        try {
            gateway.presentCard("4580000000000000", 100);
            HttpsURLConnection.setDefaultSSLSocketFactory(LocalTls.context().getSocketFactory());
            Application app = RuntimeEnvironment.getApplication();
            new ContextHolder(app);
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(SessionPrefs.KEY_CREDIT_CARD_SUPPLIER, "0880000 secret 1")
                    .putString(SessionPrefs.KEY_ZCREDIT_HOST, "127.0.0.1:" + gateway.getPort()).commit();
            List<String> answers = CredixSaleTest.answers(app);

            PaymentActivity.PaymentData sale = new PaymentActivity.PaymentData();
            sale.setAmount("12.50");
            PaymentActivity.startPayment(app, sale);
            Intent work = shadowOf(app).getNextStartedService();
            Robolectric.buildService(PaymentActivity.class, work).create().get().onHandleWork(work);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(app.getString(com.cydeno.mcr.R.string.total) + " : 12.5", answers.get(answers.size() - 1));
            assertEquals(12.5, PaymentResults.getInstance().getLastTotal(), 0.001);
            assertEquals(87.5, gateway.getAvailable(), 0.001);
        } finally {
            gateway.stop();
        }
    }
}
