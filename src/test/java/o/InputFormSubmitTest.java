/*
 * Drives InputFormSubmitListener.onClick on a set-up InputFormActivity and checks the latest
 * toast. The helper fills the form's inputs array with fresh EditTexts, so the tests set the field
 * texts directly instead of through the layout.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.cydeno.mcr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The input form's submit button: the second field, when given, has 9 or 10 characters. */
@RunWith(RobolectricTestRunner.class)
public class InputFormSubmitTest {
    @Before
    public void clearToasts() {
        // Toasts are recorded across tests, so the record is cleared; otherwise the null check in
        // the passing case could see an earlier toast.
        ShadowToast.reset();
    }

    private InputFormActivity form(String first, String second) {
        ActivityController<InputFormActivity> controller = Robolectric.buildActivity(InputFormActivity.class);
        InputFormActivity activity = controller.get();
        // An AppCompat theme is set before setup so the activity can be created.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        controller.setup();
        for (int i = 0; i < activity.inputs.length; i++) {
            activity.inputs[i] = new EditText(activity);
        }
        activity.inputs[1].setText(first);
        // Indexes 1 and 2 hold the two fields under test; index 0 stays empty.
        activity.inputs[2].setText(second);
        return activity;
    }

    @Test
    public void secondFieldOfWrongLengthIsRefused() {
        InputFormActivity activity = form("1234", "12345");
        new InputFormSubmitListener(activity).onClick(null);
        assertEquals(activity.getString(R.string.input_form_invalid_value), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortFirstFieldAndTenCharacterSecondFieldPass() {
        new InputFormSubmitListener(form("1234", "1234567890")).onClick(null);
        assertNull(ShadowToast.getLatestToast());
    }
}
