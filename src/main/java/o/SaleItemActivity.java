/*
 * Adds picked items to the current sale through ItemManager. addItem weighs the sale mode, the
 * flag bits in size, the action-bar lock, manager approval and scale availability. From these it
 * books the item at once, books a "?" entry with a signed total, or parks it in pendingUpdate with
 * its row view highlighted. savePendingItem does the parking, and hasContentView asks the content
 * controller whether weighing is automatic. sendDepartmentUpdate launches request 60 with the
 * chosen department names; onNightModeChanged releases the controller, drops the parked item and
 * unregisters from ItemManager.
 */
package o;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import java.lang.String;

public class SaleItemActivity extends BaseActivity implements RequestLauncher.ResultListener, Refreshable, View.OnClickListener, ProgressEvents.Listener, ItemManager.ChangeListener {
    final String[] resourceKeys;
    /**
     * Set true once a department item list has been requested.
     */
    private Boolean departmentRequested;
    ToggleButton departmentToggle;
    ItemManager itemManager;
    ToggleButton subDepartmentToggle;
    private RequestLauncher requestLauncher;
    private final View.OnLongClickListener longClickListener;
    /**
     * Item waiting for a weight or for manager approval; while it is set, another weighed item is
     * refused with a toast.
     */
    private PendingUpdate pendingUpdate;
    /**
     * Prepended to any barcode that does not already start with it before the barcode is linked.
     */
    private String prefix;
    private ContentController contentController;
    private Boolean enabledFlag;
    /**
     * Row view highlighted for the parked item; cleared once a weighed item is booked.
     */
    private View selectedView;
    private InputDialog inputDialog;
    private Boolean updatePending;
    private ItemSelection selection;
    static int splitSequence = 1;
    static int stackedSequence;

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if(contentController!= null){
            // Releases the content controller before dropping the reference, and forgets the
            // parked item.
            contentController.release();
        }
        contentController = null;
        pendingUpdate = null;
        // Stops item-change callbacks to this screen.
        itemManager.removeListener(this);
        if(getLastCustomNonConfigurationInstance() != null){
            splitSequence = (stackedSequence + 115) % 128;
            // Removes this screen's selection from the ItemStore of the retained instance.
            ItemStore.get(getLastCustomNonConfigurationInstance()).remove(selection);
            if (splitSequence % 2 == 0) {
                ((SaleItemActivity) null).baseHashCode();
            }
        }
        selection = null;
        splitSequence = (stackedSequence + 19) % 128;
        int i = splitSequence % 2;
    }
    final void sendDepartmentUpdate() {
        Logger.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "updateItemList");
        // Only sent when a department toggle exists; a missing sub-department toggle sends an
        // empty name.
        if (departmentToggle != null) {
            String departmentName = subDepartmentToggle != null ? subDepartmentToggle.getText ().toString() : "";
            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putString("DepartmentName", departmentToggle.getText().toString());
            bundle.putString("SubDepartmentName", departmentName);
            departmentRequested = true;
            // This screen receives the result through its ResultListener.
            requestLauncher.launch(60, bundle, this);
            splitSequence = (stackedSequence + 19) % 128;
            if (splitSequence % 2 == 0) {
                int i = 8 / 0;
            }
        }
        else{
            stackedSequence = (splitSequence + 19) % 128;
            if (stackedSequence % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
    }
    final void addItem(String I, String description, String unit, Double price, int size, Double qty, Double total, String barcode, View view, Boolean skipScaleCheck){
        Boolean contentSelectedFromList;
        Logger.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "addSelectedItem");
        // While ItemManager is busy and the action bar is locked, shows a message and refreshes
        // instead of adding.
        boolean itemExists = itemManager.inProgress && ActionBarHelper.isLocked();
        if(itemExists){
            Logger.showMessage(this.getLastCustomNonConfigurationInstance(), 2131821166);
            refreshDisplay(true, 15);
            return;
        }
        // Example: with prefix "20", barcode "123" is linked as "20123", while "20123" is linked
        // unchanged.
        if (!Logger.isEmpty(prefix) && !Logger.isEmpty(barcode)) {
            splitSequence = (stackedSequence + 1) % 128;
            boolean startsWith = barcode.startsWith(prefix);
            if (splitSequence % 2 == 0) {
                ((SaleItemActivity) null).baseHashCode();
            }
            if (startsWith) {
                itemManager.linkBarcode(description, barcode);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                sb.append(barcode);
                itemManager.linkBarcode(description, sb.toString());
            }
        }
        // With a zero balance and enabledFlag set, a refresh is posted to the main looper unless
        // one is pending, so it runs after this add returns.
        if(itemManager.balance == 0.0
                && enabledFlag){
            splitSequence = (stackedSequence + 125) % 128;
            boolean pending = updatePending;
            if (splitSequence % 2 == 0) {
                int i = 82 / 0;
            }
            if (!pending) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    splitSequence = (stackedSequence + 85) % 128; int i = splitSequence % 2;
                    SaleItemActivity.this.refreshDisplay(false, -1);
                    splitSequence = (stackedSequence + 73) % 128;
                    int i2 = splitSequence % 2;
                });
                splitSequence = (stackedSequence + 1) % 128;
                int i3 = splitSequence % 2;
            }
        }
        int itemWeightStatus;
        // Low four bits of the sale mode. Mode 10 books the entry as given, posts a DelayedUpdate
        // for it when the description is not empty, and skips every other check.
        itemWeightStatus = ItemManager.getSaleMode() & 15;
        if(itemWeightStatus == 10) {
            stackedSequence = (splitSequence + 71) % 128;
            int i4 = stackedSequence % 2;
            String add = itemManager.addEntry(I, description, unit, price, size, qty, total, null, null, null, 0);
            PendingUpdate pendingUpdate = itemManager.findEntry(add);
            if(!Logger.isEmpty(description) && pendingUpdate != null) {
                new Handler(Looper.getMainLooper()).post(new DelayedUpdate(this, pendingUpdate));
            }
        }
        else{
            // The weighing checks are skipped when the caller asks or bit value 2 is clear;
            // contentSelectedFromList then keeps the caller's flag for the removal step below.
            if (skipScaleCheck.booleanValue() || (size & 2) == 0) {
                contentSelectedFromList = skipScaleCheck;
            } else {
                splitSequence = (stackedSequence + 1) % 128;
                PendingUpdate saved = pendingUpdate;
                if (splitSequence % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                // Only one item may be parked at a time.
                if (saved != null) {
                    Logger.showToast(this.getLastCustomNonConfigurationInstance(), 2131821303, 0);
                    return;
                }
                // With automatic weighing the item waits for the weight instead of being booked
                // now; with manual weighing it goes on to the approval check.
                if (hasContentView()) {
                    savePendingItem(view, I, description, unit, price, size, qty);
                    return;
                }
                contentSelectedFromList = false;
            }
            // An item with bit value 128 is parked while the action bar is locked and approval is
            // required, until the manager has approved.
            if((size & 128) != 0 && ActionBarHelper.isLocked() && ActionBarHelper.requiresApproval().booleanValue()) {
                stackedSequence = (splitSequence + 75) % 128;
                int i5 = stackedSequence % 2;
                if (!itemManager.managerApproved) {
                    Logger.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "requestManagerApprove");
                    savePendingItem(view, I, description, unit, price, size, qty);
                    refreshDisplay(true, 15);
                    return;
                }
            }
            int filter = ItemManager.getSaleMode() & 15;
            // Sale modes in which a "?" entry is booked with a quantity of +1 or -1
            boolean eligible = filter == 0 || filter == 3 || filter == 4 || filter == 6;
            if (!eligible) {
                splitSequence = (stackedSequence + 111) % 128;
                eligible = (splitSequence % 2 == 0 ? filter == 114 : filter == 7) || filter == 8;
            }
            // Example: in mode 3 a "?-" item with price 0 is booked with -1.0 in the total
            // position, and any other "?" item with 1.0. Its entry is then shown with the price
            // field selected.
            if(eligible && description.startsWith("?") && Logger.matches(price, 0.0)){
                String add;
                if(!description.startsWith("?-")){
                    add = itemManager.addEntry(I, description, unit, price, size, qty, 1.0, null, null, null, 0);
                }
                else{
                    add = itemManager.addEntry(I, description, unit, price, size, qty, -1.0, null, null, null, 0);
                }
                PendingUpdate pendingUpdate =  itemManager.findEntry(add);
                if (!Logger.isEmpty(description)) {
                    splitSequence = (stackedSequence + 87) % 128; int i4 = splitSequence % 2;

                    if (pendingUpdate != null) {
                        // Bit value 4 is passed on as the applied flag of the display.
                        Boolean applied = (size & 4) != 0;
                        if (!applied) {
                            stackedSequence = (splitSequence + 65) % 128;
                            int i6 = stackedSequence % 2;
                        }
                        String displayName = pendingUpdate.unit;
                        String priceStr = Logger.formatAmount(pendingUpdate.price);
                        String totalStr = Logger.formatAmount(pendingUpdate.total);
                        Logger.formatAmount(pendingUpdate.quantity);
                        String descriptionStr = pendingUpdate.description;
                        ItemDisplay.Field field = ItemDisplay.Field.PRICE;
                        int flags = pendingUpdate.flags;

                        displayUpdateItemInfo(displayName, priceStr, totalStr, descriptionStr, applied, field, flags);
                    }
                }
                // Returns so the ordinary add below does not book the item a second time.
                return;
            }
            String add = itemManager.addEntry(I, description, unit, price, size, qty, total, null, null, null, 0);
            // Runs right after the entry is added, before the weighing clean-up.
            afterItemAdded();
            // A weighed item is now booked, so the parked item and its highlight are cleared;
            // DelayedRemove is posted only when contentSelectedFromList is false.
            if((size & 2) != 0){
                splitSequence = (stackedSequence + 17) % 128; int i6 = splitSequence % 2;
                pendingUpdate = null;
                if (selectedView != null) {
                    selectedView.setActivated(false); // clear selection highlight
                    selectedView = null;
                }
                PendingUpdate pending;
                pending  = itemManager.findEntry(add);
                if(!Logger.isEmpty(description) && pending != null && !contentSelectedFromList) {
                    new Handler(Looper.getMainLooper()).post(new DelayedRemove(this,pending));
                }
            }
            else if (ActionBarHelper.isPromptEnabled()) {
                // The prompt appears only when ItemManager's quantity exceeds 0.5; the dialog is
                // made once and reused.
                if(itemManager.quantity > 0.5) {
                    if (inputDialog == null) {
                        inputDialog = new InputDialog(this.getLastCustomNonConfigurationInstance());
                    }
                    inputDialog.show(decodeChars(new char[] {}, Color.rgb(0, 0, 0) + 16777217).intern(), null, null);
                }
            }
        }
    }
    /**
     * True only when the content controller exists, is available and reports automatic; no
     * controller or any exception gives false, so addItem does not park the item.
     */
    private boolean hasContentView(){
        splitSequence = (stackedSequence + 31) % 128;
        Logger.log(splitSequence % 2 != 0, decodeString(true, new int[]{}, new byte[]{}).intern(), "getItemAutomaticWeighted");
        try{
            if(contentController != null && contentController.isAvailable()){
                stackedSequence = (splitSequence + 115) % 128;
                boolean result = contentController.isAutomatic();
                if (stackedSequence % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return result;
            }
            Logger.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "getItemWeight manually");
            return false;
        }
        catch (Exception e){
            Logger.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "getItemWeight exception "+e.getMessage());
            return false;
        }
    }
    /**
     * Replaces any parked item; the total is not kept, and size is stored as flags.
     */
    private void savePendingItem(View view,String I, String description, String unit, Double price, int size, Double qty){
        stackedSequence = (splitSequence + 31) % 128;
        Logger.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "savedAddItem");
        if (view != null) {
            view.setActivated(true); // set selection highlight
            stackedSequence = (splitSequence + 21) % 128;
            int i1 = stackedSequence % 2;
        }
        pendingUpdate = new PendingUpdate();
        pendingUpdate.code = I;
        pendingUpdate.description = description;
        pendingUpdate.unit = unit;
        pendingUpdate.price = price;
        pendingUpdate.flags = size;
        pendingUpdate.quantity = qty;
        selectedView = view;
    }

}
