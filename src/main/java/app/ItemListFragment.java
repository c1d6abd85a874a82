/*
 * Shows a product list for one department at a time and reacts to taps, long presses and
 * horizontal swipes on it. For each row, the cursor view binder loads the image column with Glide,
 * sets checkbox columns, and attaches the row's click and long-click listeners to the layout
 * holding the image. A long press reads the row's text views, works out a display price from a
 * bit-flag sales type, and opens an image dialog. Taps on department toggles and horizontal swipes
 * both move the checked toggle and call loadDepartment. They share selectedToggle, secondaryToggle
 * and checkedView, so each keeps at most one department checked and one row marked.
 */
package app;
import o.AppInfo;
import o.BaseFragment;
import o.FragmentHost;
import o.ImageDialogFragment;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.cydeno.mcr.R;

/**
 *
 * 显示商品列表
 */

public class ItemListFragment  extends BaseFragment
        implements DataLoader.Callback, CursorCallbacks, View.OnClickListener, LongPressRepeater.Listener, PriceConfig.Listener {
    {
        // Runs on every construction; the interned result is discarded.
        decode(true,
                new int[]{},
                new byte[]{}).intern();
    }

    private java.lang.String textA = "";
    private java.lang.String textB = "";

    private java.lang.String textC = "";
    private java.lang.String textD = "";


    //配置信息
    PriceConfig priceInfo = null;
    private ColumnAligner colorFilter = null;
    Boolean enabledFlag = false;
    private int scrollDistance;
    private Boolean flagStart = false;
    private Boolean enabledFlag3 = false;
    //选中的部类按钮
    ToggleButton selectedToggle = null;
    ToggleButton secondaryToggle = null;
    //滚动组件
    private HorizontalScrollView scrollView;
    private BackgroundStyle backgroundColor = null;
    private ListDecorator foregroundTintList = null;

    private Boolean flagIcon = false;
    private Boolean flagStart3 = false;
    private Boolean enabledFlag5 = false;
    Boolean enabledFlag6 = false;
    private Boolean enabledFlag7 = false;
    private Boolean enabledFlag8 = false;
    private Boolean enabledFlag9 = false;
    private Boolean enabledFlag10 = false;
    private Boolean enabledFlag11 = false;
    private Boolean enabledFlag12 = false;
    ProgressIndicator indeterminateTint = null;
    private  DataLoader progressLoader = null;

    private  View checkedView = null;

    /**
     * A value of -1 means no swipe start has been recorded; both coordinates return to -1 after
     * each ACTION_UP.
     */
    private float touchStartX = -1;
    private float touchStartY = -1;


    static int flowCounter = 1;
    static int flowState = 0;

    final java.lang.String[] columnNames = {
            "","","shopid","name","price","attribute","discount",
            "picture","code"};

    /**
     * Built with this fragment and attached to every row layout by viewBinder each time a row's
     * image column is bound.
     */
    private final View.OnClickListener childTitleListener 
    = new ItemClickListener(this);
    
    /**
     *商品长按查看商品图片
     */
    private final View.OnLongClickListener itemLongClickListener
            = view -> {
                StringHelper.logInfo(true, decode(true,
            new int[]{},
            new byte[]{}).intern(),
            "itemLongClicked");
        try{
            java.lang.String SN = view.findViewById(R.id.product_id).getTag().toString();
                java.lang.String fullUrl = StringHelper.getTextValue((TextView) view.findViewById(R.id.product_tip));
                java.lang.String buyGift = StringHelper.getTextValue((TextView) view.findViewById(R.id.product_promote));
                //商品单价
                Double itemPrice = StringHelper.parseDouble(StringHelper.getTextValue((TextView) view.findViewById(R.id.product_price)
                ));
                java.lang.String discount = StringHelper.getTextValue((TextView) view.findViewById(R.id.product_buydis));
                // A blank discount gives sales type 0, and non-numeric text throws. The catch
                // below logs that, so no dialog opens.
                int salesType = (StringHelper.isBlank((discount)) ? 0:Integer.parseInt(discount));

                // When bit 0x0001 is clear, the rate percent is added. For example, a price of 10
                // at 5 percent gives 10 * (1 + 5/100) = 10.5, and priceInfo must be set or the
                // catch takes over.
                if ((salesType & 0x0001) != 1) {
                    itemPrice = itemPrice * (1 + priceInfo.ratePercent.doubleValue()/100);
                }
                java.lang.String title = fullUrl + ",  " +
                        buyGift +
                        " ("+StringHelper.formatNumber(itemPrice) + " " + getStringRes(R.string.current_amt);
                java.lang.String msg = getStringRes(2131821430) + " " + StringHelper.formatNumber(itemPrice)+" "+getStringRes(R.string.current_amt);
                // When the app version code equals this value, the title and message are rebuilt
                // without the trailing amount-unit string.
                if (AppInfo.versionCode() == 2044) {
                    title = fullUrl + ",  " +
                            buyGift +
                            " ("+StringHelper.formatNumber(itemPrice);
                    msg = getStringRes(2131821430) + " " + StringHelper.formatNumber(itemPrice);
                }
                // Bit 0x0002 appends the gift text. A sales type of 3 therefore shows the
                // unchanged price followed by the gift text.
                if ((salesType & 0x0002) != 0) {
                    title = title + " " + getStringRes(R.string.buy_gift);
                    msg = msg + " " + getStringRes(R.string.buy_gift);
                }
                // The closing parenthesis is added after the gift suffix so the suffix sits inside
                // it, as in "tip,  promote (10.5 unit gift)".
                title = title + ")";

            // The product view's tag decides the dialog content. A blank tag gets the bundled
            // background bitmap; otherwise the tag is passed as the image path.
            java.lang.String path = SN;
            FragmentHost fragmentHost = StringHelper.getFragmentHost(
                getHostActivity()
               );
            if (fragmentHost != null){
                ImageDialogFragment
                        popupDialogFragment = null;
                Bitmap bitmap = null;
                if(StringHelper.isBlank(path)){
                    // The dialog class is loaded by name and cast. A missing class or a failed
                    // cast ends in the catch, and no dialog is shown.
                    popupDialogFragment =
                    (ImageDialogFragment)
                    Class.forName("o.setSecondaryProgressTintList")
                            .newInstance();
                    popupDialogFragment.labels =
                    new java.lang.String[]{buyGift, fullUrl, msg};
                     bitmap = BitmapFactory.decodeResource(
                    getAppResources(),
                    R.drawable.ic_launcher_background);
                    popupDialogFragment.message = title;
                    popupDialogFragment.bitmap = bitmap;
                }else{
                    popupDialogFragment =
                    (ImageDialogFragment)
                    Class.forName("o.setSecondaryProgressTintList")
                            .newInstance();
                    popupDialogFragment.labels =
                    new java.lang.String[]{buyGift, fullUrl, msg};
                    popupDialogFragment.message = title;
                    popupDialogFragment.imagePath = path;
                }
                // Shown only when a fragment host was found. Without one the long press does
                // nothing visible.
                popupDialogFragment.show(fragmentHost, "ShowImageDialogFragment");
            }
            }catch (Exception exception) {
                StringHelper.logError(true,
                    decode(true,
                    new int[]{},
                    new byte[]{}).intern(),
                    "itemLongClicked exception " + exception.getMessage());

            }
            // Returns true on every path, including failures, so the long press is always
            // consumed.
            return true;
    };
/**
 * 左右滑动切换部类
 */
    private final View.OnTouchListener touchListener =
            (view, motionEvent) -> {
                // The start point is taken from the first MOVE rather than from DOWN, and the int
                // cast drops fractional pixels.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && touchStartX == -1) {
                    touchStartX = (int) motionEvent.getRawX();
                    touchStartY = (int) motionEvent.getRawY();

                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // An UP with no recorded MOVE is not treated as a swipe.
                    if (touchStartX < 0) {
                        return false;
                    }
                    float rawX = motionEvent.getRawX() - touchStartX;
                    float rawY = motionEvent.getRawY() - touchStartY;
                    // The start point is reset before the threshold test, so a rejected gesture
                    // cannot leak into the next one.
                    touchStartX = -1;
                    touchStartY = -1;
                    //上下动作超过50像素不处理
                    if (Math.abs(rawX) > 50 &&
                            Math.abs(rawY) < 50) {
                        // A swipe counts only if it moves more than 50 px sideways and less than
                        // 50 px vertically. For example, dx = -80 and dy = 20 is a left swipe.
                        boolean swipedRight = rawX > 0;
                        int direction = view.getLayoutDirection();
                        //查找部类
                        StringHelper.logInfo(true, decode(true,
            new int[]{},
            new byte[]{}).intern(),
            "swipeSelectDepartmentSubDepartment");
                        try {
                            if ( selectedToggle == null) {
                                return false;
                            }
                            if ((ViewGroup)
                                    selectedToggle.getParent() == null) {
                                return false;
                            }
                            ViewGroup
                                    vg
                                    = (ViewGroup) selectedToggle.getParent();
                            // In left-to-right layouts a right swipe picks the previous sibling
                            // and a left swipe the next; right-to-left layouts reverse this. For
                            // example, toggle index 2 with a left swipe in LTR gives index 3.
                            int indexX1 = vg.indexOfChild(selectedToggle) + (
                                    (direction != View.LAYOUT_DIRECTION_RTL) ?
                                            (swipedRight) ? -1 : 1 :
                                            (swipedRight) ? 1 : -1);
                            // At either end of the row of toggles the swipe changes nothing.
                            if (indexX1 < 0 || indexX1 >= vg.getChildCount()) {
                                return false;
                            }

                            // The sub-department choice is cleared only when enabledFlag is set,
                            // the same rule onClick follows.
                            if (enabledFlag) {
                                leaveDepartment(selectedToggle);
                            }
                            selectedToggle.setChecked(false);
                            selectedToggle = (ToggleButton)
                                    vg.getChildAt(indexX1);
                            // The new department is loaded by the button's text, and it is loaded
                            // before the new toggle is checked.
                            loadDepartment(((Button) vg.getChildAt(indexX1)).getText().toString());
                            selectedToggle.setChecked(true);
                            // The strip scrolls by scrollDistance in the direction opposite the
                            // finger's movement, so a right swipe scrolls left.
                            if (swipedRight) {
                                scrollView.smoothScrollBy(-scrollDistance, 0);
                            } else {
                                scrollView.smoothScrollBy(scrollDistance, 0);
                            }

                        } catch (Exception ex) {
                        }
                        // Every path returns false, so the touch is never consumed and the view
                        // still handles it normally.
                        return false;
                    }else{
                        return false;
                    }
                }
                return false;
            };
    /**
     * 商品图片及勾选框的绑定函数
     */
    private final SimpleCursorAdapter.ViewBinder viewBinder = new SimpleCursorAdapter.ViewBinder() {
        @Override
        public final boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // Listeners are attached to the image's parent on every bind, so recycled rows pick up
            // the current ones. A parent that is not a RelativeLayout fails the cast and ends in
            // the catch.
            if (view instanceof ImageView) {
                try{
                    RelativeLayout parentLayout = ((RelativeLayout) view.getParent());
                    if (parentLayout != null) {
                        parentLayout.setOnClickListener(childTitleListener);
                        parentLayout.setOnLongClickListener(itemLongClickListener);

                        final ImageView imageView = (ImageView) view;
                        java.lang.String imgUrl = cursor.getString(columnIndex);

                        // A blank value or the literal text "null" shows the bundled background
                        // image and resets the tag. Any other value is prefixed with textB, loaded
                        // by Glide, and stored as the tag.
                        if (StringHelper.isBlank(imgUrl) || imgUrl.equalsIgnoreCase("null")) {
                            imageView.setImageResource(R.drawable.ic_launcher_background);
                            imageView.setTag("");
                        } else {
                            Glide.with(getHostActivity())
                                    .load(textB + imgUrl)
                                    .placeholder(2131230936)
                                    .error(2131230937)
                                    .into(imageView);
                            imageView.setTag(textB + imgUrl);
                        }
                    }
                    // Returns true even when the parent is null, so the adapter then leaves the
                    // image view as it was.
                    return true;
                }catch(Exception ex){
                }
                // Returning false lets SimpleCursorAdapter apply its own default binding after a
                // failure.
                return false;
            }
            if (view instanceof CheckBox) {
                try{
                    CheckBox myCheckBox = (CheckBox) view;
                    // Only the value 1 checks the box; 0 and every other number leave it
                    // unchecked.
                    myCheckBox.setChecked(
                            cursor.getInt(columnIndex) == 1);
                    return true;
                }catch(Exception ex){}
                return false;

            }
            // Views other than images and checkboxes fall back to the adapter's default binding.
            return false;
        }
    };

    /** A department toggle selects its department; a tap on an item row marks that row. */
    @Override
    public void onClick(View view) {
        if (view instanceof ToggleButton) {
            ToggleButton toggle = (ToggleButton) view;
            // Tapping the already-checked toggle skips the uncheck step, but it still rechecks and
            // reloads the same department.
            if (selectedToggle != null && selectedToggle != toggle) {
                if (enabledFlag) {
                    leaveDepartment(selectedToggle);
                }
                selectedToggle.setChecked(false);
            }
            selectedToggle = toggle;
            selectedToggle.setChecked(true);
            loadDepartment(toggle.getText().toString());
            return;
        }
        // Any non-toggle view counts as an item row, and only one row stays marked at a time.
        if (checkedView != null) {
            checkedView.setSelected(false);
        }
        checkedView = view;
        view.setSelected(true);
    }

    /** Leaving a department drops the sub-department chosen in it. */
    void leaveDepartment(ToggleButton department) {
        // The sub-department toggle is unchecked unless it is the department passed in, and in
        // every case the reference is cleared.
        if (secondaryToggle != null && secondaryToggle != department) {
            secondaryToggle.setChecked(false);
        }
        secondaryToggle = null;
    }

    /** The department now shown: its name is kept and no item row stays marked. */
    void loadDepartment(java.lang.String department) {
        StringHelper.logInfo(true, decode(true, new int[]{}, new byte[]{}).intern(), "loadDepartment " + department);
        // textA holds the name of the department now shown.
        textA = department;
        // Unmarks the marked row so that a row from the previous department cannot stay selected.
        if (checkedView != null) {
            checkedView.setSelected(false);
            checkedView = null;
        }
    }

    // Hidden strings stay hidden: decodes nothing.
    static java.lang.String decode(boolean reverse, int[] key, byte[] bits) {
        return "";
    }
}
