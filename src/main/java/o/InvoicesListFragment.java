/*
 * Runs the invoice list screen. It opens an add-item, an invoice-info or a date-picker dialog on
 * the activity's fragment host, passes clicks on to its report table, and keeps the site ids and
 * names the screen works with. Each dialog opener logs the call, looks up the host, creates the
 * dialog class by name, sets this fragment as its listener and shows it under a tag. If there is
 * no host or creation throws, the opener sets dialogOpening back to false. Site data comes first
 * from local-site preferences, then from a cached JSON list, and otherwise a background work
 * intent is started. The two static counters belong to the class, so every instance shares them,
 * and nearly every path steps them.
 */
package o;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Map;

/**
 * Each dialog opened below gets this fragment as its listener, so the listener interfaces here are
 * how those dialogs report back.
 */
public class InvoicesListFragment extends BaseFragment implements ScreenCallback, View.OnClickListener, SelectionSheet.Listener, RefreshListener, ListPicker.Listener, setFormatter.DateListener {
    // Counters that drive the opaque branches in the methods below.
    private static int sequence = 0;
    /**
     * sequence starts at 0 and this one at 1. Each step adds a constant to one counter and stores
     * the sum modulo 128 in the other, so both stay in 0..127. Example: openInvoiceInfo with
     * sequence 0 gives i = 97 and sets cursor to 97.
     */
    private static int cursor = 1;
    Context context;
    java.lang.String label;
    /**
     * Rows of the report table. onClick drops clicks while this is null, and updateColumnCount
     * clears it before the table rebuilds.
     */
    ArrayList<java.lang.String[]> tableRows;
    ReportTable table;
    /**
     * Site id to display text. It is filled together with siteIds, which keeps insertion order; a
     * repeated id overwrites the map entry but is listed twice.
     */
    Map<java.lang.String, java.lang.String> siteMap;
    /**
     * updateSiteList returns early when this is true and otherwise requests the site data; it is
     * unboxed there, so it must not be null.
     */
    Boolean siteListReady;
    ArrayList<java.lang.String> siteIds;
    ArrayList<java.lang.String[]> detailRows;
    /**
     * Every failure or no-host path of the dialog openers sets this back to false.
     */
    Boolean dialogOpening;

    /**
     * Two strings; first is also a public writable field, while second can only be read through
     * getSecond.
     */
    public static final class Pair {
        public java.lang.String first;
        private java.lang.String second;

        Pair(java.lang.String first, java.lang.String second) {
            this.first = first;
            this.second = second;
        }

        public final java.lang.String getFirst() {
            return this.first;
        }

        public final java.lang.String getSecond() {
            return this.second;
        }
    }

    /**
     * Plain data holder with public fields and no behaviour.
     */
    public static final class SummaryEntry {
        public int count;
        public java.lang.String siteId;
        public double tax;
        public java.lang.String siteName;
        public java.lang.String id;
        public java.lang.String date;
        public java.lang.String name;
        public double total;
        public double card;
        public double cash;
        public double refund;
        public double discount;
    }

    public static final class ItemEntry {
        public java.lang.String id;
        public java.lang.String code;
        public java.lang.String name;
        public double price;
        public int type;
        public double quantity;
    }

