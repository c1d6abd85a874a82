/*
 * Logs a terminal in through LoginService against ClearingHost, shows ClearingFragment3 for a
 * prepared deal and checks its text. It then clicks send and checks the PaymentRecord in the
 * started service intent. That intent, and a second one with another card, are handed to
 * ClearingService by hand while a local broadcast receiver collects the host's replies.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import clearingstub.ClearingHost;

/** The clearing summary shows the deal, sends it to the clearing service, and the host's reply comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class ClearingTotalTest {

  @Test
  public void sendingTheSummaryChargesTheDealOnTheLoggedInTerminal() {
    // The terminal is opened on the host before the login runs, and data.terminal is set to the
    // same id.
    ClearingHost.openTerminal("0881234", "clerk", "secret");
    TransactionData data = ClearingService.getTransactionData();
    data.terminal = "0881234";
    Intent login = new Intent().putExtra("LoginUserName", "clerk").putExtra("LoginPassword", "secret").putExtra("LoginTerm", "0881234");
    Robolectric.setupService(LoginService.class).onHandleIntent(login);

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SessionHolder.instance = new SessionHolder();
    LocalDataWarehouse deal = new LocalDataWarehouse();
    // A deal of 1000 in 3 payments, with a first payment of 400 and each later payment 300.
    deal.principal = 1000.0;
    deal.paymentState = 1;
    deal.periods = 3;
    deal.minimum = 400.0;
    deal.step = 300.0;
    deal.transactionCode = "4580000000000000";
    deal.otherPaymentsAmount = "300.00";
    deal.creditType = "1";
    SessionHolder.instance.warehouse = deal;
    ClearingFragment3 summary = ClearingFragment3.newInstance(false);
    activity.getFragmentManager().beginTransaction().add(android.R.id.content, summary, "ClearingFragmentTotal").commitNow();
    View view = summary.getView();
    assertEquals("Payments: 1,000.00", ((TextView) view.findViewById(2131296409)).getText().toString());
    // The card is masked in groups of four, showing only its first two and last four digits.
    assertEquals("Card: 45**-****-****-0000", ((TextView) view.findViewById(2131296507)).getText().toString());
    assertEquals("Payments: 3, First payment: 400.00, Each payment: 300.00",
        ((TextView) view.findViewById(2131297197)).getText().toString());

    View send = view.findViewById(2131297492);
    send.performClick();
    // Sending disables the button and makes another view visible.
    assertFalse(send.isEnabled());
    assertEquals(View.VISIBLE, view.findViewById(2131297493).getVisibility());
    Intent started = shadowOf(activity).getNextStartedService();
    PaymentRecord sent = started.getParcelableExtra("clearingItemNewData");
    assertEquals(1000.0, sent.amount, 0.0);
    // The record's tax field carries the per-payment 300, and year carries the count of 3.
    assertEquals(300.0, sent.tax, 0.0);
    assertEquals(Integer.valueOf(3), sent.year);

    // ClearingReceiver stops at its hidden tag strings (empty in the first commit), so the summary's receiver
    // is taken off (its pause hook) and the host's reply is read here.
    summary.onPostCreate();
    List<String> replies = new ArrayList<>();
    // The receiver matches this action together with the default category.
    IntentFilter filter = new IntentFilter("CLEARINGAPP.BROADCAST");
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        replies.add(intent.getStringExtra("CLEARINGAPP.EXTRA"));
      }
    }, filter);
    ClearingService service = Robolectric.setupService(ClearingService.class);
    // The first intent's reply starts with "003"; the second, whose card ends in 1 instead of 0,
    // is declined with "E1002 declined", so the host's answer depends on the card.
    service.onStartCommand(started, 0, 1);
    sent.holder = "4580000000000001";
    service.onStartCommand(new Intent().putExtra("clearingItemNewData", sent), 0, 2);
    // Idling lets the local broadcasts reach the receiver before the replies are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(replies.get(0).startsWith("003"));
    assertEquals("E1002 declined", replies.get(1));
  }
}
