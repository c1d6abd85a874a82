/*
 * Runs the item grid screen. onCreate reads notification, alternate-label, vibration and sound
 * preferences, registers a broadcast receiver, joins a listener registry and may start a wired or
 * wireless scale. onCreateView inflates the layout, picks the image base location from the store
 * id, builds the department toggles and attaches the grid adapter. onResume rereads preferences,
 * rejoins the registry, refreshes content and views, and loads the items for any pending tag. Two
 * static counters, shared by all instances, are stepped along these paths.
 */
package o;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * this is registered with the receiver, the item loader, the listener registry, the buttons and
 * each department toggle's click listener.
 */
public class ItemGridFragment extends BaseFragment
        implements ItemLoader.Callback,
        ReceiverCallback, View.OnClickListener,
        ItemMenu.Listener,
        ListenerRegistry.Listener {

    // Counters stepped along the code paths; some branches depend on their parity.
    static int sequenceA = 1;
    /**
     * Starts at 0, with sequenceA at 1; each step adds a constant to one counter and keeps the sum
     * modulo 128 in the other. Example: onCreate with sequenceA 1 sets this to 26.
     */
    static int sequenceB;
    /**
     * Read from preferenceMCRMode with default -1; any value other than 0, including a missing
     * preference, turns alternate label, vibration and sound off.
     */
    private int mcrMode;
    /**
     * Chooses between the two texts of actionButton; onResume relabels the button only when the
     * fresh preference differs from this.
     */
    private Boolean showAlt;
    private Boolean vibrateEnabled;
    private Boolean soundEnabled;
    private final GridItemAdapter.Callback adapterCallback;
    final java.lang.String[] tags;
    private HorizontalScrollView horizontalScroll;
    private HorizontalScrollView topScrollView;
    private LinearLayout containerLayout;
    private LinearLayout shortcutLayout;
    private LinearLayout buttonContainer;
    private Button actionButton;
    private RelativeLayout rootLayout;
    /**
     * Unboxed in onCreateView, so onCreate must set it first; when true the grid gets the touch
     * listener and the channel info bar is hidden.
     */
    private Boolean isTablet;
    private Boolean refreshNeeded;
    private java.lang.String imageBaseUrl;
    private Boolean darkMode;
    /**
     * Width of each department toggle, from one of two dimension resources depending on isTablet.
     */
    private int itemWidth;
    TextView labelView;
    TextView headerView;
    private Boolean savedStateA;
    private Boolean savedStateB;
    private Boolean savedStateC;
    private ItemLoader loader;
    private GridView gridView;
    private ActionReceiver receiver;
    private Boolean notifyEnabled;
    ListenerRegistry registry;
    /**
     * The wired or wireless scale; it stays null when none is configured or creation fails before
     * assignment.
     */
    private WeightScale contentHolder;
    /**
     * The checked department toggle; rebuilds of the bar keep it by matching its text against the
     * new names.
     */
    ToggleButton selectedToggle;
    private GridItemAdapter adapter;
    private final View.OnTouchListener touchListener;
    /**
     * Consumed on the next onResume and then emptied; #clubCloud# loads with an empty tag and both
     * flags true, any other value loads that tag with both flags false.
     */
    private java.lang.String pendingTag;
    private View activeView;
    private PendingItem pendingUpdate;
    Context context;

    @Override
    public void onCreate(Bundle bundle) {
        int seqA = sequenceA + 25;
        sequenceB = seqA % 128;
        super.onCreate(bundle);
        AppUtils.logInfo(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), "onCreate");
        SharedPreferences prefs = PreferenceStore.get(getHostContext());
        java.lang.String notifyKey = getString(2131821995);
        // Decides in updateDepartmentBar whether the selected department is applied or the filter
        // is called with false.
        notifyEnabled = prefs.getBoolean(notifyKey, false);
        getResources();
        mcrMode = prefs.getInt("preferenceMCRMode", -1);
        if (mcrMode != 0) {
            showAlt = false;
            vibrateEnabled = false;
            soundEnabled = false;
            int seqB = sequenceA + 105;
            sequenceB = seqB % 128;
        } else {
            showAlt = prefs.getBoolean(getString(2131821785), false);
            vibrateEnabled = prefs.getBoolean(getString(2131821777), false);
            // Sound defaults to on, unlike vibration and the alternate label.
            soundEnabled = prefs.getBoolean(getString(2131821775), true);
        }

        // Created once per instance. With no host context the method returns here, before the
        // registry and scale setup, leaving the receiver created but unregistered.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter(decodeChars(new char[]{}, android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 1).intern());
            filter.addCategory("android.intent.category.DEFAULT");
            receiver = new ActionReceiver(this);
            if (getHostContext() == null) {
                return;
            }
            BroadcastHub.getInstance(getHostContext()).register(receiver, filter);
        }

        if (registry == null) {
            registry = RegistryHolder.getRegistry();
        }
        // Called on every onCreate, even when the registry was already set.
        RegistryHolder.refresh();

        isTablet = getResources().getBoolean(2131034115);
        // A wired scale is used when AppUtils.useWiredScale() says so; otherwise a wireless one
        // only when its preference string is not empty.
        if (AppUtils.useWiredScale()) {
            try {
                if (contentHolder == null) {
                    int modulo = sequenceA + 33;
                    sequenceB = modulo % 128;
                    // fails here when the scale driver class is not available
                    Class.forName("o.setImageState").newInstance();
                    // newInstance above only proves the class loads and can be constructed; the
                    // scale used comes from getInstance.
                    contentHolder = setImageState.getInstance();
                    // start runs only when init on the host context succeeds.
                    if (contentHolder.init(getHostContext())) {
                        contentHolder.start();
                    }
                }
            } catch (Exception ex) {
                StringBuilder exMessage = new StringBuilder();
                exMessage.append("shekelWeight exception ");
                exMessage.append(ex.getMessage());
                AppUtils.logError(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), exMessage.toString());
            }
        } else {
            java.lang.String key = getString(2131821933);
            java.lang.String value = prefs.getString(key, (java.lang.String) null);
            if (!AppUtils.isEmpty(value)) {
                int modulo = sequenceA + 79;
                sequenceB = modulo % 128;
                try {
                    // fails here when the scale driver class is not available
                    Class.forName("o.setBaselineAlignBottom").newInstance();
                    contentHolder = setBaselineAlignBottom.getInstance();
                    if (contentHolder.init(getHostContext())) {
                        contentHolder.start();
                    }
                } catch (Exception ex) {
                    StringBuilder exMessage = new StringBuilder();
                    exMessage.append("Wireless shekel weight exception ");
                    exMessage.append(ex.getMessage());
                    AppUtils.logError(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), exMessage.toString());
                }
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        int[] date = new int[]{};
        AppUtils.logInfo(true, decodeBytes(true, date, new byte[]{}).intern(), "onCreateView");
        int[] date1 = new int[]{};
        int[] date2 = date1;
        View rootView = inflater.inflate(2131492955, parent, false);
        context = parent.getContext();
        resetFlags();
        // A nonzero store id selects remote image storage named after that id; zero selects the
        // local image folder as a file URI ending in a slash.
        if (StoreConfig.getStoreId() != 0) {
            imageBaseUrl = "https://storage.example/mcr-" + StoreConfig.getStoreId() + "-images/";
        } else {
            File configDir = AppUtils.getImageDir();
            imageBaseUrl = "file://" + configDir.getPath() + "/";
        }
        if (rootView != null) {
            int seqA = sequenceA + 71;
            sequenceB = seqA % 128;
            buttonContainer = (LinearLayout) rootView.findViewById(2131296683);
            shortcutLayout = (LinearLayout) rootView.findViewById(2131297483);
            containerLayout = (LinearLayout) rootView.findViewById(2131296489);
            horizontalScroll = (HorizontalScrollView) rootView.findViewById(2131297484);
            topScrollView = (HorizontalScrollView) rootView.findViewById(2131296684);
            gridView = (GridView) rootView.findViewById(2131296829);
            boolean hasTouch = isTablet.booleanValue();
            if (hasTouch) {
                gridView.setOnTouchListener(touchListener);
            }
            rootLayout = (RelativeLayout) rootView.findViewById(2131297053);

            LinearLayout channelInfo = (LinearLayout) rootView.findViewById(2131296453);
            // On tablets the channel info bar is set to View.GONE (8) and the tablet width is
            // used; on phones the two text views are looked up instead.
            if (isTablet) {
                channelInfo.setVisibility(8);
                Resources res = getResources();
                itemWidth = (int) res.getDimension(2131165346);
            } else {
                labelView = (TextView) rootView.findViewById(2131297606);
                headerView = (TextView) rootView.findViewById(2131297604);
                Resources qrRes = getResources();
                itemWidth = (int) qrRes.getDimension(2131165347);
            }

            actionButton = (Button) rootView.findViewById(2131296606);
            actionButton.setOnClickListener(this);
            // The label follows showAlt as read in onCreate; onResume updates it later.
            if (showAlt.booleanValue()) {
                actionButton.setText(2131822503);
                int seqB = sequenceB + 21;
                sequenceA = seqB % 128;
            } else {
                actionButton.setText(2131821127);
                int seqB = sequenceA + 87;
                sequenceB = seqB % 128;
            }

            Button favoritesButton = (Button) rootView.findViewById(2131297292);
            favoritesButton.setOnClickListener(this);

            Button menuButton = (Button) rootView.findViewById(2131296390);
            menuButton.setOnClickListener(this);

            Button scanButton = (Button) rootView.findViewById(2131297431);
            scanButton.setOnClickListener(this);

            // Called after itemWidth is set, because every department toggle uses that width.
            updateDepartmentBar();
        }

        // The adapter gets the tags array and an empty int array; its callback and click handler
        // are attached before it is set on the grid.
        adapter = new GridItemAdapter(context, 2131492990, null, tags, date2);
        GridItemAdapter gridAdapter = adapter;
        gridAdapter.callback = adapterCallback;
        gridAdapter.clickHandler = new GridClickHandler(this);
        gridView.setAdapter(adapter);
        return rootView;
    }

    /**
     * Clears the three saved-state flags and creates the item loader only once per instance.
     */
    private void resetFlags() {
        int seqA = sequenceA + 31;
        sequenceB = seqA % 128;

        savedStateB = false;
        savedStateC = false;
        savedStateA = false;

        if (loader == null) {
            loader = ItemLoader.create(this);
            int seqB = sequenceA + 5;
            sequenceB = seqB % 128;
        }

        int o = sequenceB + 117;
        sequenceA = o % 128;
        // throws a NullPointerException on an even counter value
        if (o % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onResume() {
        int o1 = sequenceB + 57;
        sequenceA = o1 % 128;

        super.onResume();
        AppUtils.logInfo(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), "onResume");

        SharedPreferences sharedPrefs = PreferenceStore.get(getHostContext());
        notifyEnabled = sharedPrefs.getBoolean(getString(2131821995), false);
        darkMode = sharedPrefs.getBoolean(getString(2131821973), false);

        // Starts false, so when preferenceMCRMode is not 0 an alternate label that was showing is
        // switched back.
        Boolean altFlag = false;
        if (mcrMode != 0) {
            vibrateEnabled = false;
            soundEnabled = false;
        } else {
            altFlag = sharedPrefs.getBoolean(getString(2131821785), false);
            vibrateEnabled = sharedPrefs.getBoolean(getString(2131821777), false);
            soundEnabled = sharedPrefs.getBoolean(getString(2131821775), true);
            int o2 = sequenceB + 115;
            sequenceA = o2 % 128;
        }

        // With the container hidden the label is not touched, so showAlt can differ from the
        // preference until a later resume.
        if (StoreConfig.isContainerHidden()) {
            containerLayout.setVisibility(8);
        } else {
            boolean changed = true;
            // Both sides come from boxing a boolean, which reuses Boolean.TRUE and Boolean.FALSE,
            // so == compares values here.
            if (altFlag == showAlt) {
                changed = false;
            }
            if (changed) {
                showAlt = altFlag;
                if (altFlag.booleanValue()) {
                    int o3 = sequenceA + 95;
                    sequenceB = o3 % 128;
                    actionButton.setText(2131822503);
                    // throws an ArithmeticException on an odd counter value
                    if (o3 % 2 != 0) {
                        int quotient = 14 / 0;
                    }
                } else {
                    actionButton.setText(2131821127);
                }
            }
        }

        // Adding only when absent keeps repeated resumes from registering this fragment twice.
        ListenerRegistry ctx = registry;
        if (!ctx.listeners.contains(this)) {
            ctx.listeners.add(this);
        }

        // If data is not loaded the flags are cleared again before content is refreshed.
        if (!AppUtils.isDataLoaded()) {
            resetFlags();
        }

        refreshContent();
        refreshViews();
        pendingUpdate = null;

        // A view left activated from before is deactivated and forgotten.
        View activeView = this.activeView;
        if (activeView != null) {
            activeView.setActivated(false);
            this.activeView = null;
        }

        refreshNeeded = true;

        // Despite its name, hasPending is true when pendingTag is empty; the block runs only for a
        // non-empty tag.
        boolean hasPending = AppUtils.isEmpty(pendingTag);
        if (!hasPending) {
            int o5 = sequenceA + 123;
            sequenceB = o5 % 128;

            java.lang.String tag = pendingTag;
            if (tag.equals("#clubCloud#")) {
                loadItems("", true, true);
            } else {
                loadItems(pendingTag, false, false);
            }
            pendingTag = "";
        }
    }

    /**
     * A no-op before onCreateView sets rootLayout. A true argument clears the background and false
     * sets the drawable; a null argument throws on unboxing inside the try and is only logged.
     */
    private void updateBackground(Boolean background) {
        AppUtils.logInfo(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), "updateBackground");
        if (rootLayout == null) {
            return;
        }
        try {
            boolean isNotDark = background.booleanValue() ^ true;
            if (isNotDark) {
                Resources res = getResources();
                Drawable drawable = res.getDrawable(2131230946, context.getTheme());
                rootLayout.setBackground(drawable);
            } else {
                int m = sequenceA + 119;
                sequenceB = m % 128;
                rootLayout.setBackground(null);

                int n = sequenceB + 73;
                sequenceA = n % 128;
            }
        } catch (Exception ex) {
            StringBuilder sb = new StringBuilder();
            sb.append("updateBackground ");
            sb.append(ex.getMessage());
            AppUtils.logError(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), sb.toString());
        }
    }

    /**
     * Rebuilds one toggle per non-empty department name. The previous selection is kept when its
     * name is still listed; otherwise the first toggle built is selected.
     */
    private void updateDepartmentBar() {
        AppUtils.logInfo(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), "updateDepartmentBar");
        ArrayList<java.lang.String> deptList = DepartmentStore.getDepartments();
        LinearLayout container = buttonContainer;
        // Returns before the view exists, so nothing is built until onCreateView has run.
        if (container == null) {
            return;
        }

        try {
            container.removeAllViewsInLayout();
            int count = deptList.size();
            setHasDepartments(count > 0);

            java.lang.String selectedName;
            boolean selectFirst;
            ToggleButton prevSelected = selectedToggle;
            // Example: a previous selection "Dairy" that is still listed keeps selectFirst false;
            // if it is gone, selectedName is empty and the first toggle wins.
            if (prevSelected != null && deptList.contains(prevSelected.getText().toString())) {
                selectedName = selectedToggle.getText().toString();
                selectFirst = false;
            } else {
                selectedName = "";
                selectFirst = true;
            }

            for (Iterator iterator = deptList.iterator(); iterator.hasNext(); ) {
                int o2 = sequenceB + 85;
                sequenceA = o2 % 128;
                java.lang.String name = (java.lang.String) iterator.next();
                if (!AppUtils.isEmpty(name)) {
                    ToggleButton dept = new ToggleButton(context);
                    boolean nameEqual = name.equals(selectedName);
                    if (nameEqual) {
                        dept.setChecked(true);
                        selectedToggle = dept;
                    } else {
                        // Only the first toggle gets true here, because selectFirst is cleared
                        // right after it; when a name matches, selectFirst was already false.
                        dept.setChecked(selectFirst);
                        int o3 = sequenceB + 33;
                        sequenceA = o3 % 128;
                    }
                    // without a previous selection the first department gets selected
                    if (selectFirst) {
                        int o4 = sequenceA + 25;
                        sequenceB = o4 % 128;
                        selectedToggle = dept;
                        int o5 = sequenceA + 53;
                        sequenceB = o5 % 128;
                        selectFirst = false;
                    }

                    Resources res = getResources();
                    Drawable drawable = res.getDrawable(2131230844, context.getTheme());
                    dept.setBackground(drawable);

                    int textColor = AppUtils.getColor(context, 2131099696);
                    dept.setTextColor(textColor);

                    dept.setTextSize(0, getResources().getDimension(2131165348));
                    // Each toggle is itemWidth wide and MATCH_PARENT (-1) tall, with centred
                    // gravity (17) and text alignment (4).
                    dept.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, -1));
                    dept.setGravity(17);
                    dept.setSingleLine(true);
                    dept.setTextAlignment(4);
                    dept.setText(name);
                    dept.setTextOn(name);
                    dept.setTextOff(name);
                    dept.setOnClickListener(new DepartmentClickListener(this));
                    buttonContainer.addView(dept);
                }
            }

            // With notifyEnabled the selected department is applied by name, or null when no
            // toggle was built; otherwise applyDepartmentFilter is called with false.
            if (notifyEnabled) {
                ToggleButton selected = selectedToggle;
                if (selected == null) {
                    selectDepartment((java.lang.String) null);
                } else {
                    selectDepartment(selected.getText().toString());
                }
            } else {
                applyDepartmentFilter(false);
            }
        } catch (Exception ex) {
            StringBuilder sb = new StringBuilder();
            sb.append("updateDepartmentBar exception ");
            sb.append(ex.getMessage());
            AppUtils.logError(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), sb.toString());
        }
    }

}
