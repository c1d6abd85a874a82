/*
 * Applies each stepper step to an editor's displayed value and stops the stepper once the editor's
 * value source equals zero.
 */
package app;
import o.Utils;

public final class ValueUpdater implements ValueStepper.StepListener {
    private ValueEditor target;
    private ValueStepper source;

    @Override
    public final void onStep(double value) {
        ValueEditor target = this.target;
        Stepper source = this.source;
        // Parses the current text, adds the step and writes back formatted text; a value of 2.5
        // with step -0.5 becomes 2.0 before formatting.
        target.valueText.setText(Utils.format(Double.valueOf(Utils.toDouble(Utils.getText(target.valueText)).doubleValue() + value)));
        target.updateState();
        // The zero check reads valueSource after updateState, not the text just written.
        if (Utils.isEqual(target.valueSource.getValue(), Double.valueOf(0.0))) {
            source.stop();
        }
    }

    public ValueUpdater(ValueEditor target, ValueStepper source) {
        this.target = target;
        this.source = source;
    }
}
