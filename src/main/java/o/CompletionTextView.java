/*
 * Auto-complete text field that keeps its own ListPopupWindow attached to the same adapter, and
 * shows that popup instead of the stock drop-down while touch exploration is on. Picking a popup
 * item sets the text from the item, forwards the click to any registered item click listener, then
 * dismisses the popup. The nearest IComm ancestor supplies the hint and an end icon whose width
 * counts during measuring. Under an AT_MOST width spec, onMeasure widens the field to fit up to 15
 * adapter items near the current selection, capped by the spec size.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.Locale;

public final class CompletionTextView extends AppCompatAutoCompleteTextView {
    private final AccessibilityManager accessibilityManager;
    /**
     * Anchored to this view; used both for display under touch exploration and for reading the
     * current selection on clicks.
     */
    final ListPopupWindow popup;

    /**
     * Reused for the popup background padding, so onMeasure allocates no new Rect on each pass.
     */
    private final Rect tempRect = new Rect();

    public CompletionTextView(Context context) {
        this(context, null);
    }

    public CompletionTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, com.welrador.dejapay.R.attr.autoCompleteTextViewStyle);
    }

    public CompletionTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The context is wrapped before the superclass runs, so getContext() below returns the
        // themed context used for attributes, services and the popup.
        super(Components.ThemedContext.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = Components.StyledAttributes.obtain(themedContext, attributeSet, StyleableAttrs.AutoComplete.ATTRS, defStyleAttr, com.welrador.dejapay.R.style.Widget_AppCompat_AutoCompleteTextView);
        // If the first styled attribute is present and equals 0, the key listener is removed,
        // which stops typing into the field.
        if (attributes.hasValue(0) && attributes.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        this.accessibilityManager = (AccessibilityManager) themedContext.getSystemService("accessibility");
        this.popup = new ListPopupWindow(themedContext);
        this.popup.setModal(true);
        this.popup.setAnchorView(this);
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup may overlap the soft keyboard instead of
        // making room for it.
        this.popup.setInputMethodMode(2);
        this.popup.setAdapter(getAdapter());
        CompletionTextView polling = this;
        this.popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object item;
                // A negative position means the click carries no list row, so the popup's current
                // selection supplies the item.
                if (position < 0) {
                    item = polling.popup.getSelectedItem();
                } else {
                    item = polling.getAdapter().getItem(position);
                }
                CompletionTextView.applySelection(polling, item);
                AdapterView.OnItemClickListener onItemClickListener = polling.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // If the click came without a view or row, the listener receives the popup's
                    // selected view, position and id instead.
                    if (view == null || position < 0) {
                        view = polling.popup.getSelectedView();
                        position = polling.popup.getSelectedItemPosition();
                        id = polling.popup.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(polling.popup.getListView(), view, position, id);
                }
                polling.popup.dismiss();
            }
        });
        // Recycled only after every read from the TypedArray, since it cannot be used once
        // recycled.
        attributes.recycle();
    }

    @Override
    public final void showDropDown() {
        AccessibilityManager accessibilityManager2 = this.accessibilityManager;
        // A missing accessibility manager counts as touch exploration being off.
        if (accessibilityManager2 == null || !accessibilityManager2.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.popup.show();
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        IComm findListPopupParent = findListPopupParent();
        if (findListPopupParent != null && findListPopupParent.hintManaged && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("")) {
            setHint("");
        }
    }

    @Override
    public final CharSequence getHint() {
        IComm findListPopupParent = findListPopupParent();
        // The ancestor's hint is used only when that ancestor manages hints; if it does but its
        // hint is disabled, null is returned.
        if (findListPopupParent == null || !findListPopupParent.hintManaged) {
            return super.getHint();
        }
        if (findListPopupParent.hintEnabled) {
            return findListPopupParent.hint;
        }
        return null;
    }

    @Override
    public final <T extends ListAdapter & Filterable> void setAdapter(T t) {
        super.setAdapter(t);
        // Keeps the popup's adapter the same as the one the superclass filters; without this,
        // clicks would resolve items from an old adapter.
        this.popup.setAdapter(getAdapter());
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST; with the other modes, the superclass size is
        // left as it is.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == Integer.MIN_VALUE) {
            int measuredWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            IComm findListPopupParent = findListPopupParent();
            int contentWidth = 0;
            if (!(adapter == null || findListPopupParent == null)) {
                // Mode 0 is UNSPECIFIED, so each item reports its natural width.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 0);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 0);
                // The window holds at most 15 items ending near the selection. With 40 items and
                // selection 30, min = 40 and the loop covers 25 to 39. With no selection (-1), max
                // = 0, min = 15 and it covers 0 to 14.
                int max = Math.max(0, this.popup.getSelectedItemPosition());
                int min = Math.min(adapter.getCount(), max + 15);
                int maxItemWidth = 0;
                int viewType = 0;
                View view = null;
                for (int position = Math.max(0, min - 15); position < min; position++) {
                    int itemViewType = adapter.getItemViewType(position);
                    // A view is reused only while the view type stays the same; when the type
                    // changes it is dropped, so getView builds a new one.
                    if (itemViewType != viewType) {
                        viewType = itemViewType;
                        view = null;
                    }
                    view = adapter.getView(position, view, findListPopupParent);
                    // measure needs layout params, so wrap_content in both directions is set when
                    // the adapter supplied none.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    }
                    view.measure(makeMeasureSpec, makeMeasureSpec2);
                    maxItemWidth = Math.max(maxItemWidth, view.getMeasuredWidth());
                }
                Drawable background = this.popup.getBackground();
                if (background != null) {
                    background.getPadding(this.tempRect);
                    maxItemWidth += this.tempRect.left + this.tempRect.right;
                }
                // The ancestor's end icon width is added so the widest item still fits next to the
                // icon.
                contentWidth = maxItemWidth + findListPopupParent.endIcon.getMeasuredWidth();
            }
            // Takes the larger of the default width and the content width, but never more than the
            // spec size. For example, default 300 and content 420 with a limit of 400 give 400.
            setMeasuredDimension(Math.min(Math.max(measuredWidth, contentWidth), View.MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }

    private IComm findListPopupParent() {
        // Walks up the parent chain and returns the first IComm found, or null if there is none or
        // the view is not attached.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof IComm) {
                return (IComm) parent;
            }
        }
        return null;
    }

    static void applySelection(CompletionTextView polling, Object item) {
        // From API 17 on, setText with filter set to false changes the text without starting
        // filtering.
        if (Build.VERSION.SDK_INT >= 17) {
            polling.setText(polling.convertSelectionToString(item), false);
            return;
        }
        // Detach the adapter so that setting the text does not trigger filtering
        ListAdapter adapter = polling.getAdapter();
        polling.setAdapter(null);
        polling.setText(polling.convertSelectionToString(item));
        // The adapter is restored right away so that later typing filters again.
        polling.setAdapter((ListAdapter & Filterable) adapter);
    }
}
