package o;

/** The refunds pie's slice texts: their share in percent (o.LabelFormatter's). */
public class ChartValueFormatter extends LabelFormatter {
}
