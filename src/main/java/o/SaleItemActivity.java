package o;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import java.lang.String;

public class SaleItemActivity extends ItemSearchFragment implements DataLoaderManager.Callbacks, ItemListListener, View.OnClickListener, DataChangeNotifier.Listener, DialogTracker.Listener {
    final String[] resourceKeys;
    private Boolean departmentRequested = Boolean.FALSE;
    ItemManager itemManager = new ItemManager();
    private RequestLauncher requestLauncher = new RequestLauncher();
    private final View.OnLongClickListener longClickListener;
    PendingUpdate pendingUpdate;
    private String prefix;
    private ScaleDevice contentController;
    private Boolean enabledFlag = Boolean.FALSE;
    View selectedView;
    private SearchPanel inputDialog;
    private Boolean updatePending = Boolean.FALSE;
    private CurrentOrder.OrderListener selection;
    static int splitSequence = 1;
    static int stackedSequence;

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if(contentController!= null){
            contentController.release();
        }
        contentController = null;
        pendingUpdate = null;
        itemManager.removeListener(this);
        if(getLastCustomNonConfigurationInstance() != null){
            splitSequence = (stackedSequence + 115) % 128;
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
        if (toggleFirst != null) {
            String departmentName = toggleSecond != null ? toggleSecond.getText ().toString() : "";
            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putString("DepartmentName", toggleFirst.getText().toString());
            bundle.putString("SubDepartmentName", departmentName);
            departmentRequested = true;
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
        boolean itemExists = itemManager.inProgress && ActionBarHelper.isLocked();
        if(itemExists){
            Logger.showMessage(this.getLastCustomNonConfigurationInstance(), 2131821166);
            onSearchAction(true, 15);
            return;
        }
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
                    SaleItemActivity.this.onSearchAction(false, -1);
                    splitSequence = (stackedSequence + 73) % 128;
                    int i2 = splitSequence % 2;
                });
                splitSequence = (stackedSequence + 1) % 128;
                int i3 = splitSequence % 2;
            }
        }
        int itemWeightStatus;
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
            if (skipScaleCheck.booleanValue() || (size & 2) == 0) {
                contentSelectedFromList = skipScaleCheck;
            } else {
                splitSequence = (stackedSequence + 1) % 128;
                PendingUpdate saved = pendingUpdate;
                if (splitSequence % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (saved != null) {
                    Logger.showToast(this.getLastCustomNonConfigurationInstance(), 2131821303, 0);
                    return;
                }
                if (hasContentView()) {
                    savePendingItem(view, I, description, unit, price, size, qty);
                    return;
                }
                contentSelectedFromList = false;
            }
            if((size & 128) != 0 && ActionBarHelper.isLocked() && ActionBarHelper.requiresApproval().booleanValue()) {
                stackedSequence = (splitSequence + 75) % 128;
                int i5 = stackedSequence % 2;
                if (!itemManager.managerApproved) {
                    Logger.log(true, decodeString(true, new int[]{}, new byte[]{}).intern(), "requestManagerApprove");
                    savePendingItem(view, I, description, unit, price, size, qty);
                    onSearchAction(true, 15);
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
                        DialogTypes.Source field = DialogTypes.Source.PRICE;
                        int flags = pendingUpdate.flags;

                        addEntry(displayName, priceStr, totalStr, descriptionStr, applied, field, flags);
                    }
                }
                return;
            }
            String add = itemManager.addEntry(I, description, unit, price, size, qty, total, null, null, null, 0);
            afterItemAdded();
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
                if(itemManager.quantity > 0.5) {
                    if (inputDialog == null) {
                        inputDialog = new SearchPanel(this.getLastCustomNonConfigurationInstance());
                    }
                    inputDialog.show(decodeChars(new char[] {}, Color.rgb(0, 0, 0) + 16777217).intern(), null, null);
                }
            }
        }
    }
    private boolean hasContentView(){
        splitSequence = (stackedSequence + 31) % 128;
        Logger.log(splitSequence % 2 != 0, decodeString(true, new int[]{}, new byte[]{}).intern(), "getItemAutomaticWeighted");
        try{
            if(contentController != null && contentController.isConnected()){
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

    // The members below stand in the other sections of this class (o.RestoreTask, o.ItemSearchFragment
    // hold two more), which the first commit does not hold; they are written from their calls above.

    /** The screen's other sections would fill the keys and the long-press listener. */
    public SaleItemActivity() {
        resourceKeys = new String[0];
        longClickListener = null;
    }

    /** After a line is added, the search's screen returns to its list. */
    final void afterItemAdded() {
        onSearchAction(false, -1);
    }

    final int baseHashCode() {
        return super.hashCode();
    }

    /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
    static String decodeChars(char[] chars, int key) {
        return new String(chars);
    }

    /** A line just added whose price is asked (its numbers dialog on the price). */
    static final class DelayedUpdate implements Runnable {
        private final SaleItemActivity screen;
        private final PendingUpdate line;

        DelayedUpdate(SaleItemActivity screen, PendingUpdate line) {
            this.screen = screen;
            this.line = line;
        }

        @Override
        public void run() {
            screen.addEntry(line.unit, Logger.formatAmount(line.price), Logger.formatAmount(line.total), line.description,
                    Boolean.FALSE, DialogTypes.Source.PRICE, line.flags);
        }
    }

    /** A weighed line just added whose quantity is asked (its numbers dialog on the quantity). */
    static final class DelayedRemove implements Runnable {
        private final SaleItemActivity screen;
        private final PendingUpdate line;

        DelayedRemove(SaleItemActivity screen, PendingUpdate line) {
            this.screen = screen;
            this.line = line;
        }

        @Override
        public void run() {
            addQuantityEntry(screen, line.unit, Logger.formatQuantity(line.quantity), Logger.formatAmount(line.price),
                    Logger.formatAmount(line.total), line.description, line.flags);
        }
    }
}
