package o;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.cydeno.mcr.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTenderTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    /** The sale screen's keypad (the edition chosen before) over a sale of one bread at 7. */
    private static View keypadWithASaleOf7() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("preferenceMCRMode", 0).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View keypad = activity.getFragmentManager().findFragmentByTag("SaleKeypadFragment").getView();
        CurrentOrder.reset();
        OrderStore.getCurrentOrder().addItem("", "1", "Bread", 7.0, 0, 0.0, 1.0, 7.0, "0", "", 1);
        return keypad;
    }

    /** A sale of 7, then Cash: the amount dialog offers what is missing and OK pays it in cash. */
    @Test
    public void theCashKeyPaysTheMissingAmountInCash() {
        View keypad = keypadWithASaleOf7();
        keypad.findViewWithTag("20").performClick();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        CurrentOrder order = OrderStore.getCurrentOrder();
        assertEquals(7.0, order.received[0], 0.001);
        assertEquals(0.0, order.getMissingPayment(), 0.001);
    }

    /** Cancel (key 25) on a sale with lines asks first: No keeps the sale, Yes empties it and the total line. */
    @Test
    public void theCancelKeyEmptiesTheSaleOnceConfirmed() {
        View keypad = keypadWithASaleOf7();

        keypad.findViewWithTag("25").performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, OrderStore.getCurrentOrder().lines.size());

        keypad.findViewWithTag("25").performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, OrderStore.getCurrentOrder().lines.size());
        assertEquals(keypad.getContext().getString(2131822356), ((TextView) keypad.findViewById(2131297604)).getText().toString().trim());
    }
}
