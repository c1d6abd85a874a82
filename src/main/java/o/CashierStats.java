/*
 * A screen of per-cashier report statistics that builds a ReportController, fills a cashier list
 * from the session and sends clicks and selections to the controller. onCreate creates the row
 * lists and the controller, gives the controller the attached context, this screen and a new
 * ReportViewHolder, reads the mode, export format and open-document preferences, and registers a
 * ReportReceiver once. onCreateView rebuilds the user lookup and name list, inflates the frame
 * layout, hands it to the view holder and starts a load with -1. onAttach must come before
 * onCreate, because onCreate reads attachedContext. onDestroy unregisters the receiver and drops
 * the controller, lists and adapters.
 */
package o;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The listener and host interfaces let callbacks from the controller, pager, printing, session
 * watching and choice dialogs all arrive at this one object; onChoice is left empty.
 */
public class CashierStats extends SummaryScreen implements ReportListener, View.OnClickListener,
        ReportPager.Host, PrintListener, SessionWatcher.Listener, ChoiceDialog.Listener {
    /**
     * These counters are static, so every instance shares them. Each assignment takes a value
     * modulo 128, so after the starting 0 and 1 they always stay within 0..127.
     */
    private static int flowCounter = 0;
    private static int flowIndex = 1;
    private static int[] cipherTable = {};
    private static char[] cipherChars = {};
    private static boolean cipherEnabled = true;
    private static boolean cipherOrdered = true;
    private static int cipherKey = 156;
    /**
     * Read in onCreate from a preference whose key is a string resource, with -1 when the
     * preference is absent; only the value 0 turns featureEnabled off.
     */
    int storedMode;
    ArrayList<String[]> extraRows;
    ArrayAdapter<String> primaryAdapter;
    int position;
    Context attachedContext;
    int selectedItem;
    String labelText;
    String hintText;
    ArrayList<String[]> secondaryRows;
    ArrayList<String[]> primaryRows;
    ArrayAdapter<String> secondaryAdapter;
    String titleText;
    String captionText;
    /**
     * Created in onCreate only when null and set back to null in onDestroy; onClick and load check
     * for null, so after destruction they do nothing.
     */
    ReportController controller;
    /**
     * The first item is the placeholder resource string, followed by the login name of each
     * session user whose permission field is not "0".
     */
    ArrayList<String> userNames;
    Map<String, String> valueMap;
    Boolean featureEnabled;
    /**
     * Keyed by user id, with an Entry holding the login name as id and the friendly name as name;
     * the placeholder string maps to an Entry with empty id and name.
     */
    Map<String, Entry> usersById;
    ArrayList<CashierStats.Summary> summaries;
    ArrayList<String> optionLabels;
    Boolean needsReload;
    ArrayList<CashierStats.Profile> profiles;
    Boolean firstRun;
    /**
     * Starts at -1 and is reset to -1 on every onCreateView.
     */
    int requestIndex;
    private int resultCode;
    private ReportReceiver receiver;
    private Calendar selectedDate;
    private Calendar currentDate;
    int loadedCount;
    int shownCount;
    Boolean stopped;

    /**
     * Immutable pair of login name and display name, built only inside this class.
     */
    public static final class Entry {
        private String name;
        public String id;

        public final String getName() {
            return this.name;
        }
        public final String getId() {
            return this.id;
        }

        Entry(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Summary {
        public String code;
        public String key;
        public int count;
        public double total;
        public String label;
        public double amount;
    }

    public static final class Profile {
        public double amount;
        public String code;
        public double depth;
        public double height;
        public String description;
        public String label;
        public int index;
        public double offset;
        public String title;
        public double weight;
        public String value;
        public double width;
    }

    /**
     * needsReload and firstRun start TRUE, featureEnabled and stopped start FALSE, both indices
     * start at -1, and currentDate is taken when the object is built while selectedDate stays
     * null.
     */
    public CashierStats() {
        Boolean bool = Boolean.TRUE;
        decodeString(new int[0], (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36).intern();
        this.controller = null;
        this.userNames = new ArrayList<>();
        this.valueMap = new HashMap<>();
        // The chained assignment sets featureEnabled and keeps the same FALSE value for stopped
        // further down.
        Boolean falseValue = this.featureEnabled = Boolean.FALSE;
        this.usersById = new HashMap<>();
        this.summaries = new ArrayList<>();
        this.optionLabels = new ArrayList<>();
        this.needsReload = bool;
        this.profiles = new ArrayList<>();
        this.firstRun = bool;
        this.requestIndex = -1;
        this.resultCode = -1;
        this.receiver = null;
        this.selectedDate = null;
        this.currentDate = Calendar.getInstance();
        this.loadedCount = 0;
        this.shownCount = 0;
        this.stopped = falseValue;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int[] codes = {};
        float length = PointF.length(0.0F, 0.0F);
        boolean enabled = true;
        DeviceLog.samsung(true, decodeString(codes, 36 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), "onCreate");
        setHasOptionsMenu(true);
        // onDestroy sets these lists to null, so a later onCreate on the same instance gets new
        // empty lists; lists that already exist are kept.
        if (this.primaryRows == null) {
            this.primaryRows = new ArrayList<>();
        }
        if (this.secondaryRows == null) {
            this.secondaryRows = new ArrayList<>();
            int i = flowIndex + 11;
            flowCounter = i % 128;
            int i1 = i % 2;
        }
        if (this.extraRows == null) {
            this.extraRows = new ArrayList<>();
        }
        // Every creation marks the screen for reload, matching what onDetach, onDestroy and
        // onPostCreate do.
        this.needsReload = Boolean.TRUE;
        if (this.controller == null) {
            this.controller = new ReportController();
        }
        ReportController instance = this.controller;
        Context context = this.attachedContext;
        DeviceLog.samsung(true, ReportController.decode(new char[]{}, 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "onCreate");
        // Context, owner and view holder must be set here, because onCreateView reads
        // instance.viewHolder and instance.fragment before calling load.
        instance.context = context;
        instance.fragment = this;
        instance.viewHolder = new ReportViewHolder();
        SharedPreferences preferences = AppPreferences.get(context);
        // Without a stored value the mode is -1.
        instance.mcrMode = preferences.getInt("preferenceMCRMode", -1);
        // The array must have at least one element, or reading the default entry on the next line
        // throws.
        String[] stringArray = context.getResources().getStringArray(2130903060);
        // The format is stored as text and turned into its position in the resource array. A
        // missing preference falls back to element 0 and gives index 0; a stored text not in the
        // array gives -1, which the check below clamps to 0.
        instance.exportFormatIndex = Arrays.asList(stringArray).indexOf(preferences.getString("preferenceExportFormat", stringArray[0]));
        instance.calculateOpenDocumentMode = preferences.getBoolean("prefCalculateOpenDocumentMode", false);
        if (instance.exportFormatIndex < 0) {
            instance.exportFormatIndex = 0;
        }
        // The filter matches one action and also requires the DEFAULT category.
        IntentFilter intentFilter = new IntentFilter(decodeAction(null, null, new byte[]{}, Gravity.getAbsoluteGravity(0, 0) + 127).intern());
        intentFilter.addCategory("android.intent.category.DEFAULT");
        // The receiver is registered only while none exists. onDestroy unregisters it and sets it
        // to null, so repeated onCreate calls never register twice.
        if (this.receiver == null) {
            this.receiver = new ReportReceiver(this);
            BroadcastHub.getInstance(requireContext()).register(this.receiver, intentFilter);
        }
        this.storedMode = AppPreferences.get(this.attachedContext).getInt(getString(2131822028), -1);
        this.labelText = getString(2131821191);
        this.captionText = getString(2131821484);
        this.titleText = getString(2131821479);
        this.hintText = getString(2131821458);
        // Only an explicit 0 disables the feature; the default -1 and every other value leave it
        // on.
        if (this.storedMode == 0) {
            int i = flowCounter + 83;
            flowIndex = i % 128;
            if (i % 2 == 0) {}
            enabled = false;
        }
        this.featureEnabled = enabled;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        DeviceLog.samsung(true, decodeString(new int[0], 36 - Color.red(0)).intern(), "onCreateView");
        this.requestIndex = -1;
        this.usersById.clear();
        this.userNames.clear();
        // The placeholder text is added first, so it is always index 0 of userNames and has its
        // own key in usersById.
        String string = getActivity().getString(2131820969);
        this.usersById.put(string, new Entry("", ""));
        this.userNames.add(string);
        Iterator<User> iterator = Session.getUsers().iterator();
        int i = flowIndex + 49;
        flowCounter = i % 128;
        int i1 = i % 2;
        while (iterator.hasNext()) {
            User user = iterator.next();
            // Every user goes into the lookup, including those left out of the name list. A later
            // user with the same mId replaces the earlier Entry.
            this.usersById.put(user.mId, new Entry(user.mUser, user.mFriendlyName));
            // The condition holds when the permission string is anything other than "0", so only
            // those users become selectable names.
            if ((!user.mPermissions.equals("0") ? 0 : 1) != 1) {
                int i2 = flowCounter + 49;
                flowIndex = i2 % 128;
                if ((i2 % 2 == 0 ? 53 : 83) != 83) {
                    this.userNames.add(user.mUser);
                    try {
                        ((CashierStats) null).baseHashCode();
                        continue;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                this.userNames.add(user.mUser);
            }
        }
        ReportController instance = this.controller;
        DeviceLog.samsung(true, ReportController.decode(new char[]{}, 1 - (android.os.Process.myTid() >> 22)).intern(), "onCreateView");
        instance.inflater = layoutInflater;
        // Inflated without attaching to the container; the returned frame is attached by the
        // framework.
        FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(2131492969, container, false);
        ReportViewHolder viewHolder = instance.viewHolder;
        CashierStats fragment = instance.fragment;
        viewHolder.container = frameLayout;
        viewHolder.fragment = fragment;
        // Marking the controller as not loaded before load(-1) makes each new view start from an
        // unloaded state.
        instance.loaded = Boolean.FALSE;
        instance.load(-1);
        return frameLayout;
    }

    @Override
    public void onStart() {
        int i = flowIndex + 113;
        flowCounter = i % 128;
        int i1 = i % 2;
        super.onStart();
        int[] codes = {};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        DeviceLog.samsung(true, decodeString(codes, (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 36).intern(), "onStart");
        // Cleared on every start so other code can tell that the screen is visible again.
        this.stopped = Boolean.FALSE;
        int i2 = flowCounter + 105;
        flowIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 59 : 97) != 59) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = flowCounter + 107;
        flowIndex = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        String str;
        if ((i1 == 0 ? 0 : 1) != 1) {
            super.onAttach(context);
            str = decodeString(new int[0], 19 >> ViewConfiguration.getFadingEdgeLength() * 12);
        } else {
            super.onAttach(context);
            str = decodeString(new int[0], 36 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        }
        DeviceLog.samsung(true, str.intern(), "onAttach");
        // Kept for onCreate, which hands it to the controller and reads preferences with it, and
        // for onDestroy, which unregisters the receiver through it.
        this.attachedContext = context;
        int i3 = flowIndex + 3;
        flowCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 1) {
            try {
                ((CashierStats) null).baseHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public void onDetach() {
        int i = flowIndex + 9;
        flowCounter = i % 128;
        int i1 = i % 2;
        super.onDetach();
        DeviceLog.samsung(true, decodeString(new int[0], (ViewConfiguration.getLongPressTimeout() >> 16) + 36).intern(), "onDetach");
        // onDetach runs after onDestroy, so the context is still available while the receiver is
        // being unregistered and is cleared only here.
        this.attachedContext = null;
        this.needsReload = Boolean.TRUE;
        int i2 = flowCounter + 33;
        flowIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 62 : 48) != 62) {
            return;
        }
        try {
            ((CashierStats) null).baseHashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onPostCreate() {
        int i = CashierStats.flowIndex + 73;
        flowCounter = i % 128;
        int i1 = i % 2;
        super.onPostCreate();
        int flowIndex;
        try {
            // Marks the screen for reload after the base class finishes its post-creation work.
            this.needsReload = Boolean.TRUE;
            flowIndex = CashierStats.flowIndex;
        } catch (Exception e) {
            throw e;
        }
        int i2 = flowIndex + 107;
        int i3 = i2 % 128;
        try {
            flowCounter = i3;
        } catch (Exception e) {
            throw e;
        }
        int i4 = i2 % 2;
    }

    @Override
    public void onDestroy() {
        int i = flowIndex + 13;
        flowCounter = i % 128;
        int i1 = i % 2;
        DeviceLog.samsung(true, decodeString(new int[0], 36 - ExpandableListView.getPackedPositionGroup(0L)).intern(), "onDestroy");
        super.onDestroy();
        // The receiver has to be unregistered before its reference is dropped on the next line;
        // otherwise the hub would keep delivering to a dead screen.
        BroadcastHub.getInstance(this.attachedContext).unregister(this.receiver);
        this.receiver = null;
        this.controller = null;
        this.primaryRows = null;
        this.secondaryRows = null;
        this.extraRows = null;
        this.primaryAdapter = null;
        this.secondaryAdapter = null;
        this.attachedContext = null;
        this.needsReload = Boolean.TRUE;
        int i2 = flowCounter + 117;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    // Builds a label from the mode in the low four bits and the flag bits above them.
    protected final String getModeDescription(int i) {
        int i1 = flowIndex + 61;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        String string;
        // The base text comes first and the flag suffixes are added to it after this block,
        // whichever way the block ends.
        baseText: {
            int i4;
            if ((i2 != 0 ? 1 : 0) != 1) {
                // Without an available session the base text is a single fixed string and the mode
                // bits are not used for it. The suffixes further down are still appended.
                if (!Session.isAvailable()) {
                    i4 = 2131822271;
                    string = getString(i4);
                    break baseText;
                }
            } else {
                boolean booleanValue = Session.isAvailable();
                int i5;
                try {
                    int i6 = 92 / 0;
                    i5 = !booleanValue ? 1 : 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (i5 == 1) {
                    i4 = 2131822271;
                    string = getString(i4);
                    break baseText;
                }
            }
            // Low nibble: 0 and 14 have their own texts, 2 to 12 map to one text each, and 1, 13
            // and 15 fall to "?". For example, 521 (0x209) has low nibble 9.
            int i5 = i & 15;
            if (i5 != 0) {
                if (i5 != 14) {
                    switch (i5) {
                        case 2:
                            string = getString(2131821727);
                            break;
                        case 3:
                            string = getString(2131821423);
                            break;
                        case 4:
                            string = getString(2131822079);
                            break;
                        case 5:
                            string = getString(2131822092);
                            break;
                        case 6:
                            string = getString(2131821419);
                            break;
                        case 7:
                            i4 = 2131821194;
                            string = getString(i4);
                            break;
                        case 8:
                            string = getString(2131822074);
                            break;
                        case 9: {
                            string = getString(2131821357);
                            int i6 = flowCounter + 25;
                            flowIndex = i6 % 128;
                            int i7 = i6 % 2;
                            break;
                        }
                        case 10:
                            string = getString(2131822262);
                            break;
                        case 11: {
                            string = getString(2131820987);
                            int i6 = flowIndex + 93;
                            flowCounter = i6 % 128;
                            int i7 = i6 % 2;
                            break;
                        }
                        case 12: {
                            string = getString(2131822526);
                            int i6 = flowCounter + 93;
                            flowIndex = i6 % 128;
                            int i7 = i6 % 2;
                            break;
                        }
                        default:
                            string = "?";
                            break;
                    }
                } else {
                    string = getString(2131821723);
                }
            } else {
                string = getString(2131821446);
            }
        }
        // Only in extended mode with mode 9 does this branch add a single-space suffix chosen by a
        // bit test, and then the 1024 and 512 suffixes are skipped.
        if ((!Session.isExtendedMode().booleanValue() ? 1 : i3) != 1 && (i & 15) == 9) {
            int i4 = flowIndex + 41;
            flowCounter = i4 % 128;
            if (i4 % 2 != 0 ? (i & 27041) != 0 : (i & 1024) != 0) {
                string = string + " " + getString(2131821192);
            } else {
                string = string + " " + getString(2131821726);
            }
        } else if ((i & 1024) != 0) {
            string = string + "  " + getString(2131821351);
        } else if ((i & 512) != 0) {
            string = string + "  " + getString(2131821742);
        }
        // Bit 256 adds its text regardless of the bits handled earlier.
        if ((i & 256) != 0) {
            string = string + "  " + getString(2131822093);
        }
        flagText: {
            // Bit 2048 adds one of two texts: mode 9 always gets the second one, and other modes
            // get it only when the mode test below matches.
            if ((i & 2048) != 0) {
                int i4 = flowIndex + 117;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
                int i6 = i & 15;
                if (i6 != 9) {
                    int i7 = flowCounter + 75;
                    flowIndex = i7 % 128;
                    if (i7 % 2 == 0 ? i6 != 44 : i6 != 12) {
                        string = string + "  " + getString(2131821027);
                        break flagText;
                    }
                }
                string = string + "  " + getString(2131821028);
            }
        }
        // Bit 4096 adds the last suffix. For example, 4361 (9 | 256 | 4096) outside extended mode
        // gives the mode 9 text, then the 256 text, then the 4096 text, each joined by two spaces.
        if ((i & 4096) != 0) {
            string = string + "  " + getString(2131820843);
            int i4 = flowIndex + 73;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        return string;
    }

    /** The Show key opens the report in the report dialog, Export exports it; a tap elsewhere loads it again. */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.cydeno.mcr.R.id.report_show && this.controller != null) {
            this.controller.showReport();
            return;
        }
        if (view.getId() == com.cydeno.mcr.R.id.report_export && this.controller != null) {
            this.controller.exportReport();
            return;
        }
        // load ignores its argument and, while a controller exists, reloads with -1, the same call
        // that onCreateView makes.
        load("");
    }

    /** Selects the cashier of the given title and loads the report again for them. */
    @Override
    public void select(String title) {
        // A title that is not in the list gives -1, which is clamped to the first option.
        int index = this.options.indexOf(title);
        this.selectedOption = index < 0 ? 0 : index;
        load(title);
    }

    @Override
    public void load(String detail) {
        // The detail text is not used; the load always asks the controller for index -1.
        if (this.controller != null) {
            this.controller.load(-1);
        }
    }

    /** No dialog of this screen asks a choice: nothing to do. */
    @Override
    public void onChoice(int choice) {
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeString(int[] codes, int length) {
        return "";
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeAction(int[] codes, char[] chars, byte[] bytes, int offset) {
        return "";
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
