package o;

/** The sale keypad's alert: a ChoiceDialog under the name its caller uses. */
public class AlertBuilder extends ChoiceDialog {

    public AlertBuilder(OnChoiceListener listener) {
        super(listener);
    }
}
