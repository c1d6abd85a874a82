/*
 * Follows a deal from ClearingService to a refund. The service is given a PaymentRecord for a
 * terminal opened on ClearingHost, with the history provider registered so the deal can be stored.
 * HomeActivity's menu opens HistoryFragment, and because its list fills in the background, await
 * polls it. Clicking a row opens DealDetailsFragment, its refund view opens
 * DealRefundInfoFragment, and confirming there starts the service again with the amount negated.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clearingstub.ClearingHost;

/**
 * A deal that the clearing host approves is kept in the history: the host's menu opens the history list, a row
 * opens the deal's details, and a confirmed refund sends the deal back to the clearing service negated.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearingHistoryTest {

  /**
   * Tries up to 300 times, idling the main looper and sleeping 10 ms each round, which gives
   * background work about three seconds; the final assert fails the test if the condition never
   * became true.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void anApprovedDealIsListedAndRefunded() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.setupContentProvider(ClearingProvider.class, ClearingContract.AUTHORITY);
    ClearingHost.openTerminal("0881234", "clerk", "secret");
    // The transaction data comes from a static accessor; reset clears what earlier runs left
    // before the terminal and login flag are set to match the terminal opened above.
    TransactionData data = ClearingService.getTransactionData();
    data.reset();
    data.terminal = "0881234";
    data.loggedIn = true;
    PaymentRecord deal = new PaymentRecord();
    deal.holder = "4580000000000000";
    deal.amount = 120.0;
    // status is the text the history row shows as its details.
    deal.year = 1;
    deal.status = "Shoes";
    // The deal travels under the "clearingItemNewData" key, the same key the refund intent is read
    // from at the end.
    Robolectric.setupService(ClearingService.class).onStartCommand(new Intent().putExtra("clearingItemNewData", deal), 0, 1);

    // The session's card info and transaction data are set before HomeActivity is built.
    SessionHolder.instance = new SessionHolder();
    CardInfoFactory.initialize(app);
    SessionHolder.instance.cardInfo = CardInfoFactory.getInstance();
    SessionHolder.instance.data = data;
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    MenuFragment menu = (MenuFragment) home.getFragmentManager().findFragmentByTag("MenuFragment");
    menu.getView().findViewById(2131296864).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    HistoryFragment history = (HistoryFragment) home.getFragmentManager().findFragmentByTag("HistoryFragment");
    ListView list = history.getView().findViewById(android.R.id.list);
    await(() -> list.getAdapter().getCount() == 1);
    // Builds the first row straight from the adapter, without laying out the list.
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("Shoes", ((TextView) row.findViewById(com.cydeno.mcr.R.id.history_row_details)).getText().toString());

    row.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment details = (DialogFragment) home.getFragmentManager().findFragmentByTag("DealDetailsFragment");
    TextView card = details.getView().findViewById(2131296507);
    // The card field is filled after a load, so it is polled until it ends with the card number.
    await(() -> card.getText().toString().endsWith("4580000000000000"));

    details.getView().findViewById(2131296679).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment refund = (DialogFragment) home.getFragmentManager().findFragmentByTag("DealRefundInfoFragment");
    LinearLayout confirm = (LinearLayout) refund.getView();
    ((CheckBox) confirm.getChildAt(0)).setChecked(true);
    confirm.getChildAt(1).performClick();
    // The refund goes out as a started service intent whose record carries the deal's amount
    // negated (120 becomes -120) and the same card.
    Intent sent = shadowOf(app).getNextStartedService();
    assertNotNull(sent);
    PaymentRecord refunded = sent.getParcelableExtra("clearingItemNewData");
    assertEquals(-120.0, refunded.amount, 0.0);
    assertEquals("4580000000000000", refunded.holder);
  }
}
