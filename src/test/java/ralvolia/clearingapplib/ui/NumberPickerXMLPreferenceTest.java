/*
 * Checks under Robolectric that NumberPickerXMLPreference takes its minValue, maxValue and
 * defaultValue attributes and applies them to the NumberPicker its dialog view builds.
 */
package ralvolia.clearingapplib.ui;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.cydeno.mcr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberPickerXMLPreferenceTest {
    @Test
    public void pickerTakesItsRangeAndDefaultFromTheXml() {
        // The values are given as strings, as XML inflation would give them, and the default 3
        // lies inside 2..12, so NumberPicker's clamping can't change it.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.minValue, "2")
                .addAttribute(R.attr.maxValue, "12")
                .addAttribute(R.attr.defaultValue, "3")
                .build();
        NumberPickerXMLPreference preference = new NumberPickerXMLPreference(RuntimeEnvironment.getApplication(), attrs);
        // The dialog view is built directly without showing a dialog, and anything but a
        // NumberPicker makes this cast throw.
        NumberPicker picker = (NumberPicker) preference.onCreateDialogView();
        assertEquals(2, picker.getMinValue());
        assertEquals(12, picker.getMaxValue());
        assertEquals(3, picker.getValue());
    }
}
