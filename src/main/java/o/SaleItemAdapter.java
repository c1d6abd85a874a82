/*
 * Shows a list of sale items, one row each with title, subtitle, checkbox, note label and an edit
 * field, and writes user input straight back into the list elements. getView inflates or reuses a
 * row, caches its children in a ViewHolder stored as the row tag, and records the row's position
 * there. onClick and onFocusChange reach that holder through the clicked view's parent and use the
 * position to find the item. The mode decides whether the edit field holds free text (editedNote)
 * or a number normalized through AppUtils (formattedValue), or is hidden. The static counters seg
 * and segi are advanced by every method and steer several branches.
 */
package o;

import android.content.Context;

import com.cydeno.mcr.R;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.AbstractCollection;
import java.util.ArrayList;

/**
 * Adapter for rows of SaleItemData.SaleItem, each with a title, subtitle, checkbox, note label and
 * note field. One instance is the click and focus listener for every row, so handlers find their
 * item through the row's ViewHolder and never through a captured item.
 */
final class SaleItemAdapter extends BaseAdapter implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Stored by reference, so selected, editedNote and formattedValue written by the handlers are
     * visible to whoever owns the list.
     */
    private final ArrayList items;
    /**
     * Taken once from the context and used only when getView has no row to recycle.
     */
    private LayoutInflater inflater;
    /**
     * 8 shows formattedValue, 6 shows editedNote, 9 shows formattedValue on the paths that test
     * for it, and any other value hides the edit field.
     */
    private int mode;

    /**
     * The list is not copied; with a null list getCount falls through to its final branch.
     */
    SaleItemAdapter(Context context, ArrayList items, int mode) {
        float minVolume = AudioTrack.getMinVolume();
        // The decoded string is only interned here; the result is not kept.
        decodeString(1423223809 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (byte) (-34 - (ViewConfiguration.getPressedStateDuration() >> 16)), (short) Color.blue(0),
                -1752715220 - (ViewConfiguration.getWindowTouchSlop() >> 8), Gravity.getAbsoluteGravity(0, 0) - 123)
                .intern();
        // The literal is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        // seg and segi are static counters shared by all instances; each step adds a constant,
        // keeps the result modulo 128, and its parity picks a branch. With seg at 1, i is 44, segi
        // becomes 44 and the even else branch runs.
        int i = seg + 43;
        segi = i % 128;
        AbstractCollection collection;
        if (i % 2 != 0) {
            collection = items;
            ((SaleItemAdapter) null).superHashCode();
            int present = collection == null ? 0 : 1;
            if (present == 1) {
                return collection.size();
            }
        } else {
            // A present list returns its size, so an empty list gives 0 here.
            collection = items;
            if (collection != null) {
                return collection.size();
            }
        }
        // Reached only when items is null; the counter's parity then picks the value returned.
        int i1 = segi + 91;
        seg = i1 % 128;
        if (i1 % 2 != 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final Object getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list; no check
        // is made here.
        int i = segi + 97;
        seg = i % 128;
        Object obj;
        if (i % 2 == 0) {
            obj = items.get(position);
            int i3 = 5 / 0;
        } else {
            obj = items.get(position);
        }
        return obj;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position widened to long, so position 3 gives id 3.
        int i = segi + 23;
        seg = i % 128;
        int i2 = i % 2;
        long j = position;
        int i3 = seg + 23;
        segi = i3 % 128;
        if (i3 % 2 == 0) {
            return j;
        }
        int length = ((Object[]) null).length;
        return j;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view brings its ViewHolder in its tag; only a null view causes inflation and
        // findViewById lookups.
        int i = seg + 63;
        segi = i % 128;
        ViewHolder holder;
        reuse: {
            if (i % 2 != 0) {
                ((SaleItemAdapter) null).superHashCode();
                if (view != null) {
                    holder = (ViewHolder) view.getTag();
                    break reuse;
                }
            } else if (view != null) {
                holder = (ViewHolder) view.getTag();
                break reuse;
            }
            // With a null root, layout_ attributes on the layout's root element are not applied.
            view = inflater.inflate(R.layout.sale_account_item, null);
            holder = new ViewHolder((byte) 0);
            holder.titleView = (TextView) view.findViewById(R.id.acct_title);
            holder.checkBox = (CheckBox) view.findViewById(R.id.acct_checkbox);
            holder.subtitleView = (TextView) view.findViewById(R.id.acct_subtitle);
            holder.noteLabel = (TextView) view.findViewById(R.id.acct_note_label);
            holder.noteEdit = (EditText) view.findViewById(R.id.acct_note);
            // Both handlers call getParent() once on the checkbox or edit field and read this tag,
            // so those views must stay direct children of the row root.
            view.setTag(holder);
            int i1 = segi + 125;
            seg = i1 % 128;
            int i2 = i1 % 2;
        }
        SaleItemData.SaleItem saleitem = (SaleItemData.SaleItem) items.get(position);
        // Recycled rows move between positions, so the position is rewritten on every bind; the
        // handlers rely on it to find the item.
        holder.position = position;
        holder.titleView.setText(saleitem.title);
        holder.subtitleView.setText(saleitem.subtitle);
        holder.checkBox.setChecked(saleitem.selected);
        holder.noteLabel.setText(saleitem.note);
        // Mode 8 shows formattedValue and mode 6 shows editedNote. For mode 9 the field shows
        // formattedValue only when segi + 9 is odd, because the even path compares with 109 and
        // ends up hiding the field. Every other mode sets the field to GONE.
        int i3 = mode;
        if (i3 != 8) {
            int i4 = segi + 9;
            seg = i4 % 128;
            int i5 = i4 % 2;
            if (i5 == 0 ? i3 != 109 : i3 != 9) {
                if (i3 == 6) {
                    holder.noteEdit.setText(saleitem.editedNote);
                    holder.noteEdit.setVisibility(View.VISIBLE);
                    int i6 = seg + 47;
                    segi = i6 % 128;
                    int i7 = i6 % 2;
                } else {
                    holder.noteEdit.setVisibility(View.GONE);
                    int i6 = segi + 105;
                    seg = i6 % 128;
                    int i7 = i6 % 2;
                }
            } else {
                holder.noteEdit.setText(saleitem.formattedValue);
                holder.noteEdit.setVisibility(View.VISIBLE);
            }
        } else {
            holder.noteEdit.setText(saleitem.formattedValue);
            holder.noteEdit.setVisibility(View.VISIBLE);
        }
        // The same adapter instance is the listener for every row, so setting it again on a
        // recycled row changes nothing.
        holder.checkBox.setOnClickListener(this);
        int i5 = mode;
        // The focus listener is attached in modes 8, 6 and 9; other modes return without it.
        if (i5 != 8 && i5 != 6) {
            int i7 = segi + 53;
            seg = i7 % 128;
            int i8 = i7 % 2;
            if (i5 != 9) {
                return view;
            }
        }
        holder.noteEdit.setOnFocusChangeListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        // The view is the checkbox, and its parent's tag gives the position from the latest bind.
        ViewHolder viewHolder = (ViewHolder) ((View) view.getParent()).getTag();
        int idx = viewHolder.position;

        SaleItemData.SaleItem saleitem = (SaleItemData.SaleItem) this.items.get(idx);
        CompoundButton button = (CheckBox) view;
        // Selection is stored before the checked test, so unchecking also updates the item, but
        // only checking goes on to read the edit field.
        saleitem.selected = button.isChecked();
        boolean checked = button.isChecked();
        if (checked) {
            try {
                EditText noteEdit = ((ViewHolder) ((View) view.getParent()).getTag()).noteEdit;
                java.lang.String txt = AppUtils.getText(noteEdit);
                // Modes other than 8 and 9 store the raw field text as editedNote; 8 and 9
                // normalize it as a number.
                int currentMode = mode;
                if (currentMode != 8) {
                    int i = seg + 13;
                    segi = i % 128;
                    int i1 = i % 2;
                    if (currentMode != 9) {
                        saleitem = (SaleItemData.SaleItem) this.items.get(idx);
                        saleitem.editedNote = txt;
                        int i2 = seg + 85;
                        segi = i2 % 128;
                        int i3 = i2 % 2;
                        return;
                    }
                }
                // Empty text becomes "0.00"; otherwise the text is parsed and reformatted, then
                // written back into the field so the display matches the stored value. If parsing
                // throws, the catch below logs it and formattedValue keeps its earlier value.
                java.lang.String fmt = AppUtils.isEmpty(txt) ? "0.00" : AppUtils.formatNumber(AppUtils.parseNumber(txt));
                saleitem = (SaleItemData.SaleItem) this.items.get(idx);
                saleitem.formattedValue = fmt;
                noteEdit.setText(fmt);
            } catch (Exception e) {
                // The exception is logged and not rethrown, so a bad entry leaves the item as it
                // was.
                java.lang.String ex = e.getMessage();
                StringBuilder builder = new StringBuilder().append("onFocusChange exception ").append(ex);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                AppUtils.logError(true, decodeString(1423223809 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (byte) (Color.blue(0) - 34), (short) ExpandableListView.getPackedPositionGroup(0L),
                        -1752715220 - Color.blue(0),
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 122).intern(),
                        builder.toString());
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Every focus change is logged, but only a loss of focus saves the field.
        java.lang.String msg = new StringBuilder().append("onFocusChange ").append(hasFocus).toString();
        AppUtils.logDebug(true, decodeString(1423223809 - (ViewConfiguration.getTouchSlop() >> 8),
                (byte) (-34 - Color.green(0)), (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 1752715220, -123 - Drawable.resolveOpacity(0, 0))
                .intern(), msg);
        if (!hasFocus) {
            try {
                // The view is the note EditText, reached from the holder in the same way as in
                // onClick.
                ViewHolder viewHolder = (ViewHolder) ((View) view.getParent()).getTag();
                int idx = viewHolder.position;
                java.lang.String txt = AppUtils.getText((EditText) view);
                // Mode 8 always formats. For other modes, an even segi + 3 sends every mode to
                // editedNote; an odd value formats mode 9 and stores the raw text for the rest.
                int currentMode = mode;
                if (currentMode != 8) {
                    int i2 = segi + 3;
                    seg = i2 % 128;
                    int i3 = i2 % 2;
                    if (i3 == 0 ? currentMode != 8 : currentMode != 9) {
                        SaleItemData.SaleItem saleitem = (SaleItemData.SaleItem) this.items.get(idx);
                        saleitem.editedNote = txt;
                        return;
                    }
                }
                java.lang.String fmt;
                // Same normalization as onClick: empty text gives "0.00", anything else is parsed
                // and reformatted.
                if (!AppUtils.isEmpty(txt)) {
                    int i2 = seg + 77;
                    segi = i2 % 128;
                    int i3 = i2 % 2;
                    fmt = AppUtils.formatNumber(AppUtils.parseNumber(txt));
                } else {
                    int i2 = segi + 37;
                    seg = i2 % 128;
                    int i3 = i2 % 2;
                    fmt = "0.00";
                }
                SaleItemData.SaleItem saleitem = (SaleItemData.SaleItem) this.items.get(idx);
                // The model is updated before the field is rewritten, so both hold the same
                // string.
                saleitem.formattedValue = fmt;
                ((EditText) view).setText(fmt);
            } catch (Exception e) {
                java.lang.String ex = e.getMessage();
                AppUtils.logError(true, decodeString((ViewConfiguration.getTouchSlop() >> 8) + 1423223809,
                        (byte) (-34 - ExpandableListView.getPackedPositionGroup(0L)),
                        (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (ViewConfiguration.getTouchSlop() >> 8) - 1752715220,
                        -123 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                        new StringBuilder().append("onFocusChange exception ").append(ex).toString());
            }
        }
    }

    // Decodes an obfuscated string from the key tables.
    private static java.lang.String decodeString(int charBase, byte mask, short shift, int index, int lengthSeed) {
        java.lang.String str;
        // All decoder state is static, so the whole decode holds DecoderState.lock to keep
        // concurrent calls from mixing pos, ch and prev.
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // lengthSeed plus offset is the output length. A result of -1 means the length is read
            // from the key table, and b = 1 moves the start position by one.
            int i = lengthSeed + offset;
            int b;
            if (i == -1) {
                b = 1;
            } else {
                b = 0;
            }
            if (b != 0) {
                if (byteKeys != null) {
                    i = (byte) (byteKeys[(keyBase + index)] + offset);
                } else {
                    i = (short) (shortKeys[(keyBase + index)] + offset);
                }
            }
            // A length of zero or less yields an empty string.
            if (i > 0) {
                // pos starts at the far end of this string's keys and moves backwards. Each later
                // char is the previous char plus (key + shift) XOR mask, so every char depends on
                // the one before.
                DecoderState.pos = (index + i - 2 + keyBase + b);
                DecoderState.mark = mask;
                // The first char comes from charBase and key alone, without reading the tables.
                DecoderState.ch = (char) (charBase + key);
                builder.append(DecoderState.ch);
                DecoderState.prev = DecoderState.ch;
                DecoderState.n = 1;
                while (DecoderState.n < i) {
                    if (byteKeys != null) {
                        byte keyByte = byteKeys[DecoderState.pos--];
                        DecoderState.ch = (char) (DecoderState.prev + ((byte) (keyByte + shift) ^ DecoderState.mark));
                    } else {
                        short keyShort = shortKeys[DecoderState.pos--];
                        DecoderState.ch = (char) (DecoderState.prev + ((short) (keyShort + shift) ^ DecoderState.mark));
                    }
                    builder.append(DecoderState.ch);
                    DecoderState.prev = DecoderState.ch;
                    DecoderState.n += 1;
                }
            }
            str = builder.toString();
        }
        return str;
    }

    private static int offset = 122;
    private static int key = -1423223736;
    /**
     * Branch counters read and advanced by the adapter methods; being static, they are shared by
     * every adapter.
     */
    private static int seg = 1;
    private static short[] shortKeys;
    private static int segi;
    /**
     * Added to index to turn it into a position in byteKeys or shortKeys.
     */
    private static int keyBase = 1752715220;
    private static byte[] byteKeys = {-91, -35, 37, -38, -47, 35, -3, 4, 38, -35, -43, 38, -5, 14,
            -33, -44, -61, 0, 33, -40, 43, -49, 32, 39, -39, -52, 62, -40, -42, 47, -11};

    /**
     * Cache of one row's child views plus the position last bound to that row, stored as the row's
     * tag.
     */
    static final class ViewHolder {
        EditText noteEdit;
        TextView noteLabel;
        TextView subtitleView;
        CheckBox checkBox;
        int position;
        TextView titleView;

        private ViewHolder() {}

        /**
         * The byte argument is ignored; it only forwards to the private constructor.
         */
        ViewHolder(byte b) {
            this();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
