package o;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.cydeno.mcr.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ItemGridFragment extends ScreenFragment
        implements LoaderCallbacksHolder.LoaderCallbacks,
        ReceiverCallback, View.OnClickListener,
        ItemMenu.Listener,
        CurrentOrder.OrderListener {

    // Counters stepped along the code paths; some branches depend on their parity.
    static int sequenceA = 1;
    static int sequenceB;
    private int mcrMode;
    private Boolean showAlt;
    private Boolean vibrateEnabled;
    private Boolean soundEnabled;
    private final GridItemAdapter.Callback adapterCallback;
    final java.lang.String[] tags;
    HorizontalScrollView subDepartmentScroll;
    HorizontalScrollView departmentScroll;
    private LinearLayout containerLayout;
    LinearLayout subDepartmentContainer;
    private LinearLayout buttonContainer;
    private Button actionButton;
    private RelativeLayout rootLayout;
    Boolean compactLayout;
    private Boolean refreshNeeded;
    private java.lang.String imageBaseUrl;
    private Boolean darkMode;
    private int itemWidth;
    TextView labelView;
    TextView headerView;
    private Boolean savedStateA;
    private Boolean savedStateB;
    private Boolean savedStateC;
    LoaderManager loader;
    GridView gridView;
    private ActionReceiver receiver;
    Boolean departmentMode;
    CurrentOrder registry;
    ScaleDevice contentHolder;
    ToggleButton selectedToggle;
    GridItemAdapter adapter;
    private final View.OnTouchListener touchListener;
    private java.lang.String pendingTag;
    private View activeView;
    private PendingItem pendingUpdate;
    Context context;

    /** The catalog columns of an item cell, its binder, and the swipe over the grid that changes the department. */
    public ItemGridFragment() {
        tags = new java.lang.String[] {"_id", "id", "shopid", "name", "price", "attribute", "discount", "picture", "code"};
        adapterCallback = new GridItemAdapter.Callback() {
            @Override
            public void bind(View cell, Cursor cursor) {
                PendingSaleItem item = new PendingSaleItem();
                item.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                item.code = cursor.getString(cursor.getColumnIndexOrThrow("shopid"));
                item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                item.price = cursor.getDouble(cursor.getColumnIndexOrThrow("price"));
                item.amount = cursor.getDouble(cursor.getColumnIndexOrThrow("discount"));
                item.flags = cursor.getInt(cursor.getColumnIndexOrThrow("attribute"));
                cell.setTag(item);
                ((TextView) cell.findViewById(R.id.product_tip)).setText(item.name);
                ((TextView) cell.findViewById(R.id.product_price)).setText(AppUtils.formatAmount(item.price));
                java.lang.String picture = cursor.getString(cursor.getColumnIndexOrThrow("picture"));
                ImageView image = (ImageView) cell.findViewById(R.id.product_id);
                if (AppUtils.isEmpty(picture) || imageBaseUrl == null) {
                    image.setImageResource(R.drawable.ic_launcher_background);
                } else {
                    Glide.with(context).load(imageBaseUrl + picture).into(image);
                }
            }
        };
        touchListener = new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getRawX() - downX) > 50
                        && selectedToggle != null) {
                    ViewGroup bar = (ViewGroup) selectedToggle.getParent();
                    int next = bar.indexOfChild(selectedToggle) + (event.getRawX() > downX ? -1 : 1);
                    if (next >= 0 && next < bar.getChildCount()) {
                        bar.getChildAt(next).performClick();
                    }
                }
                return false;
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        int seqA = sequenceA + 25;
        sequenceB = seqA % 128;
        super.onCreate(bundle);
        AppUtils.logInfo(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), "onCreate");
        SharedPreferences prefs = PreferenceStore.get(getHostContext());
        java.lang.String notifyKey = getString(2131821995);
        departmentMode = prefs.getBoolean(notifyKey, false);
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
            soundEnabled = prefs.getBoolean(getString(2131821775), true);
        }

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
            registry = OrderStore.getCurrentOrder();
        }
        registry.changed();

        compactLayout = getResources().getBoolean(2131034115);
        if (AppUtils.useWiredScale()) {
            try {
                if (contentHolder == null) {
                    int modulo = sequenceA + 33;
                    sequenceB = modulo % 128;
                    // fails here when the scale driver class is not available
                    Class.forName("o.setImageState").newInstance();
                    contentHolder = setImageState.getInstance();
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
        if (AppConfig.getContainerId() != 0) {
            imageBaseUrl = "https://storage.example/mcr-" + AppConfig.getContainerId() + "-images/";
        } else {
            File configDir = AppUtils.getImageDir();
            imageBaseUrl = "file://" + configDir.getPath() + "/";
        }
        if (rootView != null) {
            int seqA = sequenceA + 71;
            sequenceB = seqA % 128;
            buttonContainer = (LinearLayout) rootView.findViewById(2131296683);
            subDepartmentContainer = (LinearLayout) rootView.findViewById(2131297483);
            containerLayout = (LinearLayout) rootView.findViewById(2131296489);
            subDepartmentScroll = (HorizontalScrollView) rootView.findViewById(2131297484);
            departmentScroll = (HorizontalScrollView) rootView.findViewById(2131296684);
            gridView = (GridView) rootView.findViewById(2131296829);
            boolean hasTouch = compactLayout.booleanValue();
            if (hasTouch) {
                gridView.setOnTouchListener(touchListener);
            }
            rootLayout = (RelativeLayout) rootView.findViewById(2131297053);

            LinearLayout channelInfo = (LinearLayout) rootView.findViewById(2131296453);
            if (compactLayout) {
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

            updateDepartmentBar();
        }

        adapter = new GridItemAdapter(context, 2131492990, null, tags, date2);
        GridItemAdapter gridAdapter = adapter;
        gridAdapter.callback = adapterCallback;
        gridAdapter.clickHandler = new GridClickHandler(this);
        gridView.setAdapter(adapter);
        return rootView;
    }

    private void resetFlags() {
        int seqA = sequenceA + 31;
        sequenceB = seqA % 128;

        savedStateB = false;
        savedStateC = false;
        savedStateA = false;

        if (loader == null) {
            loader = LoaderManager.of(this);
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
        departmentMode = sharedPrefs.getBoolean(getString(2131821995), false);
        darkMode = sharedPrefs.getBoolean(getString(2131821973), false);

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

        if (AppSettings.isReadOnly()) {
            containerLayout.setVisibility(8);
        } else {
            boolean changed = true;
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

        CurrentOrder ctx = registry;
        if (!ctx.listeners.contains(this)) {
            ctx.listeners.add(this);
        }

        if (!AppUtils.isDataLoaded()) {
            resetFlags();
        }

        refreshContent();
        refreshViews();
        pendingUpdate = null;

        View activeView = this.activeView;
        if (activeView != null) {
            activeView.setActivated(false);
            this.activeView = null;
        }

        refreshNeeded = true;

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

    private void updateDepartmentBar() {
        AppUtils.logInfo(true, decodeBytes(true, new int[]{}, new byte[]{}).intern(), "updateDepartmentBar");
        ArrayList<java.lang.String> deptList = DepartmentBarHandler.getDepartmentMenu();
        LinearLayout container = buttonContainer;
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

            if (departmentMode) {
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


    /** A department is chosen (its toggle, the swipe, or the first one when the bar is made). */
    abstract void selectDepartment(java.lang.String name);

    /** Shows the items: all of them (false), or those of the chosen department (true). */
    abstract void applyDepartmentFilter(boolean byDepartment);

    /** The department bar shows when the catalog has departments. */
    abstract void setHasDepartments(boolean show);

    /** Shows the items that a text finds (or the club's items). */
    abstract void loadItems(java.lang.String text, boolean club, boolean exact);

    /** An item cell is tapped: its item (the cell's tag) goes to the order. */
    abstract void onItemClick(View cell);

    /** The catalog changed: the departments and the items are read again. */
    void refreshContent() {
        updateDepartmentBar();
    }

    /** Whether the catalog's departments differ from those on the bar (a sync brought others). */
    boolean departmentsChanged() {
        if (buttonContainer == null) {
            return false;
        }
        ArrayList<java.lang.String> shown = new ArrayList<>();
        for (int i = 0; i < buttonContainer.getChildCount(); i++) {
            shown.add(((TextView) buttonContainer.getChildAt(i)).getText().toString());
        }
        return !shown.equals(DepartmentBarHandler.getDepartmentMenu());
    }

    /** The order's total and item count on the grid's total line (the layout without the keypad beside it). */
    void refreshViews() {
        CurrentOrder order = OrderStore.getCurrentOrder();
        if (headerView != null) {
            headerView.setText(AppUtils.formatAmount(order.getTotal()));
        }
        if (labelView != null) {
            labelView.setText(java.lang.String.valueOf(order.getItemCount()));
        }
    }

    /** The order changed. */
    @Override
    public void onDataChanged() {
        refreshViews();
    }

    /** A broadcast to the grid: it reads the catalog again. */
    @Override
    public void onReceive(Intent intent) {
        refreshContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registry != null) {
            registry.removeListener(this);
        }
        if (receiver != null && getHostContext() != null) {
            BroadcastHub.getInstance(getHostContext()).unregister(receiver);
        }
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static java.lang.String decodeBytes(boolean reverse, int[] params, byte[] bits) {
        return "";
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static java.lang.String decodeChars(char[] chars, int key) {
        return "";
    }
}
