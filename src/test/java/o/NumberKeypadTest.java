/*
 * Pays an order in cash through the NumberInputFragment keypad and checks both the change shown
 * and the payment recorded. The setUp gives each test a context and a fresh order holding a single
 * 80.00 line, so 80 is due.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers keypad's cash payment: cash over what is due shows the change and pays just the due. */
@RunWith(RobolectricTestRunner.class)
public class NumberKeypadTest {

    @Before
    public void setUp() {
        // The ContextHolder is built only for its side effect; the instance itself is not kept.
        new ContextHolder(RuntimeEnvironment.getApplication());
        // The current order is static, so it is reset before the line is added and no earlier
        // test's lines stay in it.
        CurrentOrder.reset();
        OrderStore.getCurrentOrder().addItem("", "1", "Bread", 80.0, 0, 0.0, 1.0, 80.0, "0", "", 1);
    }

    @Test
    public void cashOverTheDueShowsTheChangeAndPaysTheDue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberInputFragment keypad = new NumberInputFragment();
        keypad.setup(45, DialogTypes.Source.PRICE, "Cash", "", "", "");
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, keypad).commitNow();
        View view = keypad.getView();

        // The keys 1, 0 and 0 enter 100, and the key tagged 30 then submits it. Against the 80
        // due, this leaves 100 - 80 = 20 as change.
        view.findViewWithTag("1").performClick();
        view.findViewWithTag("0").performClick();
        view.findViewWithTag("0").performClick();
        view.findViewWithTag("30").performClick();

        assertEquals(AppUtils.formatMoney(20.0), ((TextView) view.findViewById(2131296527)).getText().toString());
        CurrentOrder order = OrderStore.getCurrentOrder();
        // Only the 80 due is recorded as paid, not the 100 handed over. This holds both for the
        // payment total and for the first received slot.
        assertEquals(80.0, order.getTotalPayments(), 0.001);
        assertEquals(80.0, order.received[0], 0.001);
    }
}
