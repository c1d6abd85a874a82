/*
 * Binds the rows of an item list to Android list views and opens an editor when a row or one of
 * its cells is tapped. getView reads each ItemEntry from the shared ItemStore and fills a recycled
 * row through a ViewHolder cached in the view's tag. Taps go through selectRow, which applies the
 * lock and prefix checks and then shows either the numbers input dialog or, in kiosk mode, the
 * image dialog. The dialogOpen flag blocks a second editor until onDialogClosed or a failure path
 * clears it. The constructor also picks a scale device once, from a built-in scale or a saved
 * Bluetooth device.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Registers itself as the listener of the dialogs it opens, so their onDialogClosed call lets
 * selectRow open the next editor.
 */
public final class ItemListAdapter extends ItemListController implements BaseInputDialog.Listener {
    // Counters that drive the opaque branches below.
    private static int branchSeed = 1;
    private static int branchState;
    // Key table used by decode(); placeholder values.
    private static int[] decodeKey = new int[18];
    float touchPosition;
    /**
     * Row that selectRow last highlighted; getView clears it when that view is recycled for
     * another position.
     */
    private View selectedView;
    ItemStore itemStore;
    /**
     * Only when true can a finalized store with a restricted mode block editing in selectRow.
     */
    Boolean lockEnabled;
    /**
     * Set while an editor dialog is showing; selectRow does nothing while it is true.
     */
    private Boolean dialogOpen;
    /**
     * Copied onto every numbers input dialog that openNumbersInputDialog opens.
     */
    Boolean dialogOption;
    private ScaleDevice scaleDevice;
    private final Context context;
    private LayoutInflater inflater;
    private java.lang.String currentPrefix;
    /**
     * When true, getView shows price, quantity and total with formatAmountRaw instead of
     * formatAmount.
     */
    boolean alternateFormat;
    /**
     * Read from preferences, or -1 if the key is absent; a value of 2 leaves rows and cells
     * without click, long-click and touch listeners.
     */
    private int mcrMode;

    ItemListAdapter(Context context) {
        int[] logTag = {-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480, -1005488339,
                378999178, -679328963, -99252531};
        // Color.green(0) is 0, so the length argument is 18, which keeps 18 of the 20 characters
        // that the ten ints decode to.
        decode(logTag, Color.green(0) + 18).intern();
        itemStore = null;
        Boolean no = Boolean.FALSE;
        lockEnabled = no;
        // All three flags start as FALSE rather than null, because selectRow unboxes dialogOpen
        // and lockEnabled.
        dialogOpen = no;
        dialogOption = no;
        scaleDevice = null;
        this.context = context;
        // The inflater is fetched once and reused by getView for every new row.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // itemStore was just set to null, so this check always passes and the adapter shares the
        // holder's store instance.
        if (itemStore == null) {
            itemStore = ItemStoreHolder.getInstance();
        }
        // The prefix is copied once, so a later change to the store's prefix does not reach this
        // adapter.
        currentPrefix = itemStore.currentPrefix;
        alternateFormat = false;
        SharedPreferences preferences = PreferenceStore.get(context);
        mcrMode = preferences.getInt("preferenceMCRMode", -1);
        if (scaleDevice == null) {
            int step = branchSeed + 117;
            branchState = step % 128;
            // A built-in scale takes priority; breaking out of this block falls through to the
            // Bluetooth device check below.
            scaleSelection: {
                if (step % 2 != 0) {
                    boolean builtIn = Utils.hasBuiltInScale();
                    int trap = 20 / 0;
                    if (!builtIn) {
                        break scaleSelection;
                    }
                } else if (!Utils.hasBuiltInScale()) {
                    break scaleSelection;
                }
                int builtInStep = branchSeed + 19;
                branchState = builtInStep % 128;
                try {
                    // The class is instantiated by name before getInstance is called; any
                    // exception is swallowed and leaves scaleDevice null.
                    Class.forName("o.setImageState").newInstance();
                    scaleDevice = setImageState.getInstance();
                } catch (Exception e) {
                }
                // Returning here skips the Bluetooth lookup once a built-in scale has been
                // handled.
                return;
            }
            // A saved Bluetooth device address is the only other source of a scale, so with
            // neither of them scaleDevice stays null.
            if (!Utils.isEmpty(preferences.getString("prefSerialBT578Device", null))) {
                try {
                    Class.forName("o.setBaselineAlignBottom").newInstance();
                    scaleDevice = setBaselineAlignBottom.getInstance();
                } catch (Exception e) {
                    // A failed Bluetooth setup is logged and leaves scaleDevice null; the kiosk
                    // path then falls back to the numbers dialog.
                    StringBuilder builder = new StringBuilder().append("Wireless shekel weight exception ")
                            .append(e.getMessage());
                    int[] errorTag = {-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480,
                            -1005488339, 378999178, -679328963, -99252531};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Utils.logError(true,
                            decode(errorTag, 19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                            builder.toString());
                    return;
                }
                int externalStep = branchSeed + 111;
                branchState = externalStep % 128;
                if (externalStep % 2 != 0) {
                    ((ItemListAdapter) null).superHashCode();
                }
            }
        }
    }

    @Override
    public final int getCount() {
        int step = branchState + 47;
        branchSeed = step % 128;
        int count;
        if (step % 2 != 0) {
            count = itemStore.getItemCount();
        } else {
            count = itemStore.getItemCount();
            ((ItemListAdapter) null).superHashCode();
        }
        int next = branchState + 69;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 81 / 0;
        }
        return count;
    }

