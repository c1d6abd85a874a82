/*
 * Builds an info dialog that shows the app version, device and site details and, for a recognised
 * payment type, a label, sometimes starting that type's service. Below the text it shows a table
 * of sites filled from broadcast answers. onCreateView writes the text, sets up the list and
 * registers a receiver before requestSiteInfo sends the request. notifyCall takes each answer and,
 * by action, rebuilds the rows, asks again, shows a dialog or toast, or appends to the text.
 * rowClicked asks for confirmation on rows other than the header and current site, onDestroy
 * unregisters the receiver, and decode turns key arrays into strings through a shared static table
 * under a lock.
 */
package o;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

public class PaymentSiteFragment extends BaseDialogFragment implements NotifyCallListener {

    /**
     * Same value as Activity.RESULT_OK; notifyCall ignores every answer whose result code differs.
     */
    private static final int RESULT_OK = -1;

    /**
     * decode reads characters from this table at the key plus or minus the shift, so every key it
     * is given must land inside the table.
     */
    private static char[] decodeTable = {};
    /**
     * As initialised, useByteKeys is true, so decode takes its byte-key branch and never reaches
     * the branches these flags guard.
     */
    private static boolean useCharKeys = true;
    private static boolean useByteKeys = true;
    /**
     * decode subtracts this from every character it reads from the table.
     */
    private static int decodeOffset = 27;

    /**
     * notifyCall cases 3 and 4 append to this view, so answers must arrive after onCreateView has
     * set it.
     */
    private TextView resultView;

    /**
     * Created only while MainActivity is attached; notifyCall status 0 calls notifyDataSetChanged
     * on it inside a try, so a missing adapter is caught and logged.
     */
    private RowsAdapter siteAdapter;
    /**
     * Created lazily in onCreateView and cleared in onDestroy, so a later view gets a fresh one.
     */
    private CallBroadcastReceiver receiver;
    /**
     * siteInfo holds the formatted end time and FenvarelSiteName the start time, or "?" when that
     * time is missing; notifyCall puts them in column 3 for status "1" and "0".
     */
    private java.lang.String siteInfo = "";
    private java.lang.String FenvarelSiteName = "";
    /**
     * Shown in column 3 for status "-1"; rowClicked also compares column 3 against it.
     */
    private java.lang.String emptyValue = "";

    /**
     * Row 0 is the header, then one six-string row per site; the adapter shares this list, so
     * every change must be followed by notifyDataSetChanged.
     */
    ArrayList<java.lang.String[]> rows;


