/*
 * Lays out a ring of text labels around a DialHandView hand and tints whichever labels lie under
 * the hand's selector circle. The view registers itself as the hand's rotation listener. Rotation,
 * layout and setHandRotation all lead to updateLabels, which gives overlapping labels a radial
 * gradient shader in the selected colour. On the first pre-draw after the view is shown, it sets
 * its radius from the measured height, and setRadius passes that radius on to the hand. setValues
 * keeps label views in labelViews by index, adding or removing views to match the new array. It
 * tags each view with its index, which the accessibility delegate uses for reading order.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Arrays;

class LabelledDialView extends RadialLabelLayout implements DialHandView.RotationListener {
    /**
     * Paired with gradientColors: the selected colour runs from the centre to 90% of the radius,
     * then fades to the default colour at the edge.
     */
    private final float[] gradientStops;
    private final int[] gradientColors;
    final int labelMargin;
    final DialHandView dial;
    private final Rect textBounds = new Rect();
    private final RectF textRect = new RectF();
    private final AccessibilityDelegateCompat accessibilityHelper;
    /**
     * Keyed by label index from 0, as set in setValues; updateLabels and the accessibility
     * delegate look labels up by that index.
     */
    final SparseArray<TextView> labelViews = new SparseArray<>();
    private final ColorStateList textColors;
    /**
     * Last hand rotation in degrees, used by onRotationChanged to skip repeated updates.
     */
    private float value;
    private final int dimenHeight;
    private final int dimenWidth;
    private final int baseSize;
    private java.lang.String[] labels;

    public LabelledDialView(Context context) {
        this(context, null);
    }

    public LabelledDialView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130969210);
    }

    public LabelledDialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.value = 0.0f;
        this.gradientStops = new float[]{0.0f, 0.9f, 1.0f};
        // Index 1 gives the text colours and index 0 the background; both are read before the
        // recycle call further down.
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.cydeno.mcr.R.styleable.LabelledDialView, defStyle, 2131886828);
        Resources resources = getResources();
        this.textColors = attributes.getColorStateList(1);
        LayoutInflater.from(context).inflate(2131493005, this, true);
        this.dial = (DialHandView) findViewById(2131297059);
        this.labelMargin = resources.getDimensionPixelSize(2131165438);
        // Falls back to the default colour when the state list has no entry for the requested
        // state.
        int selectedColor = this.textColors.getColorForState(new int[]{16842913}, this.textColors.getDefaultColor());
        this.gradientColors = new int[]{selectedColor, selectedColor, this.textColors.getDefaultColor()};
        // Once registered, rotating the hand calls onRotationChanged.
        this.dial.listeners.add(this);
        int defaultColor = AppCompatResources.getColorStateList(context, 2131099802).getDefaultColor();
        ColorStateList backgroundColors = attributes.getColorStateList(0);
        // Uses the styled background if present, otherwise the default colour of the app colour
        // resource.
        setBackgroundColor(backgroundColors != null ? backgroundColors.getDefaultColor() : defaultColor);
        final LabelledDialView self = this;
        // The radius needs the measured height, which the constructor cannot know. With height
        // 600, selectorRadius 40 and labelMargin 20, the radius is 600/2 - 40 - 20 = 240. The
        // listener removes itself only once the view is shown. It returns true in both cases, so
        // drawing always proceeds.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                if (self.isShown()) {
                    self.getViewTreeObserver().removeOnPreDrawListener(this);
                    self.setRadius((self.getHeight() / 2) - self.dial.selectorRadius - self.labelMargin);
                    return true;
                }
                return true;
            }
        });
        setFocusable(true);
        attributes.recycle();
        this.accessibilityHelper = new AccessibilityDelegateCompat() {
            @Override
            public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Reads the index tag set in setValues; a label without that tag would throw
                // NullPointerException on unboxing.
                int labelNumber = ((Integer) host.getTag(2131297075)).intValue();
                if (labelNumber > 0) {
                    // Each label is read after the one before it, giving index order for screen
                    // readers.
                    info.setTraversalAfter(self.labelViews.get(labelNumber - 1));
                }
                // Reports the label as row 0, column labelNumber, matching the single-row
                // collection described for the whole view.
                info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, labelNumber, 1, false, host.isSelected()));
            }
        };
        // Starts with 12 blank labels, so label views exist before real values are supplied.
        java.lang.String[] planets = new java.lang.String[12];
        Arrays.fill(planets, "");
        setValues(planets, 0);
        this.dimenHeight = resources.getDimensionPixelSize(2131165466);
        this.dimenWidth = resources.getDimensionPixelSize(2131165467);
        this.baseSize = resources.getDimensionPixelSize(2131165444);
    }

    @Override
    public void setRadius(int radius) {
        // Only a changed radius is applied and forwarded, keeping the hand's circle in step with
        // the label ring.
        if (radius != this.getRadius()) {
            super.setRadius(radius);
            this.dial.setCircleRadius(this.getRadius());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float height = displayMetrics.heightPixels;
        float width = displayMetrics.widthPixels;
        // Shrinks baseSize when the display is smaller than the reference dimensions but never
        // enlarges it. With baseSize 300, dimenHeight 800 and a 400 px tall screen, the ratio is
        // 2, giving 150 px; if both ratios are at most 1, the divisor is 1 and the size stays 300.
        int px = (int) (this.baseSize / Math.max(Math.max(this.dimenHeight / height, this.dimenWidth / width), 1.0f));
        // The incoming specs are not used; px becomes both the width and height spec passed to the
        // superclass.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(px, 1073741824);
        setMeasuredDimension(px, px);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public void setValues(java.lang.String[] labels, int contentDescResId) {
        this.labels = labels;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        int previousLabelCount = this.labelViews.size();
        int currentLabelCount = this.labels.length;
        // Covers the larger of the old and new counts. Going from 12 labels to 4 removes indices 4
        // to 11; going from 4 to 12 inflates new views for indices 4 to 11 and reuses 0 to 3.
        for (int i = 0; i < Math.max(currentLabelCount, previousLabelCount); i++) {
            TextView labelView = this.labelViews.get(i);
            if (i >= currentLabelCount) {
                removeView(labelView);
                this.labelViews.remove(i);
            }
            else {
                if (labelView == null) {
                    labelView = (TextView) inflater.inflate(2131493004, this, false);
                    this.labelViews.put(i, labelView);
                    addView(labelView);
                }
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(this.labels[i]);
                labelView.setTag(2131297075, Integer.valueOf(i));
                ViewCompat.setAccessibilityDelegate(labelView, this.accessibilityHelper);
                labelView.setTextColor(this.textColors);
                // Zero means no description resource; otherwise the resource is formatted with the
                // label's text.
                if (contentDescResId != 0) {
                    labelView.setContentDescription(getResources().getString(contentDescResId, this.labels[i]));
                }
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Describes the dial as one row with one column per label, consistent with the item info
        // each label reports.
        AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(((AccessibilityNodeInfoCompat.CollectionInfoCompat) null).obtain(1, this.labels.length, false, 1));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Label positions can change during layout, so the tints are recomputed afterwards.
        updateLabels();
    }

    public void setHandRotation(float degrees) {
        this.dial.setHandRotation(degrees);
        updateLabels();
    }

    // Tints each label that overlaps the selector circle with a radial gradient
    private void updateLabels() {
        RectF dialRect = this.dial.selectorBounds;
        for (int i = 0; i < this.labelViews.size(); i++) {
            TextView labelView = this.labelViews.get(i);
            if (labelView != null) {
                // Offsets the label's drawing rect by its padding and maps it into this layout's
                // coordinates, so it can be compared with the selector bounds.
                labelView.getDrawingRect(this.textBounds);
                this.textBounds.offset(labelView.getPaddingLeft(), labelView.getPaddingTop());
                offsetDescendantRectToMyCoords(labelView, this.textBounds);
                this.textRect.set(this.textBounds);
                RadialGradient radialGradient = null;
                if (RectF.intersects(dialRect, this.textRect)) {
                    // Shader coordinates are local to the label, so the selector centre is shifted
                    // by the text rect's top-left; the gradient radius is half the selector width.
                    radialGradient = new RadialGradient(dialRect.centerX() - this.textRect.left, dialRect.centerY() - this.textRect.top, dialRect.width() * 0.5f, this.gradientColors, this.gradientStops, Shader.TileMode.CLAMP);
                }
                // A null shader clears the tint from labels that no longer overlap the selector.
                labelView.getPaint().setShader(radialGradient);
                labelView.invalidate();
            }
        }
    }

    @Override
    public final void onRotationChanged(float degrees, boolean fromUser) {
        // Changes of 0.001 degrees or less are ignored, so repeated callbacks do not rebuild every
        // shader.
        if (Math.abs(this.value - degrees) > 0.001f) {
            this.value = degrees;
            updateLabels();
        }
    }
}
