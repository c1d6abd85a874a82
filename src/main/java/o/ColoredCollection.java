/*
 * Gives a DataSet of chart entries a single colour, which subclasses may change through the
 * protected field and callers read back with getColor.
 */
package o;

import android.graphics.Color;

import java.lang.String;
import java.util.List;

public abstract class ColoredCollection<T extends ChartData.Entry> extends DataSet<T> {


    public ColoredCollection(List<T> entryList, String label) {
        super(entryList, label);
    }



    /**
     * Defaults to Color.rgb(255, 187, 115), packed into an int with full alpha.
     */
    protected int color = Color.rgb(255, 187, 115);

    public final int getColor() {
        return this.color;
    }


}
