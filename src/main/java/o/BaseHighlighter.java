package o;

import java.util.List;

/** Finds the values of a chart to highlight at an x index. */
public abstract class BaseHighlighter<T extends CombinedChart> {
    protected final T chart;

    public BaseHighlighter(T chart) {
        this.chart = chart;
    }

    protected abstract List<Highlight> buildItems(int xIndex);
}
