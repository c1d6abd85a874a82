/*
 * Dialog fragment for ticking sale items, narrowed by a category spinner and by search text.
 * setItems copies the given list into allItems and seeds selectedItems with items already flagged
 * selected; onCreateView builds the list, search box, spinner and buttons. Choosing a category
 * first merges the ticks shown on visibleItems into selectedItems, then refills visibleItems from
 * allItems for that category and restores each row's tick from selectedItems by id. selectedItems
 * keeps the choices across category switches.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import o.SaleItemData.SaleItem;

/**
 * A dialog for picking sale items, filterable by category and by search text.
 */
public class SaleItemPickerFragment extends BaseDialogFragment {

    // Key and character table used by decode()
    private static long decodeKey = -1784935472472070993L;
    /**
     * Shared static counters; each step adds a constant and stores the result modulo 128, which
     * keeps them in 0..127, for example sCounter 30 plus 99 is 129, stored as 1.
     */
    static int sCounter;
    static int sIndex = 1;
    /**
     * Character table read by decode; offset plus length passed to decode must stay within it.
     */
    private static char[] encodedChars = {};
    /**
     * Full item list from setItems; category refills always start from it.
     */
    private ArrayList<SaleItem> allItems;

    /**
     * Callback that receives a list of sale items.
     */
    public interface SelectionListener {
        void onItemsChanged(ArrayList<SaleItem> result);
    }

    com.cydeno.mcr.utils.MCRSpinner spinner;
    SaleItemAdapter adapter;

    /**
     * Category names, with the all-items label inserted at position 0.
     */
    private ArrayList<java.lang.String> spinnerItems;
    /**
     * Spinner entry meaning no category filter; updateItemsList compares against it with equals.
     */
    private java.lang.String allItemsLabel;
    /**
     * Rows the adapter shows; it is cleared and refilled in place and never reassigned, so the
     * adapter keeps the same list object.
     */
    ArrayList<SaleItem> visibleItems = new ArrayList<>();
    /**
     * Items recorded as chosen, matched to rows by id; records whose flag has turned false stay in
     * the list.
     */
    ArrayList<SaleItem> selectedItems;

    /**
     * Optional receiver for item-list changes; null by default.
     */
    SelectionListener listener = null;
    EditText searchEdit;
    /**
     * Display mode handed to the adapter; 6, 8 and 9 pick the header text, and -1 is the default.
     */
    int mode = -1;

    /**
     * Reads the fragment's spinner; used by the spinner listener to get the selected category.
     */
    static com.cydeno.mcr.utils.MCRSpinner spinnerOf(SaleItemPickerFragment fragment) {
        int i = sCounter + 99;
        sIndex = i % 128;
        if (i % 2 == 0) {
            com.cydeno.mcr.utils.MCRSpinner spinner = fragment.spinner;
            int i1 = 79 / 0;
            return spinner;
        }
        return fragment.spinner;
    }