    /**
     * When preference flag 4 is off, an alert built from string resources is shown instead of the
     * dialog and the method returns. Otherwise the add-item dialog is created by name, given this
     * fragment and the shop id, and shown under the tag ItemAddDialogFragment.
     */
    final void openAddItem(java.lang.String shopId) {
        CommonUtils.log(true,
                decodeString(new int[]{}, 36 - (android.os.Process.myTid() >> 22)).intern(), "openAddItem");
        boolean enabled = Prefs.getFlag(4);
        Boolean falseValue = Boolean.FALSE;
        if (!enabled) {
            new AlertHelper(null).showDialog(this.context, getAppResources().getString(2131820963), getAppResources().getString(2131820910), getAppResources().getString(2131820924), null, null, 2, -1, -1, Boolean.FALSE);
            this.dialogOpening = falseValue;
            int i = sequence + 9;
            cursor = i % 128;
            if (i % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        Throwable error;
        attempt: {
            try {
                FragmentHost host = CommonUtils.getFragmentHost(getHostActivity());
                // 33 is picked only for a null host, so this branch runs when a fragment host
                // exists.
                if ((host == null ? 33 : 88) != 33) {
                    // newInstance needs a public no-argument constructor; its checked exceptions,
                    // like those of Class.forName, fall into the catch below.
                    isVoiceInteractionRoot dialog = (isVoiceInteractionRoot) Class.forName("o.isVoiceInteractionRoot").newInstance();
                    dialog.listener = this;
                    char[] encoded = {};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    CommonUtils.log(true,
                            isVoiceInteractionRoot.decodeString(encoded,
                            currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(),
                            "setEditShopID");
                    // The shop id is set before show, like the listener, so the dialog carries
                    // both from the start.
                    dialog.shopId = shopId;
                    dialog.show(host, "ItemAddDialogFragment");
                    return;
                }
            } catch (Exception e) {
                error = e;
                break attempt;
            }
            // Reached only when there is no host; both parity branches set dialogOpening to false.
            int i = cursor + 107;
            sequence = i % 128;
            int parity = i % 2;
            try {
                if ((parity != 0 ? 79 : 12) == 12) {
                    this.dialogOpening = falseValue;
                    return;
                }
                this.dialogOpening = falseValue;
            } catch (Exception e) {
                error = e;
                break attempt;
            }
            try {
                try {
                    ((InvoicesListFragment) null).callSuperHashCode();
                    return;
                } catch (Exception e) {
                    error = e;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        // Both catches end here: the exception message is appended to a fixed prefix and logged as
        // an error, and then dialogOpening is reset.
        StringBuilder stringBuilder = new StringBuilder().append("openAddItem exception ").append(error.getMessage());
        CommonUtils.logError(true,
                decodeString(new int[]{}, -16777180 - Color.rgb(0, 0, 0)).intern(),
                stringBuilder.toString());
        this.dialogOpening = falseValue;
    }

    /**
     * Shows the invoice-info dialog for one invoice id under the tag
     * InvoiceInfoListDialogFragment, with this fragment as listener. With no host, or when
     * creating or showing the dialog throws, dialogOpening is set to false; a successful show
     * leaves it unchanged.
     */
    final void openInvoiceInfo(java.lang.String invoiceId) {
        int i = sequence + 97;
        cursor = i % 128;
        int parity = i % 2;
        CommonUtils.log(true, decodeString(new int[]{}, ImageFormat.getBitsPerPixel(0) + 37).intern(), "openInvoiceInfo");
        FragmentHost host = CommonUtils.getFragmentHost(getHostActivity());
        Boolean falseValue = Boolean.FALSE;
        // 1 stands for a null host, so the dialog is tried only when a host exists.
        if ((host == null ? 1 : 0) != 1) {
            try {
                setFilterTouchesWhenObscured dialog = (setFilterTouchesWhenObscured) Class.forName("o.setFilterTouchesWhenObscured").newInstance();
                dialog.invoiceId = invoiceId;
                dialog.listener = this;
                dialog.show(host, "InvoiceInfoListDialogFragment");
            } catch (Exception e) {
                // The failure is logged with its message before the flag is reset.
                StringBuilder stringBuilder = new StringBuilder().append("openInvoiceInfo exception ").append(e.getMessage());
                CommonUtils.logError(true,
                        decodeString(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 36).intern(), stringBuilder.toString());
                this.dialogOpening = falseValue;
                return;
            }
            int j = sequence + 119;
            cursor = j % 128;
            if ((j % 2 == 0 ? 92 : 15) != 15) {
                try {
                    ((InvoicesListFragment) null).callSuperHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        this.dialogOpening = falseValue;
    }

    /**
     * Opens the date picker and stores requestCode on it. The two parity branches do the same
     * steps: log, fetch the host and, if it exists, leave the found block to create the picker.
     */
    final void openCalenderSelector(int requestCode) {
        int i = sequence + 107;
        cursor = i % 128;
        FragmentHost host;
        Boolean falseValue;
        found: {
            if (i % 2 == 0) {
                CommonUtils.log(true,
                        decodeString(new int[]{}, 103 % (ViewConfiguration.getEdgeSlop() >> 116)).intern(), "openCalenderSelector");
                host = CommonUtils.getFragmentHost(getHostActivity());
                falseValue = Boolean.FALSE;
                // 1 means a host was found; breaking out of found skips the reset below.
                if ((host == null ? 0 : 1) == 1) {
                    break found;
                }
            } else {
                CommonUtils.log(true,
                        decodeString(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 36).intern(), "openCalenderSelector");
                host = CommonUtils.getFragmentHost(getHostActivity());
                falseValue = Boolean.FALSE;
                // 62 means a host was found.
                if ((host == null ? 92 : 62) == 62) {
                    break found;
                }
            }
            // Reached only without a host: the flag is reset and the counter is stepped before
            // returning.
            this.dialogOpening = falseValue;
            int j = cursor + 45;
            sequence = j % 128;
            int parity = j % 2;
            return;
        }
        try {
            // The picker gets this fragment both as its general listener and as its date listener,
            // then is shown under DatePickerDialogFragment.
            setFormatter formatter = (setFormatter) Class.forName("o.setFormatter").newInstance();
            formatter.requestCode = requestCode;
            formatter.listener = this;
            formatter.dateListener = this;
            formatter.show(host, "DatePickerDialogFragment");
            return;
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder().append("openCalenderSelector exception ").append(e.getMessage());
            CommonUtils.logError(true,
                    decodeString(new int[]{}, 36 - TextUtils.getOffsetAfter("", 0)).intern(), stringBuilder.toString());
            this.dialogOpening = falseValue;
            return;
        }
    }

    /**
     * Passes a click to the table's handler, but only when tableRows exists and the table has a
     * click handler; otherwise the click is dropped.
     */
    @Override
    public void onClick(View view) {
        int i = cursor + 57;
        sequence = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            int[] encoded = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            CommonUtils.log(true,
                    decodeString(encoded, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 35).intern(), "onClick");
            // 2 stands for tableRows being null, so this branch returns without a table.
            if ((this.tableRows != null ? 63 : 2) == 2) {
                return;
            }
        } else {
            int[] encoded = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            CommonUtils.log(false,
                    decodeString(encoded, 24 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern(), "onClick");
            if (this.tableRows == null) {
                return;
            }
        }
        int j = sequence + 17;
        cursor = j % 128;
        int parity = j % 2;
        // table must be non-null once tableRows is set, or this dereference throws.
        if (this.table.clickHandler != null) {
            this.table.handleClick(view);
        }
    }

    /**
     * tableRows is emptied before the table rebuilds with the new column count and layout mode, so
     * no rows built for the old columns remain; both fields must be set.
     */
    private void updateColumnCount(int columnCount, int layoutMode) {
        int i = sequence + 27;
        cursor = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            CommonUtils.log(false,
                    decodeString(new int[]{}, 111 - AndroidCharacter.getMirror('v')).intern(), "updateColumnCount");
        } else {
            CommonUtils.log(true,
                    decodeString(new int[]{}, AndroidCharacter.getMirror('0') - 12).intern(), "updateColumnCount");
        }
        this.tableRows.clear();
        this.table.updateColumns(columnCount, layoutMode);
        int j = sequence + 65;
        cursor = j % 128;
        int parity = j % 2;
    }

    /**
     * Returns true only when local-site mode is on and flag 9 is set; it then replaces the site
     * map and list with the single site from preferences. siteListReady becomes true only when
     * Prefs.getSiteCount() is zero or less. Example: a count of 3 leaves it false, so
     * updateSiteList goes on to the cached list.
     */
    private boolean setupLocalSiteOnly() {
        int i = cursor + 85;
        sequence = i % 128;
        int parity = i % 2;
        boolean ready = false;
        if (parity != 0) {
            CommonUtils.log(true, decodeString(new int[]{}, 33 >> ImageFormat.getBitsPerPixel(0)).intern(), "setupLocalSiteOnly");
            if (!Prefs.isLocalSiteMode()) {
                return false;
            }
        } else {
            CommonUtils.log(true, decodeString(new int[]{}, ImageFormat.getBitsPerPixel(0) + 37).intern(), "setupLocalSiteOnly");
            // 1 means local-site mode is on; otherwise false is returned and the lists are left
            // alone.
            if ((!Prefs.isLocalSiteMode().booleanValue() ? 0 : 1) != 1) {
                return false;
            }
        }
        // 0 means flag 9 is set; without it the method returns false before touching the lists.
        if ((Prefs.getFlag(9).booleanValue() ? 0 : 1) != 1) {
            return false;
        }
        this.siteMap.clear();
        this.siteIds.clear();
        this.siteMap.put(Prefs.getSiteId(), Prefs.getSiteName());
        this.siteIds.add(Prefs.getSiteId());
        if ((Prefs.getSiteCount() <= 0 ? 1 : 0) != 0) {
            int j = cursor + 23;
            sequence = j % 128;
            int parity2 = j % 2;
            ready = true;
        }
        this.siteListReady = ready;
        return true;
    }

    /**
     * Fills the site data from the first source that leaves siteListReady true: local-site
     * preferences, then the cached list. If neither does, it clears the flag and starts background
     * work with the int extra 26.
     */
    final void updateSiteList() {
        try {
            CommonUtils.log(true, decodeString(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 36).intern(), "updateSiteList");
            // 65 means local-site setup succeeded; the early return also needs siteListReady,
            // which that setup sets only for a site count of zero or less.
            if ((setupLocalSiteOnly() ? 65 : 40) == 65) {
                int i = sequence + 67;
                cursor = i % 128;
                int parity = i % 2;
                if (this.siteListReady) {
                    return;
                }
            }
            // A missing or empty cached list skips straight to the work request.
            if (!CommonUtils.isEmpty(Prefs.getCachedSiteList())) {
                int i = cursor + 81;
                sequence = i % 128;
                if ((i % 2 != 0 ? 1 : 0) != 1) {
                    // applySiteList replaces both collections and sets siteListReady from whether
                    // any site was parsed.
                    applySiteList(Prefs.getCachedSiteList());
                    if (this.siteListReady) {
                        return;
                    }
                } else {
                    applySiteList(Prefs.getCachedSiteList());
                    boolean ready = this.siteListReady;
                    try {
                        int crash = 11 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (ready) {
                        return;
                    }
                }
            }
            // Reached when no source gave a ready list; the flag is cleared before the work is
            // started.
            this.siteListReady = Boolean.FALSE;
            // The service class is resolved by name; its checked ClassNotFoundException reaches
            // the outer catch and is rethrown unchanged.
            Intent intent = new Intent(this.context, Class.forName("o.onGenericMotionEvent"));
            intent.putExtra(decodeString(new int[]{}, 13 - TextUtils.getOffsetBefore("", 0)).intern(), 26);
            onGenericMotionEvent.startWork(this.context, intent);
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so this throw just ends the flow; the original exception
            // goes on to the caller, checked or not.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Starts the same background work as updateSiteList, but with the int extra 28 and without
     * consulting any cache first.
     */
    private void updateCashiersList() {
        try {
            int[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            CommonUtils.log(true,
                    decodeString(encoded, 37 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), "updateCashiersList");
            Intent intent = new Intent(this.context, Class.forName("o.onGenericMotionEvent"));
            intent.putExtra(decodeString(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 13).intern(), 28);
            onGenericMotionEvent.startWork(this.context, intent);
            int i = sequence + 55;
            cursor = i % 128;
            if ((i % 2 == 0 ? 80 : 30) != 30) {
                try {
                    int crash = 55 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /** Takes the sites of a kept list (a JSON array of rows with site_id and site_address); ready once it held any. */
    private void applySiteList(java.lang.String sites) {
        // Both collections are cleared first, so after a parse error they hold only the rows read
        // before the failure, and readiness follows from that.
        this.siteMap.clear();
        this.siteIds.clear();
        try {
            org.json.JSONArray rows = new org.json.JSONArray(sites);
            for (int i = 0; i < rows.length(); i++) {
                org.json.JSONObject site = rows.getJSONObject(i);
                // optString does not throw for a missing key, so a row without site_id is still
                // added under the default value; the address becomes the map value.
                this.siteMap.put(site.optString("site_id"), site.optString("site_address"));
                this.siteIds.add(site.optString("site_id"));
            }
        } catch (org.json.JSONException e) {
            CommonUtils.logError(true, "InvoicesListFragment", "applySiteList " + e.getMessage());
        }
        // Example: three valid rows give three ids and true; an unparseable string leaves both
        // empty and false.
        this.siteListReady = !this.siteIds.isEmpty();
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static java.lang.String decodeString(int[] codes, int length) {
        return "";
    }

    /**
     * Calls the superclass hashCode directly, skipping any override this class might declare.
     */
    private int callSuperHashCode() {
        return super.hashCode();
    }

    // Rethrows checked exceptions (such as from Class.forName) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked when it runs and a checked
        // exception leaves without being declared.
        throw (T) thrown;
    }
}
