/*
 * Builds a one-line sale with a discount in the shared current order, starts the basket payment,
 * and inspects the service intent that Robolectric records. The order is static state, so it is
 * reset before the test and again after it.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EtisalatBasketTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    /** The basket payment sends the sale's lines and its total less the discount to the Etisalat worker. */
    @Test
    public void startPaymentSendsTheLiveOrdersLinesToTheWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CurrentOrder.reset();
        CurrentOrder order = OrderStore.getCurrentOrder();
        // The line's amount, 8.0, is what the basket later reports for this line.
        order.addItem("", "p-17", "Tea", 4.0, 0, 0.0, 2.0, 8.0, "0", "", 1);
        order.setDiscount(1.5, false);

        EtisalatPaymentService.startPayment(app);

        // Robolectric does not run the service; it only queues the started intent, which this line
        // reads back.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(EtisalatPaymentService.class.getName(), started.getComponent().getClassName());
        JSONObject basket = new JSONObject(started.getStringExtra("com.cydeno.mcr.cloud.etisalat.PARAM1"));
        JSONObject line = basket.getJSONArray("details").getJSONObject(0);
        assertEquals("Tea", line.getString("name"));
        assertEquals("p-17", line.getString("productid"));
        assertEquals(8.0, line.getDouble("amount"), 0.001);
        // Worked total: the line amount 8.0 less the 1.5 discount gives 6.5. It is sent twice,
        // inside the JSON basket and as a separate double extra.
        assertEquals(6.5, basket.getDouble("totalamount"), 0.001);
        assertEquals(6.5, started.getDoubleExtra("com.cydeno.mcr.cloud.etisalat.PARAM2", 0.0), 0.001);
    }
}
