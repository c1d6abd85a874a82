/*
 * Stores an integer setting that the user picks in a number-picker dialog. The constructor reads
 * the bounds and fallback from XML attributes, onCreateDialogView builds a picker within them
 * showing the stored value, and onDialogClosed saves the picked value only when the user confirms.
 */
package ralvolia.clearingapplib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import com.cydeno.mcr.R;

public class NumberPickerXMLPreference extends DialogPreference {

    private Context context;
    /**
     * A new picker replaces this one each time the dialog view is built, and onDialogClosed reads
     * the latest one.
     */
    private NumberPicker picker;
    private int minValue;
    private int maxValue;
    private int defaultValue;

    @Override
    protected View onCreateDialogView() {
        picker = new NumberPicker(this.context);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            picker.setBackground(getContext().getResources().getDrawable(2131231017));
        }
        else
        {
            picker.setBackgroundResource(2131231017);
        }
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        // When nothing is stored yet, the picker starts at defaultValue, which is 1 unless the XML
        // sets another default.
        int value = getPersistedInt(defaultValue);
        picker.setValue(value);
        return picker;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if ( positiveResult ) {
            int value = picker.getValue();
            try {
                // A change listener that returns false vetoes the value, so nothing is saved.
                if (callChangeListener(value) && shouldPersist()) {
                    persistInt(value);
                }
            } catch (Exception e) {
                String eval = "shouldPersist exception: " + e.toString();
                Log.e("NumberPickerXMLPreference", "@ " + eval);
            }
        }
        // This runs on both outcomes, after any save.
        super.onDialogClosed(positiveResult);
    }

    public NumberPickerXMLPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.NumberPickerXMLPreference);
        // Without these attributes, the range is 1 to 40.
        minValue = a.getInt(R.styleable.NumberPickerXMLPreference_minValue, 1);
        maxValue = a.getInt(R.styleable.NumberPickerXMLPreference_maxValue, 40);
        defaultValue = a.getInt(R.styleable.NumberPickerXMLPreference_defaultValue, 1);
        // The attributes are released once all three values are copied into fields.
        a.recycle();
    }

}
