/*
 * Routes a tap on a row of a ListHost's list to what that row opens, chosen by the host's
 * listType. Each tap first stores the first visible row in the ListScreen. It then reads an id
 * from a column of the tapped row; which column is fixed per list type. Simple types pass the id
 * to ListHost.openItem or openLinkedItem. Other types create a dialog class by name, make the host
 * its listener and show it through the activity's DialogHost. The host's busy flag is set before
 * opening and cleared on the failure paths, so further taps are ignored until the host clears it.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import java.util.Map;

public final class ListRowClickListener implements AdapterView.OnItemClickListener {
    /**
     * The screen whose owner supplies the rows, the list type, the busy flag and the maps passed
     * to dialogs; set once by the constructor.
     */
    private ListScreen listScreen;

    public ListRowClickListener(ListScreen screen) {
        this.listScreen = screen;
    }

    /**
     * position indexes host.rows directly, so rows must be in the same order as the adapter's
     * items. A position at or past the end of rows throws IndexOutOfBoundsException before any
     * branch runs.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListHost host = this.listScreen.owner;
        java.lang.String message = "onListClicked position " + position;
        AppUtils.logDebug(true, ListHost.decode(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 36).intern(), message);
        ListScreen screen = host.listScreen;
        AppUtils.logDebug(true, ListScreen.decode(new char[]{}, -ExpandableListView.getPackedPositionChild(0L)).intern(), "saveListPosition");
        // Taken before the switch, so every tap overwrites the saved position, even one that then
        // opens nothing because the host is busy, the id is empty or the list type has no action.
        screen.savedListPosition = screen.binding.listView.getFirstVisiblePosition();
        // What a click opens depends on the kind of list shown
        switch (host.listType) {
            case 0:
                // Column 9 holds the consumer id for this list type. An empty id or a busy host
                // makes the tap do nothing beyond saving the position.
                if (!AppUtils.isEmpty(host.rows.get(position)[9]) && !host.busy) {
                    // Set before the dialog is looked up and built; each failure branch below sets
                    // it back to FALSE so the list stays tappable.
                    host.busy = Boolean.TRUE;
                    java.lang.String consumerId = host.rows.get(position)[9];
                    int[] key = {};
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    AppUtils.logDebug(true, ListHost.decode(key, 36 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern(), "openConsumerInfo");
                    DialogHost dialogHost = DeviceSupport.getDialogHost(host.getHostActivity());
                    // Without a DialogHost from the activity nothing can be shown, so the flag is
                    // released and the tap ends.
                    if (dialogHost == null) {
                        host.busy = Boolean.FALSE;
                        return;
                    }
                    try {
                        // Instantiated by class name. A missing class, a failed no-argument
                        // construction or a failed cast lands in the catch below, which logs the
                        // message and releases the flag.
                        finishAfterTransition consumersDialog = (finishAfterTransition) Class.forName("o.finishAfterTransition").newInstance();
                        // The host is the dialog's listener, and the host's onDialogStopped sets
                        // busy back to FALSE.
                        consumersDialog.listener = host;
                        consumersDialog.fromList = Boolean.TRUE;
                        consumersDialog.consumerId = consumerId;
                        consumersDialog.show(dialogHost, "ConsumersDialogFragment");
                        return;
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder("openConsumerInfo ");
                        sb.append(e.getMessage());
                        AppUtils.logError(true, ListHost.decode(new int[]{}, -16777180 - Color.rgb(0, 0, 0)).intern(), sb.toString());
                        host.busy = Boolean.FALSE;
                        return;
                    }
                }
                return;
            case 1:
            // Column 8 holds the item id. ListHost.open sets busy back to FALSE right after the
            // ItemOpener runs, so for these types the flag only spans that call.
            case 2:
                if (!AppUtils.isEmpty(host.rows.get(position)[8]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    host.openItem(host.rows.get(position)[8]);
                    return;
                }
                return;
            case 4:
                // This type checks no id column: the whole row goes to the dialog, so any row can
                // be tapped while the host is not busy.
                if (!host.busy) {
                    host.busy = Boolean.TRUE;
                    java.lang.String[] row = host.rows.get(position);
                    int[] key = {};
                    float minVolume = AudioTrack.getMinVolume();
                    AppUtils.logDebug(true, ListHost.decode(key, 36 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), "openNewUserUpdate");
                    // Without permission 1, a message dialog with three resource strings and no
                    // listener is shown instead, and the flag is released at once.
                    if (!Permissions.isGranted(1)) {
                        new MessageDialog(null).show(host.activity, host.getStrings().getString(2131820963), host.getStrings().getString(2131820910), host.getStrings().getString(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
                        host.busy = Boolean.FALSE;
                        return;
                    }
                    DialogHost dialogHost = DeviceSupport.getDialogHost(host.getHostActivity());
                    if (dialogHost == null) {
                        host.busy = Boolean.FALSE;
                        return;
                    }
                    try {
                        setDrawingCacheEnabled userDialog = (setDrawingCacheEnabled) Class.forName("o.setDrawingCacheEnabled").newInstance();
                        userDialog.listener = host;
                        // The nested try keeps a bad row from stopping the dialog: only the id
                        // read can fail, and the dialog is still shown afterwards.
                        AppUtils.logDebug(true, setDrawingCacheEnabled.decode(new char[]{}, ImageFormat.getBitsPerPixel(0) + 1).intern(), "setEditUserID");
                        try {
                            // userInfo is assigned before row[19] is read, so the dialog keeps the
                            // row even when reading the id throws.
                            userDialog.userInfo = row;
                            if (row != null) {
                                userDialog.userId = row[19];
                            }
                        } catch (Exception e2) {
                            StringBuilder sb = new StringBuilder("setEditUserID exception ");
                            sb.append(e2.getMessage());
                            char[] chars = {};
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            AppUtils.logDebug(true, setDrawingCacheEnabled.decode(chars, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1).intern(), sb.toString());
                            userDialog.userId = "";
                        }
                        userDialog.show(dialogHost, "NewUserDialogFragment");
                        return;
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder("openNewUserUpdate ");
                        sb.append(e.getMessage());
                        AppUtils.logError(true, ListHost.decode(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 36).intern(), sb.toString());
                        host.busy = Boolean.FALSE;
                        return;
                    }
                }
                return;
            case 7:
                if (!AppUtils.isEmpty(host.rows.get(position)[12]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    // Column 12 goes to openLinkedItem, which calls the ItemOpener with linked =
                    // true rather than false.
                    host.openLinkedItem(host.rows.get(position)[12]);
                    return;
                }
                return;
            case 15:
                // Column 19 holds the Z-document id for this list type.
                if (!AppUtils.isEmpty(host.rows.get(position)[19]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    java.lang.String docId = host.rows.get(position)[19];
                    AppUtils.logDebug(true, ListHost.decode(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 36).intern(), "openZDocInfo");
                    if (!AppUtils.isEmpty(docId)) {
                        DialogHost dialogHost = DeviceSupport.getDialogHost(host.getHostActivity());
                        if (dialogHost == null) {
                            host.busy = Boolean.FALSE;
                            return;
                        }
                        try {
                            setZ docDialog = (setZ) Class.forName("o.setZ").newInstance();
                            // The dialog receives the host's labels and cashier maps as they stand
                            // at tap time. Its args are set to null and its docId to the tapped
                            // row's id.
                            Map<java.lang.String, java.lang.String> labels = host.labels;
                            Map<java.lang.String, CashierList.Cashier> columns = host.columns;
                            AppUtils.logDebug(true, setZ.decode(new int[]{}, View.getDefaultSize(0, 0) + 39).intern(), "setZDocInfoDialog");
                            docDialog.docId = docId;
                            docDialog.args = null;
                            docDialog.labelMap = labels;
                            docDialog.cashierMap = columns;
                            docDialog.listener = host;
                            docDialog.show(dialogHost, "ZDocInfoDialog");
                            return;
                        } catch (Exception e) {
                            StringBuilder sb = new StringBuilder("openZDocInfo exception ");
                            sb.append(e.getMessage());
                            AppUtils.logError(true, ListHost.decode(new int[]{}, 36 - (android.os.Process.myPid() >> 22)).intern(), sb.toString());
                            host.busy = Boolean.FALSE;
                            return;
                        }
                    }
                    return;
                }
                return;
            case 16:
            case 27:
                // For list types 16 and 27 the item id sits in column 11.
                if (!AppUtils.isEmpty(host.rows.get(position)[11]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    host.openItem(host.rows.get(position)[11]);
                    return;
                }
                return;
            case 18:
            case 19:
                // For list types 18 and 19 the item id sits in column 18.
                if (!AppUtils.isEmpty(host.rows.get(position)[18]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    host.openItem(host.rows.get(position)[18]);
                    return;
                }
                return;
            case 20:
            case 21:
            case 52:
            case 53:
                // These four list types share one layout, with the item id in column 22.
                if (!AppUtils.isEmpty(host.rows.get(position)[22]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    host.openItem(host.rows.get(position)[22]);
                    return;
                }
                return;
            case 23:
                // Column 11 holds the sales-rule id. Permission 4 is checked before any dialog is
                // looked up, and a denial shows the same message dialog as above and releases the
                // flag.
                if (!AppUtils.isEmpty(host.rows.get(position)[11]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    java.lang.String salesRuleId = host.rows.get(position)[11];
                    AppUtils.logDebug(true, ListHost.decode(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 36).intern(), "openSalesRule");
                    if (!Permissions.isGranted(4)) {
                        new MessageDialog(null).show(host.activity, host.getStrings().getString(2131820963), host.getStrings().getString(2131820910), host.getStrings().getString(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
                        host.busy = Boolean.FALSE;
                        return;
                    }
                    try {
                        // Here the DialogHost lookup sits inside the try, so an exception from it
                        // is also logged and releases the flag.
                        DialogHost dialogHost = DeviceSupport.getDialogHost(host.getHostActivity());
                        if (dialogHost == null) {
                            host.busy = Boolean.FALSE;
                            return;
                        }
                        onProvideKeyboardShortcuts salesRuleDialog = (onProvideKeyboardShortcuts) Class.forName("o.onProvideKeyboardShortcuts").newInstance();
                        salesRuleDialog.listener = host;
                        salesRuleDialog.salesRuleId = salesRuleId;
                        salesRuleDialog.show(dialogHost, "DialogFragment");
                        return;
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder("openAddItem exception ");
                        sb.append(e.getMessage());
                        AppUtils.logError(true, ListHost.decode(new int[]{}, 36 - TextUtils.getOffsetAfter("", 0)).intern(), sb.toString());
                        host.busy = Boolean.FALSE;
                        return;
                    }
                }
                return;
            case 24:
                // This removal path reads the busy flag neither before nor after: it only needs
                // column 0 to be non-empty and the row to have at least 7 columns. Shorter rows
                // make the tap do nothing.
                if (!AppUtils.isEmpty(host.rows.get(position)[0])) {
                    java.lang.String[] row = host.rows.get(position);
                    AppUtils.logDebug(true, ListHost.decode(new int[]{}, 36 - KeyEvent.keyCodeFromString("")).intern(), "removeItemFromSalesRule");
                    if (row.length >= 7) {
                        if (!Permissions.isGranted(4)) {
                            new MessageDialog(null).show(host.activity, host.getStrings().getString(2131820963), host.getStrings().getString(2131820910), host.getStrings().getString(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
                            host.busy = Boolean.FALSE;
                            return;
                        }
                        // The confirmation dialog gets a RemoveItemListener holding the host and
                        // the row, so the user's answer acts on that row.
                        MessageDialog confirmDialog = new MessageDialog(new RemoveItemListener(host, row));
                        // The message names the item and the rule. With row[1] = "Milk" and row[3]
                        // = "Promo A", the text is the first resource string, then " 'Milk'", a
                        // line break, the second resource string and " 'Promo A'".
                        StringBuilder sb = new StringBuilder(host.getStrings().getString(2131820873));
                        sb.append(" '");
                        sb.append(row[1]);
                        sb.append("'\n");
                        sb.append(host.getStrings().getString(2131820874));
                        sb.append(" '");
                        sb.append(row[3]);
                        sb.append("'");
                        java.lang.String text = sb.toString();
                        confirmDialog.show(host.getHostActivity(), host.getStrings().getString(2131820934), text, host.getStrings().getString(2131820926), host.getStrings().getString(2131820914), null, 0, 1, -1, Boolean.TRUE);
                    }
                    return;
                }
                return;
            case 25:
            case 26:
            case 50:
            case 51:
            case 54:
            case 55:
                // These six list types share column 10 and open the linked document through
                // openLinkedItem.
                if (!AppUtils.isEmpty(host.rows.get(position)[10]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    host.openLinkedItem(host.rows.get(position)[10]);
                    return;
                }
                return;
            case 42:
                // Column 8 holds the consumer id; the dialog lists that consumer's open documents,
                // with the host as its listener.
                if (!AppUtils.isEmpty(host.rows.get(position)[8]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    java.lang.String consumerId = host.rows.get(position)[8];
                    int[] key = {};
                    long uptime = SystemClock.uptimeMillis();
                    AppUtils.logDebug(true, ListHost.decode(key, 37 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern(), "openConsumerOpenDocuments");
                    DialogHost dialogHost = DeviceSupport.getDialogHost(host.getHostActivity());
                    if (dialogHost == null) {
                        host.busy = Boolean.FALSE;
                        return;
                    }
                    try {
                        requestPermissions documentsDialog = (requestPermissions) Class.forName("o.requestPermissions").newInstance();
                        documentsDialog.consumerId = consumerId;
                        documentsDialog.listener = host;
                        documentsDialog.show(dialogHost, "ConsumerOpenInvoicesListDialogFragment");
                        return;
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder("openConsumerInfo ");
                        sb.append(e.getMessage());
                        AppUtils.logError(true, ListHost.decode(new int[]{}, (android.os.Process.myPid() >> 22) + 36).intern(), sb.toString());
                        host.busy = Boolean.FALSE;
                        return;
                    }
                }
                return;
            case 43:
                // For list type 43 the item id sits in column 6.
                if (!AppUtils.isEmpty(host.rows.get(position)[6]) && !host.busy) {
                    host.busy = Boolean.TRUE;
                    host.openItem(host.rows.get(position)[6]);
                    return;
                }
                return;
            // Any other list type opens nothing; the tap only saves the list position.
            default:
                return;
        }
    }
}
