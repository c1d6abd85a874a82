package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clearing form splits the deal into payments, and its card and amounts go on to the summary. */
@RunWith(RobolectricTestRunner.class)
public class ClearingFormTest {

  @Test
  public void theFormsPaymentsGoToTheSummary() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    container.setId(2131296868);
    activity.setContentView(container);
    SessionHolder.instance = new SessionHolder();
    SessionHolder.instance.warehouse = new LocalDataWarehouse();
    ClearingFragment2 form = ClearingFragment2.newInstance(0, false);
    activity.getFragmentManager().beginTransaction().add(2131296868, form, "ClearingFragment").commitNow();
    View view = form.getView();

    ((EditText) view.findViewById(com.cydeno.mcr.R.id.clearing_card_input)).setText("4580000000000000");
    ((EditText) view.findViewById(2131296410)).setText("1000");
    ((Spinner) view.findViewById(2131297200)).setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) view.findViewById(2131297202)).setText("3");
    ((EditText) view.findViewById(2131296794)).setText("400");
    view.findViewById(2131297202).requestFocus();
    view.findViewById(2131296794).requestFocus();
    view.findViewById(2131296410).requestFocus();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("300.00", ((TextView) view.findViewById(2131297162)).getText().toString());

    view.findViewById(2131296570).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    activity.getFragmentManager().executePendingTransactions();
    ClearingFragment3 summary = (ClearingFragment3) activity.getFragmentManager().findFragmentByTag("ClearingFragmentTotal");
    assertTrue(summary != null);
    View shown = summary.getView();
    assertEquals("Payments: 1,000.00", ((TextView) shown.findViewById(2131296409)).getText().toString());
    assertEquals("Card: 45**-****-****-0000", ((TextView) shown.findViewById(2131296507)).getText().toString());
    assertEquals("Payments: 3, First payment: 400.00, Each payment: 300.00",
        ((TextView) shown.findViewById(2131297197)).getText().toString());
    // the summary's receiver is taken off (its pause hook), as the broadcast manager outlives the test
    summary.onPostCreate();
  }
}
