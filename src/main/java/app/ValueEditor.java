package app;

import android.widget.TextView;

import o.AppUtils;

/** A number shown in a text view and the value it stands for (updateState reads the text into it). */
public class ValueEditor {

    /** The edited value. */
    public static final class Value {
        private Double value = 0.0;

        public Double getValue() {
            return value;
        }
    }

    public TextView valueText;
    public final Value valueSource = new Value();

    public ValueEditor(TextView valueText) {
        this.valueText = valueText;
    }

    /** Takes the number shown as the value. */
    public void updateState() {
        valueSource.value = AppUtils.toDouble(AppUtils.getText(valueText));
    }
}
