/*
 * Builds by hand the view tree that PaymentSplitController looks up by id, so the controller runs
 * without a layout, and then drives calculate with typed amounts. The session's warehouse sets a
 * cap of 12 payments and mode 1 before the controller is built. The controller's own mode is set
 * to 1 after bind.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clearing split form: the first payment is taken off the total and the rest spread over the others; the count is capped. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSplitRulesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private LinearLayout root;
  private PaymentSplitController controller;

  /**
   * Sets the id before adding the view, so that findViewById from root reaches it. The view is
   * returned for chaining.
   */
  private <T extends View> T add(ViewGroup parent, T view, int id) {
    view.setId(id);
    parent.addView(view);
    return view;
  }

  @Before
  public void setUp() {
    // The session is static, so it is replaced in every setUp and no warehouse values carry over
    // from another test.
    SessionHolder.instance = new SessionHolder();
    LocalDataWarehouse warehouse = new LocalDataWarehouse();
    warehouse.maxPayment = 12;
    warehouse.mode = 1;
    SessionHolder.instance.warehouse = warehouse;
    root = new LinearLayout(app);
    for (int id : new int[] {2131296409, 2131297199, 2131297162, 2131296630}) {
      add(root, new TextView(app), id);
    }
    for (int id : new int[] {2131296410, 2131297202, 2131296794}) {
      add(root, new EditText(app), id);
    }
    add(root, new Spinner(app), 2131297200);
    for (int id : new int[] {2131297203, 2131296795, 2131297163, 2131296631}) {
      add(root, new LinearLayout(app), id);
    }
    add(root, new Button(app), 2131297490);
    // One container is placed under a RelativeLayout instead of directly under root.
    RelativeLayout rows = new RelativeLayout(app);
    root.addView(rows);
    add(rows, new LinearLayout(app), 2131296492);
    // Built with a null first argument. bind runs before any amount is typed.
    controller = new PaymentSplitController(null, root, Boolean.FALSE);
    controller.bind(Boolean.FALSE);
    controller.mode = 1;
  }

  @Test
  public void firstPaymentComesOffTheTotalAndTheCountIsCapped() {
    ((EditText) root.findViewById(2131296410)).setText("1000");
    ((EditText) root.findViewById(2131297202)).setText("5");
    ((EditText) root.findViewById(2131296794)).setText("200");
    // A total of 1000, 5 payments and a first payment of 200: 1000 - 200 leaves 800, and 800
    // spread over the other 4 payments is 200 each, which is the 200.00 shown.
    assertEquals(Boolean.TRUE, controller.calculate());
    assertEquals("200.00", ((TextView) root.findViewById(2131297162)).getText().toString());

    ((EditText) root.findViewById(2131296794)).setText("1000");
    // A first payment equal to the whole total leaves nothing for the others, so calculate returns
    // FALSE.
    assertEquals(Boolean.FALSE, controller.calculate());

    ((EditText) root.findViewById(2131297202)).setText("30");
    // Typing 30 payments is cut back to the warehouse cap of 12 in the field itself, without any
    // call to calculate.
    assertEquals("12", ((EditText) root.findViewById(2131297202)).getText().toString());
  }
}
