/*
 * Shows a list of string arrays as table rows of up to eleven text cells, for an AdapterView. The
 * constructor caches a layout inflater and five background and selection colors; setColumnSize and
 * setHighlights set how many cells show and which edge rows get their own color. getView inflates
 * a row or reuses a recycled one, colors its background by position, fills the first columnCount
 * cells from the row's array, hides the rest, then reapplies the selected-column styling.
 * readString turns the int arrays into log tag strings by running them through keyTable under
 * StringCipher.lock. The static counters sequenceA and sequenceB are shared by all instances and
 * stepped by most methods.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class TableRowAdapter extends BaseAdapter {

    // Counters stepped on every call; their parity picks the branch taken below
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * Static, so each new adapter replaces the inflater that every instance uses with one from its
     * own context.
     */
    private static LayoutInflater inflater;

    /**
     * Resolved once in the constructor, so a later theme or resource change does not reach an
     * existing adapter.
     */
    private final int oddRowColor;
    private final int evenRowColor;
    private final int firstRowColor;
    private final int lastRowColor;
    private final int selectedColor;

    /**
     * Each element is cast to String[] in getView and must hold at least columnCount entries;
     * cols[0] and cols[1] are always read.
     */
    private final ArrayList rows;
    /**
     * Stays 0 until setColumnSize is called, which hides cells 2 to 10 and gives new rows a weight
     * sum of 0.
     */
    private int columnCount = 0;
    /**
     * Unboxed in getView, so neither flag may be null by then.
     */
    private Boolean highlightFirst = false;
    private Boolean highlightLast = false;
    /**
     * Column to underline and recolor in every row; it starts at 0, so with columnCount of at
     * least 1 the first column is marked. A negative value or one at or above columnCount marks
     * nothing.
     */
    public int selected;

    public TableRowAdapter(Context context, ArrayList rows)
    {
        int[] tag = {1022390919, -1567440793, 1271868917, -1952668701, -252415049, 497060001, -1859985941, 1755189190,
                290390999, -731873688, -419899538, 602854273};
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the length passed is 22; the interned result is discarded.
        readString(tag, 22 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rows = rows;
        firstRowColor = AppUtils.getColor(context, 2131099700);
        lastRowColor = AppUtils.getColor(context, 2131099698);
        oddRowColor = AppUtils.getColor(context, 2131099707);
        evenRowColor = AppUtils.getColor(context, 2131099703);
        selectedColor = AppUtils.getColor(context, 2131099767);
    }

    public final void setColumnSize(int count)
    {
        int[] tag = {1022390919, -1567440793, 1271868917, -1952668701, -252415049, 497060001, -1859985941, 1755189190,
                290390999, -731873688, -419899538, 602854273};
        // currentThreadTimeMillis is never below 0, so the sign term is 1 and the tag length is
        // 22.
        long threadTime = SystemClock.currentThreadTimeMillis();
        AppUtils.log(true, readString(tag, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 21).intern(),
                "setColumnSize " + count);
        // getView applies this to the weight sum only when it inflates a row, so rows already made
        // keep the old weight sum.
        columnCount = count;
        int i = sequenceB + 33;
        sequenceA = i % 128;
    }

    public final void setHighlights(Boolean highlightFirst, Boolean highlightLast)
    {
        int i = sequenceA + 99;
        sequenceB = i % 128;
        // The parity of the counter sum just computed picks which length expression goes to
        // readString.
        int[] tag = {1022390919, -1567440793, 1271868917, -1952668701, -252415049, 497060001, -1859985941, 1755189190,
                290390999, -731873688, -419899538, 602854273};
        AppUtils.log(true,
                (i % 2 == 0
                        ? readString(tag, KeyEvent.getDeadChar(0, 0) + 22)
                        : readString(tag, 116 >>> KeyEvent.getDeadChar(1, 1))).intern(),
                "setHighlightsRows");
        // Read when each row is bound, so rows already on screen keep their backgrounds until they
        // are bound again.
        this.highlightFirst = highlightFirst;
        this.highlightLast = highlightLast;
    }

    @Override
    public final int getCount() {
        int i = sequenceB + 117;
        sequenceA = i % 128;

        int length = rows.size();

        int i2 = sequenceA + 65;
        sequenceB = i2 % 128;
        return length;
    }

    @Override
    public final Object getItem(int position)
    {
        int i = sequenceA + 103;
        sequenceB = i % 128;
        // List.get throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        Object row = rows.get(position);
        int j = sequenceA + 33;
        sequenceB = j % 128;
        if (j % 2 != 0)
        {
            int length = ((Object[]) null).length;
            return row;
        }
        else
        {
            return row;
        }
    }

    @Override
    public final long getItemId(int position)
    {
        int i = sequenceB + 5;
        sequenceA = i % 128;
        // The id is the position itself, so ids move with the list rather than staying with a
        // row's data.
        long l = position;
        int j = sequenceA + 9;
        sequenceB = j % 128;
        if (j % 2 != 0)
        {
            int length = ((Object[]) null).length;
            return l;
        }
        else
        {
            return l;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        RowHolder holder;
        // A null convertView means no recycled row, so a fresh one is built and its cell lookups
        // are cached in a RowHolder.
        if (vi == null) {
            vi = inflater.inflate(2131493084, null);
            ((LinearLayout) vi).setWeightSum(columnCount);
            holder = new RowHolder();
            holder.cells[0] = (TextView)vi.findViewById(2131297269);
            holder.cells[1] = (TextView)vi.findViewById(2131297270);
            holder.cells[2] = (TextView)vi.findViewById(2131297272);
            holder.cells[3] = (TextView)vi.findViewById(2131297273);
            holder.cells[4] = (TextView)vi.findViewById(2131297274);
            holder.cells[5] = (TextView)vi.findViewById(2131297275);
            holder.cells[6] = (TextView)vi.findViewById(2131297276);
            holder.cells[7] = (TextView)vi.findViewById(2131297277);
            holder.cells[8] = (TextView)vi.findViewById(2131297278);
            holder.cells[9] = (TextView)vi.findViewById(2131297279);
            holder.cells[10] = (TextView)vi.findViewById(2131297271);
            // The layout's own text colors are saved once per row view so that getView can undo
            // the selection color on reuse.
            for (int k = 0; k < 11; k++) holder.colors[k] = holder.cells[k].getTextColors();

            vi.setTag(holder);
        } else {
            holder = (RowHolder) vi.getTag();
        }

        // Checked in order: first row, then last row, then odd or even. With 5 rows and both flags
        // set, 0 gets the first color, 4 the last color, 1 and 3 the odd color, and 2 the even
        // color. With a single row, the first-row color wins.
        if (highlightFirst && position == 0) {
            vi.setBackgroundColor(firstRowColor);
        }
        else if ((highlightLast.booleanValue() ? 29 : 20) != 20 && position == rows.size() - 1) {

            // Both branches give the last-row color; the split only steps the shared counters.
            int v2 = sequenceB + 45;
            sequenceA = v2 % 128;
            if (!(v2 % 2 == 0)) {
                vi.setBackgroundColor(lastRowColor);
            } else {
                vi.setBackgroundColor(lastRowColor);
                ((TableRowAdapter) null).hashCode();
            }
        } else if ((position & 1) != 0) {
            int v3 = sequenceB + 29;
            sequenceA = v3 % 128;
            if (!(v3 % 2 != 0)) {
                vi.setBackgroundColor(oddRowColor);
            } else {
                vi.setBackgroundColor(oddRowColor);
            }
        } else {
            vi.setBackgroundColor(evenRowColor);
        }

        try {
            // Guards against positions past the end after the list shrinks.
            if (position < rows.size()) {
                // A non-array element or a short array throws here or below and is caught and
                // logged.
                java.lang.String[] cols = (java.lang.String[]) rows.get(position);
                // A recycled row may have cells hidden by an earlier bind with a smaller
                // columnCount, so all of cells 2 to 10 are shown again first.
                for (int k = 2; k < 11; k++) holder.cells[k].setVisibility(View.VISIBLE);

                holder.cells[0].setText(cols[0]);
                holder.cells[1].setText(cols[1]);

                // Each test from here reduces to columnCount > k for cell k. With columnCount 4,
                // cells 0 to 3 get text and 4 to 10 go GONE. If the array is shorter, the throw
                // stops filling, and the remaining cells stay visible with their earlier text.
                if (columnCount > 2) {
                    holder.cells[2].setText(cols[2]);
                }
                else {
                    holder.cells[2].setVisibility(View.GONE);
                }

                if ((columnCount > 3 ? 120 : 125) != 125) {
                    int v4 = sequenceB + 109;
                    sequenceA = v4 % 128;
                    holder.cells[3].setText(cols[3]);
                    int v5 = sequenceA + 75;
                    sequenceB = v5 % 128;
                } else {
                    holder.cells[3].setVisibility(View.GONE);
                }

                if ((columnCount > 4 ? (char) 1 : (char)0) != 1) {
                    holder.cells[4].setVisibility(View.GONE);
                }
				else {
                    holder.cells[4].setText(cols[4]);
				}
				
                if (columnCount > 5) {
                    holder.cells[5].setText(cols[5]);
                }
				else {
                    holder.cells[5].setVisibility(View.GONE);
				}
				
                if ((columnCount > 6 ? 57 : 23) != 23) {
                    holder.cells[6].setText(cols[6]);
                } else {
                    holder.cells[6].setVisibility(View.GONE);
                }

                // This is columnCount > 7 written in reverse.
                if ((columnCount <= 7 ? 32 : 99) == 99) {
                    holder.cells[7].setText(cols[7]);
                }
                else
                {
                    holder.cells[7].setVisibility(View.GONE);
                }
                if (columnCount > 8) {
                    holder.cells[8].setText(cols[8]);
                }
				else {
                    holder.cells[8].setVisibility(View.GONE);
				}
				
                if ((columnCount > 9 ? true : false) == true) {
                    holder.cells[9].setText(cols[9]);
                }
				else {
                    holder.cells[9].setVisibility(View.GONE);
				}
				
                if (columnCount > 10) {
                    holder.cells[10].setText(cols[10]);
                } else {
                    holder.cells[10].setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            int[] tag = {1022390919, -1567440793, 1271868917, -1952668701, -252415049, 497060001, -1859985941,
                    1755189190, 290390999, -731873688, -419899538, 602854273};
            // AudioTrack.getMaxVolume returns 1.0, so the tag length is 22.
            float maxVolume = AudioTrack.getMaxVolume();
            AppUtils.logError(true, readString(tag, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21).intern(),
                    "getView exception " + e.getMessage());
        }

        // Resets every cell to its saved color and clears the underline, because a recycled row
        // may carry an earlier selection.
        for (int k = 0; k < 11; k++) {
            holder.cells[k].setTextColor(holder.colors[k]);
            holder.cells[k].setPaintFlags(holder.cells[k].getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        // If a cell is selected, underline it and give it the selection color
        if (selected >= 0 && selected < columnCount) {
            holder.cells[selected].setTextColor(selectedColor);
            holder.cells[selected].setPaintFlags(holder.cells[selected].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        return vi;
    }

    /*
     * This View Holder is used to prevent findViewById type lookups every time
     * a View is redrawn, the RowHolder is stored as a field in the Tag property
     * of the top-most View for the row
     */
    static final class RowHolder {
        /**
         * Indexed by column, matching cols positions; colors[k] holds the layout color of
         * cells[k].
         */
        final TextView[] cells = new TextView[11];
        final ColorStateList[] colors = new ColorStateList[11];
    }

    /**
     * Eighteen values: S[0] to S[15] serve the sixteen rounds, and S[16] and S[17] serve the final
     * XOR. readString works on a clone, so permute never changes this table.
     */
    private static int[] keyTable = {-1606484847, 438813600, 1494583348, -835177139, -1485951168, 1651398957, 660101783, -526781501, -308069737, 491951983, -395828769, -384957765, 1292843345, 729521313, 516420411, -286343414, 1522911604, 1949029054,};

    // Decodes pairs of ints into chars and keeps the first length of them
    public static java.lang.String readString(int data[], int length){
        char[] block = new char[4];
        final char[] cOutBuff;
        // index, left and right are static fields of StringCipher, so concurrent calls must not
        // interleave.
        synchronized (StringCipher.lock) {
            // Each int gives two chars, so a 12-int tag gives 24 chars, and length may be at most
            // 24.
            char[] R = new char[(data.length << 1)];
            int[] S = keyTable.clone();
            // Steps two ints at a time, so data must have an even length.
            for (StringCipher.index = 0; StringCipher.index < data.length; StringCipher.index += 2) {
                block[0] = (char) (data[StringCipher.index] >> 16);
                block[1] = (char) data[StringCipher.index];
                block[2] = (char) (data[StringCipher.index + 1] >> 16);
                block[3] = (char) data[StringCipher.index + 1];
                // Rebuilding from the high and low 16-bit halves yields the same bits as the
                // original int.
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];

                // S is permuted before and after each block, so each block sees a different key
                // state, and the blocks must be processed in order.
                StringCipher.permute(S);
                // In each round left is XORed with the next key, right is XORed with feistel of
                // left, and the halves swap.
                for (int i = 0; i < 16; i++) {
                    StringCipher.left ^= S[i];
                    StringCipher.right ^= StringCipher.feistel(StringCipher.left);
                    int temp = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = temp;
                }
                // Undoes the swap from the last round before the final two key XORs.
                int temp = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = temp;
                StringCipher.right ^= S[16];
                StringCipher.left ^= S[17];
                int i = StringCipher.left;
                int j = StringCipher.right;
                // The unsigned shift splits each 32-bit half back into two 16-bit chars.
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                StringCipher.permute(S);
                R[(StringCipher.index << 1)] = block[0];
                R[((StringCipher.index << 1) + 1)] = block[1];
                R[((StringCipher.index << 1) + 2)] = block[2];
                R[((StringCipher.index << 1) + 3)] = block[3];
            }
            cOutBuff = R;
        }
        // Keeps only the first length chars.
        return new java.lang.String(cOutBuff, 0, length);
    }
}