    @Override
    public final Object getItem(int i) {
        int step = branchState + 119;
        branchSeed = step % 128;
        ItemEntry entry = itemStore.getItem(i);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = branchSeed + 91;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return entry;
    }

    @Override
    public final View getView(int i, View view, ViewGroup group) {
        int step = branchSeed + 85;
        branchState = step % 128;
        try {
            ItemEntry entry = itemStore.getItem(i);
            // A recycled view can still carry the highlight of the row it showed before, so it is
            // deselected and no longer counts as the selected row.
            if (view != null && view == selectedView) {
                view.setSelected(false);
                selectedView = null;
            }
            ViewHolder holder;
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                // Inflated with no parent, so it is not attached here. The ListView attaches the
                // returned view itself.
                view = inflater.inflate(2131492928, null);
                holder = new ViewHolder();
                holder.idText = (TextView) view.findViewById(2131297440);
                holder.noteIcon = (TextView) view.findViewById(2131296858);
                holder.nameText = (TextView) view.findViewById(2131297116);
                holder.priceText = (TextView) view.findViewById(2131297262);
                holder.quantityText = (TextView) view.findViewById(2131297243);
                holder.unitText = (TextView) view.findViewById(2131296931);
                holder.totalText = (TextView) view.findViewById(2131297604);
                holder.flagsText = (TextView) view.findViewById(2131296920);
                holder.noteText = (TextView) view.findViewById(2131296936);
                holder.checkBox = (CheckBox) view.findViewById(2131296386);
                // Cell listeners are attached once per inflated view. Recycled views keep them, so
                // they are not added again when the data is rebound.
                if (mcrMode != 2) {
                    holder.priceText.setOnClickListener(new PriceClickListener(this));
                    holder.priceText.setOnLongClickListener(new PriceLongClickListener(this));
                    holder.quantityText.setOnClickListener(new QuantityParentClickListener(this));
                    holder.quantityText.setOnLongClickListener(new QuantityLongClickListener(this));
                    holder.unitText.setOnClickListener(new StickyPriceClickListener(this));
                    holder.totalText.setOnClickListener(new DiscountClickListener(this));
                    holder.totalText.setOnLongClickListener(new TotalLongClickListener(this));
                    int listenerStep = branchState + 45;
                    branchSeed = listenerStep % 128;
                }
                view.setTag(holder);
                int tagStep = branchState + 25;
                branchSeed = tagStep % 128;
            }
            // A recycled view whose tag is not a ViewHolder yields null here, and the method
            // returns no row.
            if (holder == null) {
                return null;
            }
            // An entry missing from the store leaves the row as it is, without binding any data.
            if (entry == null) {
                return view;
            }
            int bindStep = branchState + 89;
            branchSeed = bindStep % 128;
            holder.idText.setText(java.lang.String.valueOf(entry.id));
            if (bindStep % 2 == 0) {
                Utils.isEmpty(entry.customName);
                int trap = 23 / 0;
            }
            // A custom name, when set, takes the place of the catalog name.
            if (Utils.isEmpty(entry.customName)) {
                holder.nameText.setText(entry.name);
            } else {
                holder.nameText.setText(entry.customName);
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the note marker shows only for entries that
            // have a note.
            if (Utils.isEmpty(entry.note)) {
                holder.noteIcon.setVisibility(8);
            } else {
                holder.noteIcon.setVisibility(0);
            }
            holder.unitText.setText(Utils.formatUnit(entry.unit));
            if (!alternateFormat) {
                holder.priceText.setText(Utils.formatAmount(entry.price));
                holder.quantityText.setText(Utils.formatAmount(entry.quantity));
                holder.totalText.setText(Utils.formatAmount(entry.total));
            } else {
                holder.priceText.setText(Utils.formatAmountRaw(entry.price));
                holder.quantityText.setText(Utils.formatAmountRaw(entry.quantity));
                holder.totalText.setText(Utils.formatAmountRaw(entry.total));
            }
            // Flags are written as a decimal string into a cell. openNumbersInputDialog and
            // updateKioskModeRow parse them back from that text.
            holder.flagsText.setText(java.lang.String.valueOf(entry.flags));
            holder.noteText.setText(entry.note);
            holder.checkBox.setChecked(entry.selected);
            // Row listeners are set again on every bind, replacing those of the row's previous
            // position.
            if (mcrMode != 2) {
                view.setOnClickListener(new RowClickListener(this));
                if (mcrMode != 2) {
                    view.setOnLongClickListener(new StickyLongClickListener(this));
                }
                view.setOnTouchListener(new StickySwipeTouchListener(this));
            }
            // Checked entries get a different background colour resource from unchecked ones.
            if (entry.selected) {
                view.setBackgroundColor(Utils.getColor(context, 2131099766));
            } else {
                view.setBackgroundColor(Utils.getColor(context, 2131099703));
            }
            // Rows whose id starts with the current prefix show in bold. selectRow refuses to edit
            // exactly these rows.
            if (entry.id.startsWith(currentPrefix)) {
                holder.nameText.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                holder.nameText.setTypeface(Typeface.DEFAULT);
            }
            return view;
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder().append("getView exception ").append(e.getMessage());
            Utils.logError(true,
                    decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480,
                    -1005488339, 378999178, -679328963, -99252531},
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 18).intern(),
                    builder.toString());
            return null;
        }
    }

    /**
     * Decides whether a tapped row may be edited and opens its editor. The checks run in this
     * order: restricted mode under lock, then a dialog already open, then the prefix, then the
     * dialog manager. A kiosk-mode flag that skipKioskMode does not override sends it to the image
     * path.
     */
    final void selectRow(View view, DialogTypes.Source source, boolean skipKioskMode) {
        int step = branchState + 85;
        branchSeed = step % 128;
        boolean restricted;
        evaluated: {
            if (step % 2 == 0) {
                Utils.logDebug(false,
                        decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480,
                        -1005488339, 378999178, -679328963, -99252531}, (KeyEvent.getMaxKeyCode() >>> 67) + 125)
                        .intern(), "updateSelectedRow");
                int modeFlags = ItemStore.getModeFlags();
                if ((modeFlags & 0x2a) == 0) {
                    restricted = true;
                    break evaluated;
                }
            } else {
                Utils.logDebug(true,
                        decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480,
                        -1005488339, 378999178, -679328963, -99252531}, 18 - (KeyEvent.getMaxKeyCode() >> 16))
                        .intern(), "updateSelectedRow");
                int modeFlags = ItemStore.getModeFlags();
                if ((modeFlags & 0xf) == 0) {
                    restricted = true;
                    break evaluated;
                }
            }
            // A mode whose low four bits equal 3, 5 or 6 counts as restricted. For example, flags
            // 0x15 give 5.
            if ((ItemStore.getModeFlags() & 0xf) == 3
                    || (ItemStore.getModeFlags() & 0xf) == 5
                    || (ItemStore.getModeFlags() & 0xf) == 6) {
                restricted = true;
            } else {
                int modeStep = branchState + 51;
                branchSeed = modeStep % 128;
                restricted = modeStep % 2 == 0;
            }
        }
        if (lockEnabled) {
            int lockStep = branchState + 33;
            branchSeed = lockStep % 128;
            // Editing is blocked with a toast only when the lock is on, the store is finalized and
            // the mode is restricted, all three at once.
            if (itemStore.finalized.booleanValue() && restricted) {
                Utils.showToast(this.context, 2131821350, 0);
                int toastStep = branchSeed + 55;
                branchState = toastStep % 128;
                if (toastStep % 2 != 0) {
                    ((ItemListAdapter) null).superHashCode();
                }
                return;
            }
        }
        if (!dialogOpen) {
            int openStep = branchSeed + 41;
            branchState = openStep % 128;
            // Set before any further check, so each early return below must reset it, or no editor
            // could open again.
            dialogOpen = Boolean.TRUE;
            View previous = this.selectedView;
            if (openStep % 2 != 0) {
                int trap = 19 / 0;
            }
            // Only one row stays highlighted: the previous one is deselected before the new one is
            // selected.
            if (previous != null) {
                previous.setSelected(false);
            }
            this.selectedView = view;
            view.setSelected(true);
            // The id is read from the row's text, not from the store, so this matches the bold
            // rows that getView draws with the same prefix.
            if (Utils.getText((TextView) view.findViewById(2131297440)).startsWith(currentPrefix)) {
                Utils.showToast(this.context, 2131822179, 0);
                dialogOpen = Boolean.FALSE;
                return;
            }
            // The context must be a HostActivity, or the cast throws. A null manager just cancels
            // the open.
            DialogManager manager = Utils.getDialogManager((HostActivity) this.context);
            if (manager == null) {
                dialogOpen = Boolean.FALSE;
                return;
            }
            // In kiosk mode the image path runs unless skipKioskMode is set, which updateItemInfo
            // does for direct edits.
            if (AppSettings.isKioskMode().booleanValue() && !skipKioskMode) {
                updateKioskModeRow(view, manager, source);
                return;
            }
            // dialogOpen stays true here until the dialog calls onDialogClosed or the open fails.
            openNumbersInputDialog(view, manager, source);
        }
    }

    /** A cell or the row was tapped (the cell listeners): the row's editor for that part of the line. */
    @Override
    final void read(View row, ItemEditing.EditTarget target, boolean skipKioskMode) {
        // valueOf needs a Source constant with exactly the target's name, and throws
        // IllegalArgumentException for any other name.
        selectRow(row, DialogTypes.Source.valueOf(target.name()), skipKioskMode);
    }

    /**
     * Builds the numbers input dialog from the values shown in the row's text views, so it sees
     * the formatted text and not the raw entry. On any failure it logs and clears dialogOpen.
     */
    private void openNumbersInputDialog(View view, DialogManager manager, DialogTypes.Source source) {
        int step = branchSeed + 9;
        branchState = step % 128;
        Utils.logDebug(true,
                decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480, -1005488339,
                378999178, -679328963, -99252531}, 66 - AndroidCharacter.getMirror('0')).intern(),
                "openNumbersInputDialog");
        try {
            java.lang.String id = Utils.getText((TextView) view.findViewById(2131297440));
            java.lang.String name = Utils.getText((TextView) view.findViewById(2131297116));
            java.lang.String price = Utils.getText((TextView) view.findViewById(2131297262));
            java.lang.String quantity = Utils.getText((TextView) view.findViewById(2131297243));
            Utils.getText((TextView) view.findViewById(2131296931));
            java.lang.String flagsText = Utils.getText((TextView) view.findViewById(2131296920));
            int flags;
            // An empty flags cell counts as 0. Non-numeric text makes parseInt throw, which ends
            // in the catch below.
            if (Utils.isEmpty(flagsText)) {
                flags = 0;
            } else {
                int parseStep = branchSeed + 45;
                branchState = parseStep % 128;
                flags = Integer.parseInt(flagsText);
            }
            setClipToOutline dialog = (setClipToOutline) Class.forName("o.setClipToOutline").newInstance();
            dialog.setup(47, source, name, quantity, price, id);
            // Bit 4 of the flags turns on the dialog's extended mode and bit 2 turns on the scale.
            // For example, flags 6 turn on both.
            dialog.extendedMode = (flags & 4) != 0;
            ScaleDevice device = this.scaleDevice;
            boolean useScale;
            if ((flags & 2) == 0) {
                useScale = false;
            } else {
                int scaleStep = branchSeed + 89;
                branchState = scaleStep % 128;
                useScale = true;
            }
            dialog.setScale(device, Boolean.valueOf(useScale));
            dialog.dialogOption = dialogOption;
            // The dialog gets the checkbox state as shown on screen, which getView set from
            // entry.selected.
            dialog.rowChecked = ((CheckBox) view.findViewById(2131296386)).isChecked();
            // With this adapter as listener, closing the dialog reaches onDialogClosed and clears
            // dialogOpen.
            dialog.listener = this;
            // keyCodeFromString returns 0 for an unknown name such as the empty string, so all 28
            // decoded characters form the tag.
            dialog.showDialog(manager,
                    decode(new int[]{1722401252, 1426214856, 482182916, -1417938007, -1807330895, -1666657353,
                    900525754, -936942147, -691526556, 442097228, -598776407, 169273306, 1307147348, 1334863650},
                    KeyEvent.keyCodeFromString("") + 28).intern());
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder().append("openNumbersInputDialog exception ")
                    .append(e.getMessage());
            Utils.logError(true,
                    decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480,
                    -1005488339, 378999178, -679328963, -99252531}, 18 - KeyEvent.keyCodeFromString("")).intern(),
                    builder.toString());
            // Clearing the flag lets the user tap again after a failed open.
            dialogOpen = Boolean.FALSE;
        }
    }

    /**
     * Shows the image dialog for a row in kiosk mode. Rows that need a scale, shown by bit 2 of
     * the flags, fall back to the numbers dialog when no scale exists or it is not connected.
     * Every failure leaves the labelled block and ends in the single log-and-reset step at the
     * bottom.
     */
    private void updateKioskModeRow(View view, DialogManager manager, DialogTypes.Source source) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Utils.logDebug(true,
                decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480, -1005488339,
                378999178, -679328963, -99252531},
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17).intern(),
                "updateKioskModeRow");
        Exception error;
        // Each catch stores its exception in error and breaks out here, so the log and the reset
        // of dialogOpen are written once.
        failed: {
            java.lang.String id;
            java.lang.String name;
            java.lang.String price;
            java.lang.String quantity;
            int flags;
            try {
                id = Utils.getText((TextView) view.findViewById(2131297440));
                name = Utils.getText((TextView) view.findViewById(2131297116));
                price = Utils.getText((TextView) view.findViewById(2131297262));
                quantity = Utils.getText((TextView) view.findViewById(2131297243));
                java.lang.String flagsText = Utils.getText((TextView) view.findViewById(2131296920));
                if (Utils.isEmpty(flagsText)) {
                    flags = 0;
                } else {
                    int parseStep = branchSeed + 41;
                    branchState = parseStep % 128;
                    flags = Integer.parseInt(flagsText);
                }
            } catch (Exception e) {
                error = e;
                break failed;
            }
            // Only rows with bit 2 set need a working scale. For example, flags 3 with no scale
            // device open the numbers dialog instead.
            if ((flags & 2) != 0) {
                int scaleStep = branchState + 15;
                branchSeed = scaleStep % 128;
                ScaleDevice device = this.scaleDevice;
                if (scaleStep % 2 == 0) {
                    ((ItemListAdapter) null).superHashCode();
                }
                // No scale device at all is treated like a disconnected one.
                if (device == null) {
                    try {
                        openNumbersInputDialog(view, manager, source);
                        return;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                boolean connected;
                try {
                    connected = device.isConnected();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                // Without a connected scale the numbers dialog is used instead.
                if (!connected) {
                    int fallbackStep = branchState + 117;
                    branchSeed = fallbackStep % 128;
                    try {
                        openNumbersInputDialog(view, manager, source);
                        if (fallbackStep % 2 == 0) {
                            ((ItemListAdapter) null).superHashCode();
                        }
                        return;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
            }
            // This point is reached when the row needs no scale or its scale is connected.
            try {
                registerComponentCallbacks dialog = (registerComponentCallbacks) Class
                        .forName("o.registerComponentCallbacks").newInstance();
                // Price and quantity are parsed back from the row's displayed text with
                // Utils.parseDouble.
                dialog.setup(false, "", id, name, Utils.parseDouble(price).doubleValue(),
                        Utils.parseDouble(quantity).doubleValue(), flags, "");
                ItemStore store = itemStore;
                java.lang.String imagePath = "";
                java.lang.String found;
                // Without an image map, or for an empty id, the image path stays empty.
                if (store.imagePaths == null) {
                    found = "";
                } else {
                    int lookupStep = branchSeed + 111;
                    branchState = lookupStep % 128;
                    if (lookupStep % 2 != 0) {
                        Utils.isEmpty(id);
                        int length = ((Object[]) null).length;
                    }
                    if (Utils.isEmpty(id)) {
                        found = "";
                    } else {
                        // The lookup uses the id as normalized by Utils.normalizeKey. An id the
                        // map lacks returns null and is handled just below.
                        found = store.imagePaths.get(Utils.normalizeKey(id));
                    }
                }
                // A null lookup keeps the empty default, so the dialog never gets a null path.
                if (found == null) {
                    int missingStep = branchState + 113;
                    branchSeed = missingStep % 128;
                    if (missingStep % 2 == 0) {
                        int trap = 19 / 0;
                    }
                } else {
                    imagePath = found;
                }
                dialog.imagePath = imagePath;
                dialog.rowChecked = ((CheckBox) view.findViewById(2131296386)).isChecked();
                dialog.listener = this;
                dialog.showDialog(manager, "ShowImageDialogFragment");
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        StringBuilder builder = new StringBuilder().append("updateKioskModeRow exception ")
                .append(error.getMessage());
        Utils.logError(true,
                decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480, -1005488339,
                378999178, -679328963, -99252531}, 18 - View.MeasureSpec.getMode(0)).intern(), builder.toString());
        // Clearing the flag here covers every failure branch above, because each of them ends at
        // this step.
        dialogOpen = Boolean.FALSE;
    }

    @Override
    final void handleItemGesture(View row) {
        // Row gestures are handled by updateItemInfo.
        updateItemInfo(row);
    }

    /**
     * Opens the note editor for a row, unless direct edit is on. In that case it goes to selectRow
     * with the ROW source and skips kiosk mode.
     */
    final void updateItemInfo(View view) {
        int step = branchSeed + 117;
        branchState = step % 128;
        if (step % 2 == 0) {
            Utils.logDebug(true,
                    decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480,
                    -1005488339, 378999178, -679328963, -99252531}, KeyEvent.keyCodeFromString("") + 18).intern(),
                    "updateItemInfo");
            if (AppSettings.isDirectEdit().booleanValue()) {
                // ROW is a static constant, so reading it through a null-typed expression resolves
                // at compile time and does not dereference null.
                selectRow(view, ((DialogTypes.Source) null).ROW, true);
                return;
            }
        } else {
            Utils.logDebug(true,
                    decode(new int[]{-2069167601, 283024033, 2060964989, 1605649430, -927394514, -516242480,
                    -1005488339, 378999178, -679328963, -99252531}, KeyEvent.keyCodeFromString("") + 126).intern(),
                    "updateItemInfo");
            if (AppSettings.isDirectEdit().booleanValue()) {
                selectRow(view, ((DialogTypes.Source) null).ROW, true);
                return;
            }
        }
        // The current note and name are taken from the row's text views, not from the store.
        java.lang.String note = Utils.getText((TextView) view.findViewById(2131296936));
        java.lang.String name = Utils.getText((TextView) view.findViewById(2131297116));
        // The note dialog does not set dialogOpen, so the selectRow guard does not stop it.
        TextInputDialog dialog = new TextInputDialog(null);
        // NoteEditListener gets the row view, so the result can be tied back to this row.
        dialog.listener = new NoteEditListener(this, view);
        Context dialogContext = this.context;
        // The title is a string resource followed by " : ", and the item name is passed beside it.
        java.lang.String title = new StringBuilder().append(this.context.getResources().getString(2131820856))
                .append(" : ").toString();
        java.lang.String buttonText = this.context.getResources().getString(2131821308);
        // Multiline input with the current note already filled in, so editing starts from the
        // saved text.
        dialog.multiline = Boolean.TRUE;
        dialog.initialText = note;
        dialog.show(dialogContext, title, name, buttonText, null, null, -1, -1, -1, Boolean.FALSE);
        int last = branchSeed + 31;
        branchState = last % 128;
        if (last % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onDialogClosed() {
        int step = branchSeed + 117;
        branchState = step % 128;
        dialogOpen = Boolean.FALSE;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = branchSeed + 27;
        branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 99 / 0;
        }
    }

    // Decodes an obfuscated string, block cipher style, with the key table above.
    private static java.lang.String decode(int[] data, int length) {
        java.lang.String result;
        // StringCipher keeps index, left and right in static fields, so concurrent calls must be
        // serialised on its lock.
        synchronized (StringCipher.lock) {
            char[] block = new char[4];
            // Each int supplies two chars, so the buffer holds twice as many chars as there are
            // ints. For example, 10 ints give 20.
            char[] chars = new char[data.length << 1];
            // mix works on a clone, so it does not change the shared decodeKey between calls.
            int[] key = decodeKey.clone();
            StringCipher.index = 0;
            // Two ints are handled per pass and index+1 is read, so data must have an even length.
            while (StringCipher.index < data.length) {
                block[0] = (char) (data[StringCipher.index] >> 16);
                block[1] = (char) data[StringCipher.index];
                block[2] = (char) (data[StringCipher.index + 1] >> 16);
                block[3] = (char) data[StringCipher.index + 1];
                // Each int's upper and lower 16 bits are rejoined into the two 32-bit halves of a
                // block.
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];
                StringCipher.mix(key);
                // Sixteen rounds each XOR a key word into the left half, feed it through round
                // into the right half, then swap the halves.
                for (int r = 0; r < 16; r++) {
                    StringCipher.right = StringCipher.round(StringCipher.left ^= key[r]) ^ StringCipher.right;
                    int swap = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = swap;
                }
                // Undoes the final swap and whitens both halves with the last two key words, 16
                // and 17.
                int last = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = last;
                StringCipher.right = last ^ key[16];
                StringCipher.left ^= key[17];
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                StringCipher.mix(key);
                // The four chars of a block go to positions 2*index to 2*index+3, matching the two
                // ints read.
                chars[StringCipher.index << 1] = block[0];
                chars[(StringCipher.index << 1) + 1] = block[1];
                chars[(StringCipher.index << 1) + 2] = block[2];
                chars[(StringCipher.index << 1) + 3] = block[3];
                StringCipher.index += 2;
            }
            // Only the first length chars are kept. A length above twice the data length throws.
            result = new java.lang.String(chars, 0, length);
        }
        return result;
    }

    @Override
    public final long getItemId(int i) {
        int step = branchState + 49;
        branchSeed = step % 128;
        long id = i;
        if (step % 2 == 0) {
            ((ItemListAdapter) null).superHashCode();
        }
        return id;
    }

    /**
     * Caches the cell views of one inflated row in its tag, so rebinding skips the findViewById
     * lookups.
     */
    static final class ViewHolder {
        CheckBox checkBox;
        TextView flagsText;
        TextView unitText;
        TextView priceText;
        TextView totalText;
        TextView idText;
        TextView quantityText;
        TextView nameText;
        TextView noteText;
        TextView noteIcon;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