    /**
     * Entry point for the spinner listener to merge current ticks into selectedItems.
     */
    static void syncSelection(SaleItemPickerFragment fragment) {
        int i = sCounter + 1;
        sIndex = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        fragment.updateSelectedList();
        if (i1 == 1) {
            ((SaleItemPickerFragment) null).superHashCode();
        }
        int i2 = sIndex + 103;
        sCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((SaleItemPickerFragment) null).superHashCode();
        }
    }

    /**
     * Entry point for the spinner listener to refill the rows for a category label.
     */
    static void showCategory(SaleItemPickerFragment fragment, java.lang.String category) {
        int i = sCounter + 81;
        sIndex = i % 128;
        int i1 = i % 2;
        fragment.updateItemsList(category);
        int i2 = sCounter + 113;
        sIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public SaleItemPickerFragment() {
        // The decoded string is only interned; the result is not kept.
        decode(62 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Color.blue(0),
                (char) (-16770692 - Color.rgb(0, 0, 0))).intern();
        // Both lists are created here, so setItems can run before onCreateView.
        allItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
    }

    /**
     * Rebuilds allItems and selectedItems from the given list; visibleItems is left as it is until
     * updateItemsList refills it.
     */
    public final void setItems(ArrayList<SaleItem> items) {
        int i = sCounter + 93;
        sIndex = i % 128;
        Iterator<SaleItem> iterator;
        if (i % 2 == 0) {
            // Clearing first makes a repeated call replace the previous items instead of
            // appending.
            allItems.clear();
            allItems.addAll(items);
            selectedItems.clear();
            iterator = items.iterator();
            int i1 = 64 / 0;
        } else {
            allItems.clear();
            allItems.addAll(items);
            selectedItems.clear();
            iterator = items.iterator();
        }
        while (iterator.hasNext()) {
            int i1 = sIndex + 103;
            sCounter = i1 % 128;
            SaleItem item;
            if (i1 % 2 == 0) {
                item = iterator.next();
                // selected is a Boolean, so unboxing it here requires it to be non-null.
                if (!item.selected.booleanValue()) {
                    continue;
                }
            } else {
                item = iterator.next();
                boolean isSelected = item.selected;
                ((SaleItemPickerFragment) null).superHashCode();
                if (!isSelected) {
                    continue;
                }
            }
            // The same item objects sit in allItems and selectedItems, so a flag changed on one is
            // seen through both.
            selectedItems.add(item);
        }
        int i7 = sIndex + 53;
        sCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no inflater there is nothing to build; it logs and returns no view.
        if (inflater == null) {
            AppUtils.logDebug(true, decode(62 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.red(0), (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 6524)).intern(), "onCreateView null");
            return null;
        }
        AppUtils.logDebug(true, decode(61 - TextUtils.indexOf("", '0'), KeyEvent.getDeadChar(0, 0), (char) (6524 - Color.blue(0))).intern(), "onCreateView");
        View root = inflater.inflate(2131492992, container, false);
        root.findViewById(2131296483).setOnClickListener(new PickerCloseListener(this));
        int mode = this.mode;
        // Mode 6 and modes 8 or 9 each set their own header text; any other mode makes the header
        // INVISIBLE (4), which keeps its space in the layout.
        if (mode != 6) {
            if (mode != 8 && mode != 9) {
                root.findViewById(2131297262).setVisibility(4);
                int i3 = sIndex + 25;
                sCounter = i3 % 128;
                int i4 = i3 % 2;
            } else {
                ((TextView) root.findViewById(2131297262)).setText(2131821482);
            }
        } else {
            ((TextView) root.findViewById(2131297262)).setText(2131821483);
        }
        // The adapter is built over visibleItems and the current mode.
        SaleItemAdapter saleItemAdapter = new SaleItemAdapter(getContext(), this.visibleItems, this.mode);
        this.adapter = saleItemAdapter;
        ((ListView) root.findViewById(2131297031)).setAdapter(saleItemAdapter);
        root.findViewById(2131297417).setOnClickListener(new PickerClearSearchListener(this));
        this.searchEdit = (EditText) root.findViewById(2131297398);
        root.findViewById(2131296935).setOnClickListener(new PickerConfirmListener(this));
        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        this.allItemsLabel = getString(2131820967);
        // Category names are loaded from SaleItemCategories only when a session instance exists.
        if (AppSession.getInstance() != null) {
            int i5 = sCounter + 69;
            sIndex = i5 % 128;
            int i6 = i5 % 2;
            AppSession.getInstance();
            this.spinnerItems = SaleItemCategories.getNames();
        }
        // The all-items label goes first, so spinner position 0 means no category filter.
        this.spinnerItems.add(0, this.allItemsLabel);
        this.spinner = (com.cydeno.mcr.utils.MCRSpinner) root.findViewById(2131296687);
        this.spinner.setAdapter(new ArrayAdapter(getContext(), 2131493014, this.spinnerItems));
        // getDimension returns pixels as a float; the cast drops the fraction.
        this.spinner.setMinWidth((int) getResources().getDimension(2131165743));
        final SaleItemPickerFragment fragment = this;
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The merge must run before the refill, because updateItemsList clears
                // visibleItems and ticks not yet merged would be lost.
                SaleItemPickerFragment.syncSelection(fragment);
                SaleItemPickerFragment.showCategory(fragment,
                        SaleItemPickerFragment.spinnerOf(fragment).getSelectedItem().toString());
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        int i = sIndex + 67;
        sCounter = i % 128;
        int i2 = i % 2;
        // The size and position below are applied after the dialog has been started.
        super.onStart();
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        AppUtils.logDebug(true, decode(62 - View.MeasureSpec.makeMeasureSpec(0, 0), (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1, (char) (View.resolveSize(0, 0) + 6524)).intern(), "onStart");
        // The dialog may have no window yet, in which case the layout is left unchanged.
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams attrs = getDialog().getWindow().getAttributes();
            attrs.width = getResources().getDimensionPixelSize(2131165674);
            attrs.height = getResources().getDimensionPixelSize(2131165672);
            // 49 is Gravity.TOP | CENTER_HORIZONTAL (48 | 1), so y is an offset down from the top
            // edge.
            attrs.gravity = 49;
            attrs.y = getResources().getDimensionPixelSize(2131165673);
            // The edited attributes are applied only after passing through
            // AppUtils.adjustLayoutParams.
            getDialog().getWindow().setAttributes(AppUtils.adjustLayoutParams(attrs));
            int i3 = sCounter + 31;
            sIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Merges the row ticks into selectedItems: a row already recorded by id copies its current
     * flag onto the record, and an unrecorded row is added only when ticked; for example, records
     * {A true} with rows A unticked and B ticked become {A false, B true}.
     */
    final void updateSelectedList() {
        int i = sCounter + 119;
        sIndex = i % 128;
        int i2 = i % 2;
        long uptime = SystemClock.uptimeMillis();
        AppUtils.logDebug(true, decode(AndroidCharacter.getMirror('0') + 14, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1, (char) (KeyEvent.keyCodeFromString("") + 6524)).intern(), "updateSelectedList");
        for (SaleItem visibleItem : this.visibleItems) {
            Iterator<SaleItem> it = this.selectedItems.iterator();
            boolean found = false;
            while (it.hasNext()) {
                int i3 = sCounter + 69;
                sIndex = i3 % 128;
                int i4 = i3 % 2;
                SaleItem selected = it.next();
                if (selected.id.equals(visibleItem.id)) {
                    // Unticking is kept as a false flag on the record instead of removing it.
                    selected.selected = visibleItem.selected;
                    found = true;
                    break;
                }
            }
            // An unrecorded row that is not ticked is not recorded.
            if (!found && visibleItem.selected.booleanValue()) {
                this.selectedItems.add(visibleItem);
            }
        }
    }

    /**
     * Refills visibleItems for a category label, then restores each row's tick from the matching
     * selectedItems record.
     */
    final void updateItemsList(java.lang.String selectedItem) {
        AppUtils.logDebug(true, decode(62 - (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.indexOf("", ""), (char) (6524 - Drawable.resolveOpacity(0, 0))).intern(), "updateItemsList");
        this.visibleItems.clear();
        // The all-items label shows everything; any other label keeps only items whose category
        // equals it exactly.
        if (selectedItem.equals(this.allItemsLabel)) {
            int i = sIndex + 69;
            sCounter = i % 128;
            int i1 = i % 2;
            this.visibleItems.addAll(this.allItems);
        } else {
            for (SaleItem visibleItem : this.allItems) {
                if (visibleItem.category.equals(selectedItem)) {
                    this.visibleItems.add(visibleItem);
                }
            }
        }
        // Rows without a record keep their own flag.
        for (SaleItem visibleItem2 : this.visibleItems) {
            Iterator<SaleItem> it = this.selectedItems.iterator();
            int i2 = sCounter + 95;
            sIndex = i2 % 128;
            int i3 = i2 % 2;
            while (it.hasNext()) {
                int i4 = sCounter + 125;
                sIndex = i4 % 128;
                SaleItem next;
                if (i4 % 2 == 0) {
                    next = it.next();
                    boolean equals = next.id.equals(visibleItem2.id);
                    int length = ((Object[]) null).length;
                    if (!equals) {
                        continue;
                    }
                } else {
                    next = it.next();
                    if (!next.id.equals(visibleItem2.id)) {
                        continue;
                    }
                }
                // The first record with a matching id wins over the row's own flag.
                visibleItem2.selected = next.selected;
                break;
            }
        }
        // The adapter is told after the in-place change so the list redraws.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Narrows the visible items to those whose name or code matches the given filter text.
     */
    static void filterCurrentList(SaleItemPickerFragment fragment, java.lang.String filter) {
        long uptime = SystemClock.uptimeMillis();
        AppUtils.logDebug(true, decode(62 - (ViewConfiguration.getJumpTapTimeout() >> 16), 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), (char) (6523 - android.os.Process.getGidForName(""))).intern(), "filterCurrentList");
        try {
            // Matches are gathered in a separate list and copied back, so visibleItems is not
            // changed while it is being iterated.
            ArrayList<SaleItem> filtered = new ArrayList<>();
            Iterator<SaleItem> iterator = fragment.visibleItems.iterator();
            int i1 = sCounter + 45;
            sIndex = i1 % 128;
            int i2 = i1 % 2;
            while (iterator.hasNext()) {
                SaleItem item = iterator.next();
                // An item stays when either its name or its code matches.
                if (AppUtils.matchesFilter(item.name, filter) || AppUtils.matchesFilter(item.code, filter)) {
                    filtered.add(item);
                }
            }
            // Filtering starts from the rows already shown, so each call narrows further;
            // updateItemsList is the method that refills from allItems.
            fragment.visibleItems.clear();
            fragment.visibleItems.addAll(filtered);
            fragment.adapter.notifyDataSetChanged();
            int i3 = sCounter + 113;
            sIndex = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e) {
            // Any exception is logged with its message instead of being thrown to the caller.
            AppUtils.logError(true, decode(TextUtils.lastIndexOf("", '0') + 63, TextUtils.indexOf("", '0', 0, 0) + 1, (char) ((android.os.Process.myPid() >> 22) + 6524)).intern(), "filter list exception " + e.getMessage());
        }
    }

    // Decodes a string from the encoded character table.
    static java.lang.String decode(int length, int offset, char key) {
        java.lang.String str;
        // DecodeState.index is shared static state, so the whole loop runs under its lock.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Each character is the table entry at offset plus position, XORed with position
                // times decodeKey and with key, then truncated to a char.
                chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset]
                        ^ DecodeState.index * decodeKey ^ key);
                DecodeState.index++;
            }
            str = new java.lang.String(chars);
        }
        return str;
    }

    /**
     * Returns the superclass hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