    public PaymentSiteFragment() {

        float minVolume = AudioTrack.getMinVolume();
        // The decoded string is not kept; the constructor only leaves rows empty and receiver
        // null.
        decode(null, null, new byte[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127).intern();
        rows = new ArrayList<>();
        receiver = null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns no view, so resultView, the list and the receiver all stay unset for this
        // instance.
        if (inflater == null) {
            AppUtils.log(true, decode(null, null, new byte[]{}, android.os.Process.getGidForName("") + 128).intern(), "onCreateView null");
            return null;
        }
        AppUtils.log(true, decode(null, null, new byte[]{}, TextUtils.getOffsetAfter("", 0) + 127).intern(), "onCreateView");
        View view = inflater.inflate(2131492892, container, false);
        // Times are formatted with the shared date format before any site answer can arrive,
        // because notifyCall copies these strings into the rows.
        if (MainActivity.isAttached()) {

            if (MainActivity.getStartTime() != null)
                FenvarelSiteName = AppUtils.getDateFormat().format(MainActivity.getStartTime());
            else
                FenvarelSiteName = "?";

            if (MainActivity.getEndTime() != null)
                siteInfo = AppUtils.getDateFormat().format(MainActivity.getEndTime());
            else
                siteInfo = "?";

            emptyValue = getStringRes(2131821010);
        }

        resultView = (TextView) view.findViewById(R.id.textView);
        // Any exception while building the text is caught and ignored, so resultView then keeps
        // its layout text and shows none of the lines below.
        try {
            java.lang.String text = getStringRes(2131822522) + " " + AppUtils.getVersionName(getHostContext()) + "\n";
            if (MainActivity.isAttached()) {

                text += getStringRes(2131822456) + " " + AppUtils.getDeviceId(getHostContext()) + "\n";
                text += getStringRes(2131822469) + " " + MainActivity.getSiteId();
                if (!AppUtils.isEmpty(MainActivity.getPaymentApi())) {

                    text += "\n" + getStringRes(2131822393) + " ";
                    // Types 0, 2 and 32 read element 2 of this split, so it must yield at least
                    // three pieces, or the catch drops the whole text.
                    java.lang.String[] paymentAPI = MainActivity.getPaymentApi().split("");
                    java.lang.String[] paymentText = getHostResources().getStringArray(2130903045);
                    // Types are powers of two, each mapped to its own label index, for example 64
                    // to 6 and 1 to 7. Types 1, 64 and 128 also start the payment service, and 256
                    // starts PaymentBypass only when isBypassEnabled is true. Any other type
                    // leaves the label prefix with nothing after it.
                    int payment = MainActivity.getPaymentType();
                    switch (payment) {
                        case 0:
                            text += paymentText[0] + "," + paymentAPI[2];
                            break;
                        case 1:
                            text += paymentText[7];
                            MainActivity.getPaymentService().start(getHostContext());
                            break;
                        case 2:
                            text += paymentText[1] + "," + paymentAPI[2];
                            break;
                        case 4:
                            text += paymentText[2];
                            break;
                        case 8:
                            text += paymentText[3];
                            break;
                        case 16:
                            text += paymentText[4];
                            break;
                        case 32:
                            text += paymentText[5] + "," + paymentAPI[2];
                            break;
                        case 64:
                            text += paymentText[6];
                            MainActivity.getPaymentService().start(getHostContext());
                            break;
                        case 128:
                            text += paymentText[8];
                            MainActivity.getPaymentService().start(getHostContext());
                            break;
                        case 256:
                            text += paymentText[9];
                            boolean bypass = AppUtils.isBypassEnabled();
                            if (bypass) {
                                PaymentBypass.start(getHostContext());
                            }
                            break;
                    }
                }
            }
            // Set only once the whole string is built, so a failure partway shows no partial text.
            resultView.setText(text);
        } catch (Exception e) {
        }
        view.findViewById(R.id.backPayView).setOnClickListener(new BackClickListener(this));
        ListView rowsList = (ListView) view.findViewById(R.id.site_rows);
        rowsList.setOnTouchListener(RowsTouchListener.INSTANCE);

        // Without MainActivity attached, no adapter or receiver is created and the list is hidden.
        if (MainActivity.isAttached()) {

            siteAdapter = new RowsAdapter(getHostContext(), rows);
            // Rows carry six strings, and the adapter is told to use five columns.
            siteAdapter.setColumnCount(5);
            AppUtils.log(true, RowsAdapter.decode(new int[]{}, View.MeasureSpec.getSize(0) + 22).intern(), "setHighlightColumns");
            siteAdapter.highlightColumn = -1;
            siteAdapter.setDisplayOptions(true, false);
            rowsList.setAdapter(siteAdapter);
            rowsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter position is used directly as an index into rows, so list
                    // positions must match rows indexes, with the header at 0.
                    rowClicked(PaymentSiteFragment.this, position);
                }
            });

