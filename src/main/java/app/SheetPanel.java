/*
 * A screen that takes a label array and four view listeners at construction and holds view
 * references, boxed flags, labels and offsets as fields. Its own onClick passes each click
 * straight to the injected click listener, so a view that has this panel set as its click listener
 * reaches the caller's handler.
 */
package app;
import o.BaseScreen;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

public class SheetPanel extends BaseScreen implements ProgressHelper.Callback, PanelCallback, View.OnClickListener, LongPressHandler.Callback, IconHolder.Callback {
    IconHolder iconHolder;
    ToggleButton toggleA;
    ToggleButton toggleB;
    IndeterminateTint indeterminateTint;
    TextView titleText;
    TextView subtitleText;
    private Button confirmButton;
    private int selectedIndex;
    private int pendingMode;

    private FeatureHolder featureHolder;

    private LinearLayout headerLayout;
    private View checkedView;
    private LinearLayout footerLayout;
    private LinearLayout chipRow;
    private HorizontalScrollView tabScroll;
    private HorizontalScrollView chipScroll;
    private GridView gridView;

    private RelativeLayout contentContainer;
    private ColorFilterHolder filter;
    /**
     * Static, so every instance shares one counter; it starts at 1, while sCounterAlt starts at 0.
     */
    static int sCounter = 1;
    private ProgressListener progressListener;
    private ProgressHelper progressHelper;
    /**
     * These are boxed Booleans, so each starts as null rather than false, and unboxing one before
     * it is assigned throws NullPointerException.
     */
    private Boolean visibleFlag;
    private Boolean enabledB;
    private Boolean checkedStart;
    private Boolean forceIcon;
    private java.lang.String titleLabel;
    private java.lang.String indeterminateLabel;
    private java.lang.String menuLabel;
    private java.lang.String checkableLabel;
    Boolean contentFlag;
    private Boolean navigateFlag;

    private float startOffset;
    private float endOffset;
    /**
     * One zero-length array shared by all instances.
     */
    private static char[] sEmptyChars = {};
    private Boolean nightFlag;
    private Boolean expandedFlag;
    private Boolean contentChangedFlag;
    private CacheColorHolder cacheColor;
    Context context;
    private Boolean panelClosedFlag;
    private Boolean prepareFlag;
    private Boolean postCreateFlag;
    /**
     * The caller's array reference is kept without copying, so later changes the caller makes to
     * its elements show up here.
     */
    final java.lang.String[] labels;
    static int sCounterAlt;
    Boolean enabledA;
    private java.lang.String labelText;
    private Boolean popupFlag;
    private static long sHashSeed = 3341910896800382443L;
    private TintListHolder tintList;
    /**
     * The four listeners are final and set once in the constructor, and none is checked for null
     * there.
     */
    private final View.OnClickListener clickListener;
    private final View.OnTouchListener touchListener;
    private final FeatureHolder.Listener featureListener;
    private final View.OnLongClickListener longClickListener;

    /** The panel with its labels and the listeners its views get. */
    public SheetPanel(java.lang.String[] labels, View.OnClickListener clickListener, View.OnTouchListener touchListener,
            FeatureHolder.Listener featureListener, View.OnLongClickListener longClickListener) {
        this.labels = labels;
        this.clickListener = clickListener;
        this.touchListener = touchListener;
        this.featureListener = featureListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(View view) {
        // With a null clickListener this call throws NullPointerException on the first click.
        clickListener.onClick(view);
    }
}
