/*
 * Drives the sale screen's item grid, filtered by department and sub-department or by a search
 * text, and sends tapped items to the current order. A department choice flows through
 * departmentButtonClick into updateSubDepartmentBar, which rebuilds the sub-department toggles,
 * places the grid and ends in loadItems. loadItems and the search variant restart the loader,
 * read(int, Bundle) turns the bundle into a catalog query, and read(Loader, Object) hands the
 * cursor to the adapter. Action-key taps arrive in onClick keyed by each view's numeric tag, grid
 * taps in onItemClick. selectedDepartmentButton, byDepartment and dialogOpen are shared by these
 * paths, and the layout methods advance two static counters.
 */
package o;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.cydeno.mcr.R;
import java.util.ArrayList;

/**
 * Acts as loader callbacks, click listener for its own action keys, add-item dialog listener and
 * store profile callback, so dialogs and loaders report back into this instance.
 */
public class MainActivity extends ItemGridFragment implements LoaderCallbacksHolder.LoaderCallbacks,
        FetchItemMediaAiDelegate, View.OnClickListener, ItemAddDialogFragment.ItemAddDialogListener,
        StoreProfile.Callback {

    /**
     * Update list of sub department
     */
    private void updateSubDepartmentBar(java.lang.String department) {
        AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "updateSubDepartmentBar");
        try {
            if (department == null) {
                handleDepartmentBarView(false);
                return;
            }
            handleDepartmentBarView(true);

            // Excluded names are skipped below, so the first button shown may not be the list's
            // first entry.
            ArrayList<java.lang.String> subDepartmentList = DepartmentBarHandler.getSubDepartmentMenu(department);
            //check if we need to set the selected department as the first button of the list
            java.lang.String selectedDepartment = null;
            // The selected toggle's name is read before the container is cleared, so the rebuilt
            // bar can check the button with the same name.
            if (selectedDepartmentButton != null) {
                selectedDepartment = selectedDepartmentButton.getText().toString();
            }

            // Old buttons are dropped here; each new one is added at the end of its pass.
            subDepartmentContainer.removeAllViewsInLayout();

            boolean firstButton = true;

            // An empty list hides the sub-department bar, which also clears
            // selectedDepartmentButton; the name saved above is unaffected.
            handleSubDepartmentBarView(subDepartmentList.size() > 0);
            for (java.lang.String subDepartmentName : subDepartmentList) {
                if (AppUtils.isExcluded(subDepartmentName)) {
                    continue;
                }

                ToggleButton addButton = new ToggleButton(this.context);
                //added to set the selected department as the first button
                if (subDepartmentName.equals(selectedDepartment)) {
                    addButton.setChecked(true);
                    if (selectedDepartmentButton != null) {
                        // the previous selection's state is picked by the shared counters
                        int counter = tokenState + 99;
                        tokenSlot = counter % 128;
                        // Either parity unchecks the previous selection; the step only moves
                        // tokenSlot, kept in 0–127 by the modulo.
                        if (counter % 2 == 0) {

                            selectedDepartmentButton.setChecked(false);
                        } else {

                            selectedDepartmentButton.setChecked(false);
                        }
                    }
                    selectedDepartmentButton = addButton;
                } else {
                    addButton.setChecked(firstButton);
                }
                // Example: names A, B, C with B selected before: A is checked and selected as
                // first button; at B the match checks it, unchecks A through
                // selectedDepartmentButton and selects B; C stays unchecked. With no earlier
                // selection only the first shown button ends checked and selected.
                if (firstButton) {
                    selectedDepartmentButton = addButton;
                    firstButton = false;
                }

                // Background, text colour and text size all come from resources through
                // performMenuItemShortcut.
                addButton.setBackground(performMenuItemShortcut().getDrawable(R.drawable.department_button, context.getTheme()));
                addButton.setTextColor(AppUtils.getColor(context, R.color.wb_PrimaryDarkColor));
                addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, performMenuItemShortcut().getDimension(R.dimen.button_generic_text_size));  // value in pixels

                // compactLayout picks the narrower resource width; the height fills the bar.
                if (compactLayout)
                    addButton.setLayoutParams(new LinearLayout.LayoutParams((int) performMenuItemShortcut().getDimension(R.dimen.sub_department_button_width_small), ViewGroup.LayoutParams.MATCH_PARENT));
                else
                    addButton.setLayoutParams(new LinearLayout.LayoutParams((int) performMenuItemShortcut().getDimension(R.dimen.sub_department_button_width), ViewGroup.LayoutParams.MATCH_PARENT));

                addButton.setGravity(Gravity.CENTER);
                // Names may wrap onto two lines inside the fixed-width button, centred both ways.
                addButton.setSingleLine(false);
                addButton.setLines(2);
                addButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                addButton.setText(subDepartmentName);
                // On and off labels get the same name, so the label does not change when the
                // toggle flips.
                addButton.setTextOn(subDepartmentName);
                addButton.setTextOff(subDepartmentName);
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click has already flipped the toggle, so it is reset to unchecked;
                        // the button is then recorded as the selection, which a rebuild in
                        // department mode reads back to check the button of the same name.
                        java.lang.String department = ((ToggleButton) view).getText().toString();
                        ((ToggleButton) view).setChecked(false);
                        selectedDepartmentButton = (ToggleButton) view;
                        departmentButtonClick(department);
                    }
                });

                subDepartmentContainer.addView(addButton);

            }
            // Items load only after a non-null department; the null case returns earlier without
            // loading, which selectDepartment covers by loading itself.
            loadItems();

        } catch (Exception ex) {
            // Any failure while building is logged, the bar stays as far as it got, and no load
            // happens.
            AppUtils.logError(true, decodeString(true, new int[]{}, new byte[]{}).intern(),
                    "updateSubDepartmentBar exception " + ex.getMessage());
            return;
        }

    }

    /**
     * Manage department view
     */
    private void handleDepartmentBarView(Boolean show) {
        AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "handleDepartmentBarView " + show);
        // Nothing changes until the grid exists, so calls before the view is built are ignored.
        if (gridView != null) {
            RelativeLayout.LayoutParams lp;
            if (show) {
                // layout variant picked by the shared counters
                int counter = tokenSlot + 13;
                tokenState = counter % 128;
                // Example with tokenSlot 0: counter is 13, tokenState becomes 13 and the odd
                // branch runs; both branches show the bar and put the grid under it.
                if (counter % 2 != 0) {
                    departmentScroll.setVisibility(View.VISIBLE);
                    lp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                    lp.addRule(RelativeLayout.BELOW, departmentScroll.getId());
                    // ALIGN_PARENT_TOP is removed so the grid is not pinned to the top while
                    // placed below the bar.
                    lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else {
                    departmentScroll.setVisibility(View.VISIBLE);
                    lp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                    lp.addRule(RelativeLayout.BELOW, departmentScroll.getId());
                    lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
                gridView.setLayoutParams(lp);
            } else {
                departmentScroll.setVisibility(View.GONE);
                lp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                // With the bar gone the grid is pinned to the parent's top, and the sub-department
                // selection is cleared.
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                gridView.setLayoutParams(lp);
                selectedDepartmentButton = null;

            }
        }
    }

    /**
     * Manage sub department view
     */
    private void handleSubDepartmentBarView(Boolean show) {
        AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "handleSubDepartmentBarView " + show);
        if (gridView != null) {
            // The counters advance on every call that has a grid, shown or hidden, staying in
            // 0–127.
            int counter = tokenState + 51;
            tokenSlot = counter % 128;
            RelativeLayout.LayoutParams lp;
            if (show) {
                // layout variant picked by the shared counters
                int variant = tokenSlot + 65;
                tokenState = variant % 128;
                if (variant % 2 == 0) {
                    subDepartmentScroll.setVisibility(View.VISIBLE);
                    lp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                    // Adding a new BELOW rule replaces the one anchoring the grid to the
                    // department bar, since a layout rule holds a single anchor.
                    lp.addRule(RelativeLayout.BELOW, subDepartmentScroll.getId());
                } else {
                    subDepartmentScroll.setVisibility(View.VISIBLE);
                    lp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
                    lp.addRule(RelativeLayout.BELOW, subDepartmentScroll.getId());
                }

            } else {
                // Hiding clears the selection first; the grid then goes back under the department
                // bar when that bar is visible, else to the top.
                selectedDepartmentButton = null;
                subDepartmentScroll.setVisibility(View.GONE);
                lp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();

                if (departmentScroll.getVisibility() == View.VISIBLE) {
                    lp.addRule(RelativeLayout.BELOW, departmentScroll.getId());
                    lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);


            }
            // The params are set back on the grid so the changed rules take effect.
            gridView.setLayoutParams(lp);
        }
    }

    /**
     * Update the list of fetch items based on the department
     *
     * @param department department or sub department clicked
     */
    final void departmentButtonClick(java.lang.String department) {
        AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "departmentButtonClick: " + department);

        // In department mode the name rebuilds the sub-department bar, which loads items itself;
        // otherwise the grid just reloads with the current filter.
        if (departmentMode) {
            updateSubDepartmentBar(department);
        } else {

                loadItems();
        }
    }

    final void closeSearch(View view) {
        AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "closeSearch");
        searchActive = Boolean.FALSE;
        AppUtils.hideKeyboard(context, view);
        // The search panel is created once on first use and shared with the search key.
        if (searchPanel == null) {
            searchPanel = new SearchPanel(getLastCustomNonConfigurationInstance());
        }
        searchPanel.show(decodeString(false, new int[]{}, new byte[]{}).intern(), null, null);
    }

    @Override
    public void onClick(View view) {
        AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "onClick button");
        // The tag must be a String holding an integer; a missing or non-numeric tag throws here.
        // Keys: 300 order or quick-load, 301 search, 302 add item, 303 cart.
        switch (Integer.parseInt((java.lang.String) view.getTag())) {

            case 300: {
                // Quick-load applies only with the consumer feature on and a store type whose low
                // four bits are 9 or 2, e.g. 0x12 gives 2; then the order-update dialog is never
                // reached, even with quick-load off.
                if (AppSettings.isConsumerEnabled() && ((StoreProfile.getStoreType() & 0xF) == 9 || (StoreProfile.getStoreType() & 0xF) == 2)) {

                    AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "openConsumerQuickLoadDialog");

                    if (AppSettings.isQuickLoadEnabled()) {
                        // dialogOpen is set before the dialog is built so a second tap cannot open
                        // another; each failure path resets it.
                        if (!dialogOpen) {
                            dialogOpen = true;
                            try {
                                ScreenFragmentManager ft = AppUtils.getFragmentManager(getLastCustomNonConfigurationInstance());
                                if (ft == null) {
                                    dialogOpen = false;
                                    return;
                                }
                                // The dialog class is created by name; any failure lands in the
                                // catch, which logs and releases the guard.
                                setVisible consumerQuickLoadDialogFragment = (setVisible) Class.forName("o.setVisible").newInstance();
                                consumerQuickLoadDialogFragment.listener = this;
                                consumerQuickLoadDialogFragment.read(ft, "ConsumerQuickLoadDialogFragment");

                            } catch (Exception ex) {
                                AppUtils.logError(true, decodeString(true, new int[]{}, new byte[]{}).intern(),
                                        "ConsumerQuickLoadDialogFragment " + ex.getMessage());
                                dialogOpen = false;
                            }
                        }
                        break;
                    }
                    break;
                }


                // Without order-update permission a message is shown instead of the dialog.
                if (!orderUpdateAllowed) {
                    showMessage("", false, false);
                } else {
                    AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "openOrderUpdateDialog");
                    //Order update dialog fragment


                    OrderUpdateDialog d = new OrderUpdateDialog(new OrderUpdateDialogListener(this));

                    // Title, edit label and save and discard labels come from resources; the
                    // remaining arguments pass through as written.
                    d.show(getLastCustomNonConfigurationInstance(),
                            performMenuItemShortcut().getString(R.string.order_update_dialog_title),
                            performMenuItemShortcut().getString(R.string.order_update_dialog_edit_label),
                            performMenuItemShortcut().getString(R.string.order_update_dialog_save_button),
                            performMenuItemShortcut().getString(R.string.order_update_dialog_discard_button),
                            null,
                            0,
                            1, -1,
                            false);
                }
                break;

            }
            case 301: {
                // The key's own enabled state is checked through its tag, so a disabled key does
                // nothing even if its click arrives.
                if (isBarEnabled(Integer.parseInt((java.lang.String) view.getTag()))) {
                    if (searchPanel == null) {
                        searchPanel = new SearchPanel(getLastCustomNonConfigurationInstance());
                    }
                    searchPanel.show(decodeChars(new char[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern(), null, null);
                }
                break;
            }
            case 302: {
                if (isBarEnabled(Integer.parseInt((java.lang.String) view.getTag()))) {
                    AppUtils.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "openAddItem");
                    try {
                        // An open dialog blocks another; the guard is released by
                        // onItemAddDialogClosed or by the failure paths below.
                        if (dialogOpen) {
                            return;
                        }
                        dialogOpen = true;

                        ScreenFragmentManager ft = AppUtils.getFragmentManager(getLastCustomNonConfigurationInstance());
                        if (ft == null) {
                            dialogOpen = false;
                            return;
                        }

                        isVoiceInteractionRoot itemAddDialogFragment = (isVoiceInteractionRoot) Class.forName("o.isVoiceInteractionRoot").newInstance();
                        itemAddDialogFragment.listener = this;

                        // The add dialog starts with any text already in itemNameView.
                        if (itemNameView != null)
                            itemAddDialogFragment.itemName = itemNameView.getText().toString();

                        itemAddDialogFragment.read(ft, "ItemAddDialogFragment");

                    } catch (Exception ex) {
                        AppUtils.logError(true, decodeString(true, new int[]{}, new byte[]{}).intern(),
                                "updateBottomInfo exception " + ex.getMessage());
                        dialogOpen = false;
                        return;
                    }
                }
                break;
            }
            case 303: {
                // Without the activity no intent can be built, so the cart key does nothing.
                if (getLastCustomNonConfigurationInstance() != null) {
                    Intent cartIntent = new Intent(getLastCustomNonConfigurationInstance(), CartScreen.class);
                    read(cartIntent);
                    // The slide animations are set after the intent is handed over, so they apply
                    // to that transition.
                    getLastCustomNonConfigurationInstance().overridePendingTransition(R.anim.swipe_left_in, R.anim.swipe_left_out);
                }
                break;
            }
            default:
                break;
        }
    }

    /** The sale screen's grid: no dialog open yet, searches closed, the order may be changed. */
    public MainActivity() {
        dialogOpen = Boolean.FALSE;
        searchActive = Boolean.FALSE;
        orderUpdateAllowed = Boolean.TRUE;
    }

    @Override
    final void selectDepartment(java.lang.String name) {
        // A null name turns department filtering off.
        byDepartment = name != null;
        departmentButtonClick(name);
        // In department mode a null name only hides the bar without loading, so the grid is
        // reloaded here.
        if (name == null) {
            loadItems();
        }
    }

    @Override
    final void applyDepartmentFilter(boolean filter) {
        byDepartment = filter;
        loadItems();
    }

    @Override
    final void setHasDepartments(boolean show) {
        handleDepartmentBarView(show);
    }

    @Override
    final void loadItems(java.lang.String text, boolean club, boolean exact) {
        // Only the text goes into the bundle; restarting id 54 drops that id's previous results
        // and runs the new query.
        Bundle args = new Bundle();
        args.putString("SearchText", text);
        loader.restart(54, args, this);
    }

    /**
     * Shows the items of the chosen department and sub-department (all items when no department
     * filters), through the catalog loader: it loads them again whenever the catalog changes.
     */
    final void loadItems() {
        // Before the grid and loader exist there is nothing to fill, so the call is ignored.
        if (gridView == null || loader == null) {
            return;
        }
        Bundle args = new Bundle();
        // The department is added only while filtering with a department toggle present, the
        // sub-department only when one is selected, so read narrows the query step by step.
        if (byDepartment && selectedToggle != null) {
            args.putString("DepartmentName", selectedToggle.getText().toString());
            if (selectedDepartmentButton != null) {
                args.putString("SubDepartmentName", selectedDepartmentButton.getText().toString());
            }
        }
        loader.restart(60, args, this);
    }

    /** The catalog loads: 60 the items of a department (or all), 54 a text search. */
    @Override
    public Loader read(int id, Bundle args) {
        ArrayList<java.lang.String> selectionArgs = new ArrayList<>();
        // Every query is limited to the session's retailer and hides rows whose deleted flag is 1,
        // keeping rows where it is null.
        selectionArgs.add(java.lang.String.valueOf(Session.getRetailerId()));
        java.lang.String selection = "retailerid =? AND (deleted != 1 OR deleted IS NULL )";
        if (id == 54) {
            // Example: text "milk" gives "%milk%", matched against name, shopid and code; a
            // missing text gives "%%", which matches every non-null value.
            java.lang.String pattern = "%" + args.getString("SearchText", "") + "%";
            selection += " AND ( name LIKE ? OR shopid LIKE ? OR code LIKE ? )";
            // The pattern is added three times, once per placeholder, in the order the clause
            // names them.
            selectionArgs.add(pattern);
            selectionArgs.add(pattern);
            selectionArgs.add(pattern);
        } else if (args.getString("DepartmentName") != null) {
            selection += " AND department =?";
            selectionArgs.add(args.getString("DepartmentName"));
            if (args.getString("SubDepartmentName") != null) {
                selection += " AND subdepartment =?";
                selectionArgs.add(args.getString("SubDepartmentName"));
            }
        }
        // Columns come from tags, and rows sort by name.
        return new CursorLoader(context, DbContract.CatalogItems.CONTENT_URI, tags, selection,
                selectionArgs.toArray(new java.lang.String[0]), "name");
    }

    @Override
    public void read(Loader loader, Object data) {
        // The cursor is swapped in only once an adapter exists.
        if (adapter != null) {
            adapter.changeCursor((Cursor) data);
        }
        // When the departments changed, the screen content is refreshed as well.
        if (departmentsChanged()) {
            refreshContent();
        }
    }

    /**
     * A tapped item goes to the order: one of it, or a weighed item (attribute bit 2) as the scale
     * weighs it when the scale is linked.
     */
    @Override
    final void onItemClick(View cell) {
        final PendingSaleItem item = (PendingSaleItem) cell.getTag();
        if (item == null) {
            return;
        }
        // Flag value 2 marks a weighed item; it goes to the scale only when the holder is a
        // connected ScaleManager, otherwise it is added with quantity 1 like any item.
        if ((item.flags & 2) != 0 && contentHolder instanceof ScaleManager && contentHolder.isConnected()) {
            ((ScaleManager) contentHolder).weigh(new ScaleListener() {
                @Override
                public void onMessage(java.lang.String title, java.lang.String message, Object value) {
                    // A null value carries a message instead of a weight; otherwise the value must
                    // be a Double and becomes the quantity.
                    if (value == null) {
                        showMessage(message, false, false);
                        return;
                    }
                    addToOrder(item, (Double) value);
                }
            });
            return;
        }
        addToOrder(item, 1.0);
    }

    /** The add-item dialog closed: the Add item key opens it again. */
    @Override
    public void onItemAddDialogClosed() {
        dialogOpen = Boolean.FALSE;
    }

    private void addToOrder(PendingSaleItem item, double quantity) {
        // The chosen department's text is sent with the item only while filtering; otherwise the
        // department is empty.
        java.lang.String department = byDepartment && selectedToggle != null ? selectedToggle.getText().toString() : "";
        new OrderModel().addItem(item.id, item.code, item.name, item.price, item.flags, item.amount,
                quantity, null, department, null, 1);
    }

    /** Whether the action key of this tag is on. */
    final boolean isBarEnabled(int tag) {
        // Without a view, or without a key of that tag, the answer is false.
        View key = getView() == null ? null : getView().findViewWithTag(java.lang.String.valueOf(tag));
        return key != null && key.isEnabled();
    }

    final void showMessage(java.lang.String message, boolean longDuration, boolean unused) {
        // longDuration chooses the toast length.
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static java.lang.String decodeString(boolean reverse, int[] params, byte[] bits) {
        return "";
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static java.lang.String decodeChars(char[] chars, int key) {
        return "";
    }

    /** The items shown are those of the chosen department (not all). */
    private boolean byDepartment;
    /**
     * The sub-department toggle currently selected; null after either bar is hidden.
     */
    ToggleButton selectedDepartmentButton;
    /**
     * Blocks a second dialog; true from the tap that opens one until its close or a failure.
     */
    private Boolean dialogOpen;
    Boolean searchActive;
    /**
     * When false, the order key shows a message instead of the update dialog.
     */
    private Boolean orderUpdateAllowed;
    ToggleButton itemNameView;
    private SearchPanel searchPanel;

    /**
     * Static counters shared by all instances, advanced by the layout methods and kept in 0–127 by
     * the modulo; tokenState starts at 1 and tokenSlot at 0.
     */
    static int tokenState = 1;
    static int tokenSlot;
}
