package o;

/** A pie slice's text: its share in percent. */
public class LabelFormatter implements ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return new java.text.DecimalFormat("0.0", java.text.DecimalFormatSymbols.getInstance(AppUtils.LOCALE)).format(value) + " %";
    }
}
