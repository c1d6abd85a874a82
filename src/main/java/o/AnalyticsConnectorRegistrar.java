/*
 * Draws a stroked border along the drawable's bounds, coloured by a vertical six-stop gradient
 * laid over a stateful tint colour. The gradient shader is built lazily in draw and rebuilt only
 * when the dirty flag is set, which happens on tint, bounds or state changes. The border, outline
 * and padding all depend on whether the shape model reports a rounded rectangle. The constant
 * state hands back this same instance rather than a copy.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import app.CornerSize;
import app.ShapeModel;
import app.ShapePathProvider;

public final class AnalyticsConnectorRegistrar extends Drawable {
    /**
     * Border thickness, used both as the fraction of height covered by the outer gradient bands
     * and as padding on each side.
     */
    float borderWidth;
    int bottomColor;
    int bottomInnerColor;
    ShapeModel shapeAppearance;
    final Paint strokePaint;
    int topColor;
    int topInnerColor;
    private int currentColor;
    private final Path path;
    private final ShapePathProvider pathProvider;
    private final RectF boundsF = new RectF();
    private final Rect drawingRect = new Rect();
    private final ShapeConstantState constantState = new ShapeConstantState();
    private final RectF rectF = new RectF();
    private ColorStateList tint;
    /**
     * Starts true so that the first draw builds the shader, and is cleared once the shader is
     * rebuilt.
     */
    boolean dirty = true;

    AnalyticsConnectorRegistrar(ShapeModel compoundBarcodeView) {
        this.pathProvider = ShapePathProvider.Transformer.INSTANCE;
        this.path = new Path();
        this.shapeAppearance = compoundBarcodeView;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded stroke edges.
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    public final void setBorderTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // Resolves the colour for the current state at once, keeping the previous colour when
            // the list has no entry for that state.
            this.currentColor = colorStateList.getColorForState(getState(), this.currentColor);
        }
        this.tint = colorStateList;
        this.dirty = true;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.dirty) {
            Paint paint = this.strokePaint;
            Rect rect = this.drawingRect;
            copyBounds(rect);
            // Turns the border width into a gradient offset: a border of 4 on a height of 100
            // gives 0.04, so the stops fall at 0, 0.04, 0.5, 0.5, 0.96 and 1.
            float height = this.borderWidth / ((float) rect.height());
            // Outer top colour, inner top colour, inner top faded to transparent at the middle,
            // inner bottom faded likewise, inner bottom and outer bottom, each composited over the
            // tint colour so the tint shows through.
            int[] iArr = {ColorUtils.compositeColors(this.topColor, this.currentColor), ColorUtils.compositeColors(this.topInnerColor, this.currentColor), ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.topInnerColor, 0), this.currentColor), ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.bottomInnerColor, 0), this.currentColor), ColorUtils.compositeColors(this.bottomInnerColor, this.currentColor), ColorUtils.compositeColors(this.bottomColor, this.currentColor)};
            float[] fArr = {0.0f, height, 0.5f, 0.5f, 1.0f - height, 1.0f};
            // The gradient runs vertically from the top of the bounds to the bottom and clamps
            // beyond them.
            paint.setShader(new LinearGradient(0.0f, (float) rect.top, 0.0f, (float) rect.bottom, iArr, fArr, Shader.TileMode.CLAMP));
            this.dirty = false;
        }
        // Half the stroke width, used to inset the rectangle so the stroke, which is centred on
        // the path, stays inside the bounds.
        float strokeWidth = this.strokePaint.getStrokeWidth() / 2.0f;
        copyBounds(this.drawingRect);
        this.rectF.set(this.drawingRect);
        CornerSize cornerRadius = this.shapeAppearance.cornerRadius;
        this.boundsF.set(getBounds());
        // Caps the corner radius at half the width, so the corners of a narrow rectangle cannot
        // overlap.
        float min = Math.min(cornerRadius.getSize(this.boundsF), this.rectF.width() / 2.0f);
        ShapeModel shapeAppearance = this.shapeAppearance;
        this.boundsF.set(getBounds());
        // Any shape that is not a rounded rectangle draws nothing at all.
        if (shapeAppearance.isRoundRect(this.boundsF)) {
            this.rectF.inset(strokeWidth, strokeWidth);
            canvas.drawRoundRect(this.rectF, min, min, this.strokePaint);
        }
    }

    @Override
    public final void getOutline(Outline outline) {
        ShapeModel shapeAppearance = this.shapeAppearance;
        this.boundsF.set(getBounds());
        if (shapeAppearance.isRoundRect(this.boundsF)) {
            CornerSize cornerRadius = this.shapeAppearance.cornerRadius;
            this.boundsF.set(getBounds());
            outline.setRoundRect(getBounds(), cornerRadius.getSize(this.boundsF));
            return;
        }
        copyBounds(this.drawingRect);
        this.rectF.set(this.drawingRect);
        // For other shapes, builds the path at scale 1 and uses it as the outline only when it is
        // convex; otherwise the outline is left unchanged.
        this.pathProvider.createPath(this.shapeAppearance, 1.0f, this.rectF, null, this.path);
        if (this.path.isConvex()) {
            outline.setConvexPath(this.path);
        }
    }

    @Override
    public final boolean getPadding(Rect rect) {
        ShapeModel shapeAppearance = this.shapeAppearance;
        this.boundsF.set(getBounds());
        if (shapeAppearance.isRoundRect(this.boundsF)) {
            // Padding equals the rounded border width on every side, and only for
            // rounded-rectangle shapes; the method reports padding in every case.
            int round = Math.round(this.borderWidth);
            rect.set(round, round, round, round);
        }
        return true;
    }

    @Override
    public final void setAlpha(int i) {
        this.strokePaint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // PixelFormat.TRANSLUCENT when a border is drawn, otherwise PixelFormat.TRANSPARENT
        return this.borderWidth > 0.0f ? -3 : -2;
    }

    @Override
    protected final void onBoundsChange(Rect rect) {
        // The gradient coordinates come from the bounds, so any bounds change forces a rebuild.
        this.dirty = true;
    }

    @Override
    public final boolean isStateful() {
        ColorStateList colorStateList = this.tint;
        return (colorStateList != null && colorStateList.isStateful()) || super.isStateful();
    }

    @Override
    protected final boolean onStateChange(int[] iArr) {
        ColorStateList colorStateList = this.tint;
        if (colorStateList != null) {
            // Falls back to the current colour when the new state has no entry, and marks the
            // drawable dirty only if the colour really changes.
            int colorForState = colorStateList.getColorForState(iArr, this.currentColor);
            if (colorForState != this.currentColor) {
                this.dirty = true;
                this.currentColor = colorForState;
            }
        }
        if (this.dirty) {
            invalidateSelf();
        }
        // Also returns true when an earlier change left the drawable dirty and the shader has not
        // been rebuilt yet.
        return this.dirty;
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        return this.constantState;
    }

    /**
     * newDrawable returns the very same drawable, so every holder of this state shares one
     * instance and all its mutable fields.
     */
    final class ShapeConstantState extends Drawable.ConstantState {
        private AnalyticsConnectorRegistrar drawable;

        private ShapeConstantState() {
            this.drawable = AnalyticsConnectorRegistrar.this;
        }

        @Override
        public final int getChangingConfigurations() {
            return 0;
        }

        @Override
        public final Drawable newDrawable() {
            return this.drawable;
        }
    }
}