            // An existing receiver is reused, so a view recreated before onDestroy registers the
            // same instance again.
            if (receiver == null) {
                receiver = new CallBroadcastReceiver(this);
            }
            // The action name comes from the same decode call that requestSiteInfo uses as its
            // extra key.
            final IntentFilter theFilter = new IntentFilter(decode(null, null, new byte[]{}, 127 - ExpandableListView.getPackedPositionType(0L)).intern());
            theFilter.addCategory(Intent.CATEGORY_DEFAULT);
            // the payment modules' answers (the terminal details the payment type's service asks for above)
            theFilter.addAction(BroadcastSender.ACTION);
            // Registration comes before requestSiteInfo so the answer to the request cannot arrive
            // before the receiver is listening.
            BroadcastHub.getInstance(getHostContext())
                    .register(receiver, theFilter);
            requestSiteInfo();
        } else
            rowsList.setVisibility(View.GONE);
        return view;
    }

    /**
     * Stops the parent from intercepting this touch sequence so the list can scroll inside the
     * dialog; returning false leaves the event unconsumed.
     */
    static boolean disallowParentIntercept(View view) {

        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Called from onCreateView and again after a SUCCESS answer in notifyCall cases 1 and 2, so
     * each success refreshes the site table.
     */
    private void requestSiteInfo() {

        Intent intent;
        try {
            // The target class is loaded by name, so a missing class raises
            // ClassNotFoundException.
            intent = new Intent(getHostContext(), Class.forName("o.onGenericMotionEvent"));
            intent.putExtra(decode(null, null, new byte[]{}, 127 - ExpandableListView.getPackedPositionType(0L)).intern(), 27);
            onGenericMotionEvent.enqueue(getHostContext(), intent);
        } catch (ClassNotFoundException e) {
            // rethrow rethrows the checked exception as it is, unwrapped; the throw keyword only
            // satisfies the compiler, because rethrow never returns.
            throw rethrow(e);
        }
    }

    @Override
    public void onStart() {

        super.onStart();
        AppUtils.log(true, decode(null, null, new byte[]{}, Color.alpha(0) + 127).intern(), "onStart");
        // The window can be null before the dialog is shown, and then no size is applied.
        if ((getDialogInstance().getWindow() != null)) {

            WindowManager.LayoutParams layoutParams = getDialogInstance().getWindow().getAttributes();
            layoutParams.width = getHostResources().getDimensionPixelSize(2131165276);
            // Height comes from one of two dimension resources depending on whether MainActivity
            // is attached; the dialog sits at the top centre, pushed down by y, and passes through
            // adjustLayoutParams before it is applied.
            if (!MainActivity.isAttached())
                layoutParams.height = getHostResources().getDimensionPixelSize(2131165274);
            else
                layoutParams.height = getHostResources().getDimensionPixelSize(2131165273);
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layoutParams.y = getHostResources().getDimensionPixelSize(2131165275);
            Window window = getDialogInstance().getWindow();
            window.setAttributes(AppUtils.adjustLayoutParams(layoutParams));
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        AppUtils.log(true, decode(null, null, new byte[]{}, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127).intern(), "onDestroy");
        // Unregisters only when both receiver and context exist; receiver is cleared either way,
        // so the next onCreateView builds a new one.
        if (receiver != null) {
            if (getHostContext() != null) {
                BroadcastHub.getInstance(getHostContext()).unregister(receiver);
            }
        }
        receiver = null;
    }

    @Override
    public final void notifyCall(int resultCode, java.lang.String action, java.lang.String responseInfo, java.lang.String extras) {

        AppUtils.log(true, decode(null, null, new byte[]{}, 127 - TextUtils.getOffsetAfter("", 0)).intern(), "notifyCall: " + action);
        // Answers with any other result code or a null action are dropped without logging.
        if (resultCode == RESULT_OK) {
            if (action != null) {
                try {
                    // Fetched once per answer and placed in column 4 of every site row whose flag
                    // matches.
                    java.lang.String siteLoading = getStringRes(2131821071);
                    int statusType;
                    // These two values feed only the shift arguments of the decode calls in the
                    // comparisons below.
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float minVolume = AudioTrack.getMinVolume();
                    // The first three action names are decoded and the last two are literals; an
                    // unknown action gets -1 and falls to the no-op default.
                    if (action.equals(decode(null, null, new byte[]{}, 126 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        statusType = 0;
                    } else if (action.equals(decode(null, null, new byte[]{}, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126).intern())) {
                        statusType = 1;
                    } else if (action.equals(decode(null, null, new byte[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127).intern())) {
                        statusType = 2;
                    } else if (action.equals("WISECREDIT_Respond_Data")) {
                        statusType = 3;
                    } else if (action.equals("ZCREDIT_Respond_Data")) {
                        statusType = 4;
                    } else {
                        statusType = -1;
                    }

                    if (statusType == 0) {
                        try {
                            AppUtils.log(true, decode(null, null, new byte[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127).intern(), "notifyCall GetRetailerExtendedSitesResult " + responseInfo);
                            // An empty answer returns before rows.clear(), so the previous table
                            // stays on screen.
                            if (AppUtils.isEmpty(responseInfo)) {
                                return;
                            }
                            rows.clear();
                            // Six header cells, the last one blank, so the header is as wide as
                            // the site rows.
                            java.lang.String[] header = new java.lang.String[]{getStringRes(2131822246), getStringRes(2131822471), getStringRes(2131822472), getStringRes(2131822396), getStringRes(2131822231), ""};
                            rows.add(header);
                            java.lang.String[] siteDetails = responseInfo.split(decode(null, null, new byte[]{}, ExpandableListView.getPackedPositionType(0L) + 127).intern());
                            java.lang.String[] entry;

                            // Only complete groups of six are read: with 14 fields the groups
                            // start at 0 and 6, the loop stops at 12 because 17 is not below 14,
                            // and fields 12 and 13 are dropped.
                            for (int index = 0; index + 5 < siteDetails.length; index += 6) {
                                int p = -1;
                                entry = new java.lang.String[6];
                                entry[0] = siteDetails[index];
                                entry[1] = siteDetails[index + 1];
                                entry[2] = siteDetails[index + 2];
                                // The status field chooses column 3: "0" gives the start time, "1"
                                // the end time, "-1" emptyValue, and anything else "!".
                                switch (siteDetails[index + 3]) {
                                    case "0":
                                        p = 1;
                                        break;
                                    case "1":
                                        p = 2;
                                        break;
                                    case "-1":
                                        p = 0;
                                        break;
                                }

                                if (p == 0)
                                    entry[3] = emptyValue;
                                else if (p == 1)
                                    entry[3] = FenvarelSiteName;
                                else if (p == 2)
                                    entry[3] = siteInfo;
                                else
                                    entry[3] = "!";

                                // Column 4 shows siteLoading only when the flag field equals the
                                // decoded string, otherwise it stays blank.
                                entry[4] = siteDetails[index + 4].equals(decode(null, null, new byte[]{}, Color.alpha(0) + 127).intern()) ? siteLoading : "";
                                entry[5] = siteDetails[index + 5];
                                rows.add(entry);
                            }
                            // move the current site right below the header
                            int index = 1;
                            // Only the first match is moved; a match already at index 1 is removed
                            // and put back in place, and with no match the order stays as
                            // received. rowClicked relies on row 1 being the current site, which
                            // holds only when a match is found.
                            while (index < rows.size()) {
                                final java.lang.String siteId = rows.get(index)[0];

                                if (siteId.equals(MainActivity.getSiteId())) {
                                    final java.lang.String[] mainRow = rows.get(index);
                                    rows.remove(index);
                                    rows.add(1, mainRow);
                                    break;
                                }
                                index++;
                            }
                            // Called once after all changes, so the list redraws with the final
                            // order.
                            siteAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // The error is only logged, so rows may be left partly rebuilt and not
                            // yet shown.
                            AppUtils.logError(true, decode(null, null, new byte[]{}, ImageFormat.getBitsPerPixel(0) + 128).intern(), "notifyCall GetRetailerExtendedSitesResult " + e.getMessage());
                        }
                        return;
                    }

                    switch (statusType) {
                        case 1: {
                            int responseType;
                            // A switch on a null String throws NullPointerException, which the
                            // outer catch logs.
                            switch (responseInfo) {
                                case "SUCCESS": {
                                    responseType = 0;
                                    break;
                                }
                                case "DEVICE_OUT_RANGE": {
                                    responseType = 1;
                                    break;
                                }
                                case "SITE_OUT_RANGE": {
                                    responseType = 2;
                                    break;
                                }
                                default:
                                    responseType = -1;
                                    break;
                            }
                            switch (responseType) {
                                case 0:
                                    requestSiteInfo();
                                    break;
                                case 1: {
                                    // Both range answers open the same kind of dialog, with the
                                    // message resource chosen by the case and extras shown after a
                                    // label.
                                    new ConfirmDialog(null).show(getHostContext(), getStringRes(2131821302), getStringRes(2131821290) + "\n" + getStringRes(2131822356) + " " + extras, getStringRes(2131821308), null, null, 0, -1, -1, false);
                                    break;
                                }
                                case 2: {
                                    new ConfirmDialog(null).show(getHostContext(), getStringRes(2131821302), getStringRes(2131821300) + "\n" + getStringRes(2131822356) + " " + extras, getStringRes(2131821308), null, null, 0, -1, -1, false);
                                    break;
                                }
                                default:
                                    AppUtils.showToast(getHostContext(), 2131821302, 0);
                                    break;
                            }
                            break;
                        }
                        case 2:
                            // A null answer goes to the toast branch, like any other answer that
                            // is not SUCCESS.
                            if ("SUCCESS".equals(responseInfo))
                                requestSiteInfo();
                            else
                                AppUtils.showToast(getHostContext(), 2131821302, 0);
                            break;

                        case 3:
                            AppUtils.log(true, decode(null, null, new byte[]{}, 127 - ExpandableListView.getPackedPositionType(0L)).intern(), "getFenvaRelInfoRespond");
                            if (AppUtils.isEmpty(responseInfo)) {
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo);
                                // Text is appended only when neither "receipt" nor "PAY" is
                                // present; a missing required key throws JSONException, which is
                                // caught, and nothing is appended.
                                if (!jsonObject.has("receipt") && !jsonObject.has("PAY")) {
                                    resultView.setText(resultView.getText() + "\n(#" + jsonObject.getString("retailer") + "" + jsonObject.getString("softwareVersion") + "" + jsonObject.getString("") + ")");
                                }
                            } catch (Exception e) {
                            }
                            break;

                        case 4:
                            AppUtils.log(true, decode(null, null, new byte[]{}, 127 - View.MeasureSpec.getMode(0)).intern(), "getZCreditInfoRespond");
                            if (!AppUtils.isEmpty(responseInfo)) {
                                // Appends the raw answer in parentheses after the current text, so
                                // repeated answers keep adding lines.
                                resultView.setText(resultView.getText() + "\n(" + responseInfo + ")");
                                resultView.invalidate();
                            }
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    AppUtils.logError(true, decode(null, null, new byte[]{}, 126 - TextUtils.lastIndexOf("", '0')).intern(), "Message exception: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Runs only when feature 0 is enabled. Position 0 is the header and is ignored, position 1
     * shows a toast, and any other row opens a confirm dialog whose EnableSiteListener keeps the
     * fragment and position.
     */
    static void rowClicked(PaymentSiteFragment fragment, int position) {

        AppUtils.log(true, decode(null, null, new byte[]{}, TextUtils.lastIndexOf("", '0', 0) + 128).intern(), "rowClicked " + position);
        boolean enableSite = MainActivity.isFeatureEnabled(0);
        if (enableSite) {
            if (position > 0) {
                // row 1 holds the current site
                boolean disable = position == 1;
                if (!disable) {

                    ConfirmDialog sureCheck = new ConfirmDialog(new EnableSiteListener(fragment, position));
                    java.lang.String message = fragment.getHostResources().getString(2131822469);
                    // The message shows column 0 after the site id label and column 1 after its
                    // column label.
                    message += " " + fragment.rows.get(position)[0] + "\n";
                    message += fragment.getHostResources().getString(2131822471) + ": " + fragment.rows.get(position)[1];

                    java.lang.String time;

                    // When column 3 equals emptyValue the dialog's fourth argument is a separate
                    // resource string; otherwise it is emptyValue itself.
                    if (fragment.rows.get(position)[3].equals(fragment.emptyValue))
                        time = fragment.getHostResources().getString(2131821250);
                    else
                        time = fragment.emptyValue;

                    sureCheck.show(fragment.getHostContext(),
                            fragment.getHostResources().getString(2131822251),
                            message, time, fragment.getHostResources().getString(2131821224),
                            fragment.getHostResources().getString(2131821255), 0, 1, 2, false);

                } else
                    AppUtils.showToast(fragment.getHostContext(), 2131822504, 0);
            }
        }
    }

    // Decodes an obfuscated string through the shared key table.
    static java.lang.String decode(int[] intKeys, char[] charKeys, byte[] byteKeys, int shift) {
        java.lang.String result;
        // DecoderState.length and index are shared static loop counters, so the lock keeps two
        // callers from overwriting each other's position mid-loop.
        synchronized (DecoderState.lock) {
            char[] table = PaymentSiteFragment.decodeTable;
            int offset = PaymentSiteFragment.decodeOffset;
            if (useByteKeys) {
                char[] chars = new char[DecoderState.length = byteKeys.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // Keys are read back to front and the byte branch adds the shift: with keys
                    // {5, 9} and shift 2, char 0 is table[11] minus offset and char 1 is table[7]
                    // minus offset.
                    chars[DecoderState.index] = (char) (table[byteKeys[DecoderState.length - 1 - DecoderState.index] + shift] - offset);
                    DecoderState.index++;
                }
                // Returns inside the lock without going through result, so when this branch runs
                // the other key arrays are never touched and may be null.
                return new java.lang.String(chars);
            }
            if (useCharKeys) {
                char[] chars = new char[DecoderState.length = charKeys.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // The char and int branches subtract the shift instead of adding it, again
                    // reading keys from the last one backwards.
                    chars[DecoderState.index] = (char) (table[charKeys[DecoderState.length - 1 - DecoderState.index] - shift] - offset);
                    DecoderState.index++;
                }
                return new java.lang.String(chars);
            }
            // Reached only when both useByteKeys and useCharKeys are false.
            char[] chars = new char[DecoderState.length = intKeys.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
                chars[DecoderState.index] = (char) (table[intKeys[DecoderState.length - 1 - DecoderState.index] - shift] - offset);
                DecoderState.index++;
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable leaves as it is, without
     * wrapping; the declared RuntimeException return lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
