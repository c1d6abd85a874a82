package o;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

public class ItemImagesFragment extends SaleItemActivity implements DataLoaderManager.Callbacks, CallNotificationListener, View.OnClickListener, DataChangeNotifier.Listener, DialogTracker.Listener {

    // Control-flow counters shared by the whole class.
    static int flowCounter = 1;
    static int flowState;
    private LinearLayout progressLayout;
    private String imageBaseUrl;
    DataHolder dataHolder;
    private NetworkMonitor networkMonitor;
    private Boolean lastEnabled = Boolean.FALSE;
    private Boolean isBusy = Boolean.FALSE;
    private Boolean hasFailed = Boolean.FALSE;
    private Boolean callDialogEnabled = Boolean.FALSE;
    private Boolean contentChanged = Boolean.FALSE;
    MessageDialog messageDialog;
    private RequestLauncher requestSender = new RequestLauncher();
    private String pendingQuery;

    @Override
    public final void notifyCall(int messageType, String message, String message1, String message2) {
        String tag = decodeText(true, new int[]{}, new byte[]{}).intern();
        String callInfo = "notifyCall: " + messageType + " , " + message;
        Boolean flag = Boolean.TRUE;
        Utils.log(true, tag, callInfo);
        if (messageType != -1) {
            return;
        }
        int step = flowCounter + 57;
        flowState = step % 128;
        if (step % 2 != 0) {
            try {
                int fault = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (message == null) {
            return;
        }

        try {
            // Maps the message name to an event code.
            int event = -1;
            switch (message.hashCode()) {
                case -2038512785:
                    if (message.equals(decodeString(new char[]{}, -android.os.Process.getGidForName("")).intern())) {
                        event = 2;
                    }
                    break;
                case -1972056627:
                    if (message.equals(decodeText(true, new int[]{}, null).intern())) {
                        event = 8;
                    }
                    break;
                case -1906948568:
                    if (message.equals(decodeString(new char[]{}, AndroidCharacter.getMirror('0') - 47).intern())) {
                        event = 11;
                    }
                    break;
                case -1675367095:
                    if (message.equals(decodeString(new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 1).intern())) {
                        event = 3;
                    }
                    break;
                case -1405448004: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (message.equals(decodeString(new char[]{},
                            1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        event = 12;
                    }
                    break;
                }
                case -1354671930: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (message.equals(decodeString(new char[]{},
                            1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        step = flowState + 107;
                        flowCounter = step % 128;
                        event = 0;
                    }
                    break;
                }
                case -985827801:
                    if (message.equals(decodeString(new char[]{}, 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        event = 6;
                    }
                    break;
                case -951749393:
                    if (message.equals(decodeText(false, new int[]{}, new byte[]{}).intern())) {
                        event = 10;
                    }
                    break;
                case -849557295: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (message.equals(decodeString(new char[]{},
                            currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern())) {
                        event = 13;
                    }
                    break;
                }
                case -723724941:
                    if (message.equals(decodeText(false, new int[]{}, new byte[]{}).intern())) {
                        step = flowState + 3;
                        flowCounter = step % 128;
                        event = step % 2 != 0 ? 7 : 116;
                    }
                    break;
                case -487943658:
                    if (message.equals(decodeString(new char[]{}, 1 - KeyEvent.normalizeMetaState(0)).intern())) {
                        step = flowCounter + 59;
                        flowState = step % 128;
                        event = step % 2 != 0 ? 66 : 16;
                    }
                    break;
                case -173918469:
                    if (message.equals(decodeString(new char[]{}, -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        event = 5;
                    }
                    break;
                case 93747435:
                    if (message.equals(decodeString(new char[]{}, 1 - View.getDefaultSize(0, 0)).intern())) {
                        event = 14;
                    }
                    break;
                case 108975859: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (message.equals(decodeString(new char[]{},
                            zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern())) {
                        step = flowState + 81;
                        flowCounter = step % 128;
                        event = 4;
                    }
                    break;
                }
                case 612524218: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (message.equals(decodeString(new char[]{},
                            elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern())) {
                        event = 17;
                    }
                    break;
                }
                case 745563289: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (message.equals(decodeString(new char[]{},
                            scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern())) {
                        event = 9;
                    }
                    break;
                }
                case 1298460948:
                    if (message.equals(decodeText(false, new int[]{}, new byte[]{}).intern())) {
                        event = 15;
                    }
                    break;
                case 1300306815:
                    if (message.equals(decodeString(new char[]{}, 1 - View.combineMeasuredStates(0, 0)).intern())) {
                        event = 18;
                    }
                    break;
                case 1800136516:
                    if (message.equals(decodeString(new char[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 1).intern())) {
                        event = 1;
                    }
                    break;
                default:
                    break;
            }

            switch (event) {
                case 0:
                    Utils.log(true, tag, "LOGIN_RESULT");
                    if (Session.isCloudEnabled()) {
                        this.progressLayout.setVisibility(View.GONE);
                    }
                    return;

                case 3:
                    if (Session.getRetailerId() != 0) {
                        imageBaseUrl = "https://storage.example/app-" + Session.getRetailerId() + "-images/";
                    }
                    applyConfiguration();
                    refreshView();
                    return;

                case 4: {
                    if (!Utils.isEmpty(message1)) {
                        if (!isBusy) {
                            Bundle data1 = new Bundle();
                            data1.clear();
                            data1.putString("SearchText", message1);
                            this.searchEnabled = flag;
                            this.requestSender.launch(52, data1, this);
                            return;
                        }
                        if (Session.isCloudEnabled()
                                && !message1.startsWith(decodeText(true, new int[]{}, new byte[]{}).intern())) {
                            new MessageDialog(null).
                                    show(link(), getString(2131821302), getString(2131820894), getString(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
                            Utils.alert();
                        }
                    }
                    return;
                }

                case 5:
                case 6: {
                    if (Utils.isIgnored(message1) || Utils.isEmpty(message1)) {
                        return;
                    }
                    step = flowState + 121;
                    flowCounter = step % 128;
                    if (!isBusy && !DeviceSession.isActive()) {
                        Bundle data1 = new Bundle();
                        data1.clear();
                        data1.putString("SearchText", message1);
                        this.searchEnabled = flag;
                        this.requestSender.launch(52, data1, this);
                        return;
                    }
                    if (Session.isCloudEnabled()
                            && !message1.startsWith(decodeText(true, new int[]{}, new byte[]{}).intern())) {
                        new MessageDialog(null).
                                show(link(), getString(2131821302), getString(2131820894), getString(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
                        Utils.alert();
                    }
                    return;
                }

                case 7: {
                    if (!isBusy) {
                        Bundle data1 = new Bundle();
                        data1.clear();
                        data1.putString("SearchText", message1);
                        this.loadedFlag = flag;
                        this.requestSender.launch(54, data1, this);
                    }
                    return;
                }

                case 8: {
                    if (!isBusy) {
                        refreshView();
                        CompoundButton toggle = this.toggleFirst;
                        if (toggle != null) {
                            toggle.setChecked(true);
                        }
                    }
                    return;
                }

                case 9:
                    Utils.log(true, tag, "WeightReceived with weight " + message1);
                    loadData(message1);
                    return;

                case 10:
                    Utils.log(true, tag, "WeightReceived with error " + message1);
                    if (message1.equals(decodeText(true, new int[]{}, new byte[]{}).intern())) {
                        loadData(decodeText(true, new int[]{}, new byte[]{}).intern());
                        return;
                    }
                    if (!message1.equals(decodeText(false, new int[]{}, new byte[]{}).intern())
                            && !message1.equals(decodeString(new char[]{}, -ImageFormat.getBitsPerPixel(0)).intern())) {
                        loadData("");
                    }
                    return;

                case 11: {
                    Utils.log(true, tag, decodeString(new char[]{}, TextUtils.getOffsetBefore("", 0) + 1).intern());
                    NetworkMonitor monitor = this.networkMonitor;
                    if (monitor != null) {
                        monitor.refresh();
                    }
                    return;
                }

                case 12:
                    try {
                        HostActivity activity = link();
                        if (activity == null) {
                            return;
                        }
                        Boolean enabled = PrefsHelper.getPreferences(activity).getBoolean(getString(2131821995), false);
                        if (this.lastEnabled != enabled) {
                            this.lastEnabled = enabled;
                            this.toggleSecond = null;
                            Client client = Utils.createClient(activity);
                            Request request = new RequestBuilder(client).build(this);
                            request.setTask(new Request.Task(7, this));
                            request.execute();
                        }
                    } catch (Exception e) {
                        Utils.logError(true, tag, "notifyCall exception " + e.getMessage());
                    }
                    return;

                case 13:
                    handleStatusUpdate();
                    return;

                case 14:
                    this.hasFailed = flag;
                    return;

                case 15:
                    if (!Utils.isEmpty(message1)
                            && message1.equals(decodeString(new char[]{}, 1 - Gravity.getAbsoluteGravity(0, 0)).intern())
                            && dataHolder.isReady(true)
                            && Utils.isEmpty(DataHolder.getSavedValue())) {
                        if (!contentChanged) {
                            search("", true, true);
                            return;
                        }
                        this.pendingQuery = "";
                    }
                    return;

                case 16: {
                    if (Utils.isEmpty(message1) || Utils.isEmpty(message2)) {
                        return;
                    }
                    if (message2.equals(decodeString(new char[]{}, 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                        if (message1.equals("SUCCESS")) {
                            Utils.showToast(link(), 2131820545, 0);
                            return;
                        }
                        Utils.showToast(link(), 2131820746, 0);
                        return;
                    }
                    if (!message2.equals(decodeString(new char[]{}, 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        return;
                    }
                    step = flowCounter + 39;
                    flowState = step % 128;
                    if (message1.equals("SUCCESS")) {
                        Utils.showToast(link(), 2131820845, 0);
                        if (dataHolder.suppressNextRefresh) {
                            dataHolder.suppressNextRefresh = false;
                            return;
                        }
                        loadData("1");
                        return;
                    }
                    Utils.showToast(link(), 2131820747, 0);
                    this.pendingUpdate = null;
                    View view = this.selectedView;
                    if (view == null) {
                        return;
                    }
                    step = flowCounter + 71;
                    flowState = step % 128;
                    view.setActivated(false);
                    this.selectedView = null;
                    return;
                }

                case 17: {
                    MessageDialog dialog = this.messageDialog;
                    if (dialog != null) {
                        step = flowState + 125;
                        flowCounter = step % 128;
                        dialog.dismiss();
                    }
                    return;
                }

                case 18:
                    if (Utils.isEmpty(message1)) {
                        return;
                    }
                    if (!callDialogEnabled) {
                        return;
                    }
                    Utils.log(true, tag, "PHONE_CALL_IN_INFO open dialog ...");
                    if (message1.equals(DataHolder.getCurrentCallInfo())) {
                        return;
                    }
                    step = flowCounter + 85;
                    flowState = step % 128;
                    if (!contentChanged) {
                        this.pendingQuery = message1;
                        return;
                    }
                    search(message1, false, false);
                    return;

                default:
                    return;
            }
        } catch (Exception e) {
            Utils.logError(true, tag, "Message exception: " + e.getMessage());
        }
    }

    // The members below stand in the other sections of this class (o.RestoreTask, o.ItemSearchFragment,
    // o.SaleItemActivity hold the rest), which the first commit does not hold; they are written from
    // their calls above.

    /** The screen's host activity. */
    final HostActivity link() {
        return getHostActivity();
    }

    /** Hidden-string helpers: the encoded text is not in the source, so they decode nothing. */
    static String decodeText(boolean reverse, int[] params, byte[] bits) {
        return decodeString(reverse, params, bits);
    }

    static String decodeString(char[] chars, int key) {
        return decodeChars(chars, key);
    }

    /** The screen's settings again (the site's configuration came): the departments' setting. */
    final void applyConfiguration() {
        HostActivity activity = link();
        if (activity != null) {
            this.lastEnabled = PrefsHelper.getPreferences(activity).getBoolean(getString(2131821995), false);
        }
    }

    /** The list's search is made again. */
    final void refreshView() {
        reloadData();
    }

    /** The cloud's state changed: the progress line shows until the store is signed in. */
    final void handleStatusUpdate() {
        if (this.progressLayout != null) {
            this.progressLayout.setVisibility(Session.isCloudEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    /** Searches the catalog list for a text (54). */
    final void search(String text, boolean showAll, boolean exact) {
        this.showAllItems = Boolean.valueOf(exact);
        Bundle args = new Bundle();
        args.putString("SearchText", text);
        this.loadedFlag = Boolean.TRUE;
        this.requestSender.launch(54, args, this);
    }

    /**
     * The scale's weight for the item that waits for it (savePendingItem kept it): the item is added with
     * that weight; an empty weight drops the item.
     */
    final void loadData(String weight) {
        PendingUpdate item = this.pendingUpdate;
        this.pendingUpdate = null;
        if (this.selectedView != null) {
            this.selectedView.setActivated(false);
            this.selectedView = null;
        }
        if (item == null || Utils.isEmpty(weight)) {
            return;
        }
        addItem(item.code, item.description, item.unit, item.price, item.flags, item.quantity, Utils.parseNumber(weight),
                null, null, Boolean.TRUE);
    }
}
