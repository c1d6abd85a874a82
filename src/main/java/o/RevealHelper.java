/*
 * Draws a reveal widget through its superDraw, clipped to the reveal circle while a reveal is
 * under way, then paints the scrim and centres the overlay drawable on the reveal's centre.
 * setRevealInfo stores the state and rebuilds the clip path. A radius that already reaches the
 * view's farthest corner is stored as INVALID_RADIUS, and getRevealState hands the covering radius
 * back in its place. Between prepareReveal and finishReveal the view is drawn without the clip.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a reveal widget clipped to the circle of its reveal, with the scrim and overlay on top;
 * once the circle covers the view it draws the view whole.
 */
public final class RevealHelper {
    final RevealWidget widget;
    final View view;
    final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Drawable overlayDrawable;
    private final Path revealPath = new Path();
    private RevealState revealState;
    private boolean buildingCache;

    public RevealHelper(RevealWidget widget) {
        this.widget = widget;
        this.view = (View) widget;
        // The scrim starts transparent, so draw paints no scrim until its colour is given some
        // alpha.
        scrimPaint.setColor(Color.TRANSPARENT);
    }

    public void prepareReveal() {
        buildingCache = true;
    }

    public void finishReveal() {
        buildingCache = false;
        view.invalidate();
    }

    public void setRevealInfo(RevealState state) {
        if (state == null) {
            revealState = null;
        } else {
            revealState = new RevealState(state);
            float cover = coveringRadius(state);
            if (state.radius >= cover) {
                revealState.radius = RevealState.INVALID_RADIUS;
            }
        }
        // The path is emptied first; it stays empty when there is no reveal or the circle already
        // covers the view.
        revealPath.rewind();
        if (revealState != null && !revealState.isInvalid()) {
            revealPath.addCircle(revealState.centerX, revealState.centerY, revealState.radius, Path.Direction.CW);
        }
        view.invalidate();
    }

    public RevealState getRevealState() {
        if (revealState == null) {
            return null;
        }
        RevealState state = new RevealState(revealState);
        if (state.isInvalid()) {
            state.radius = coveringRadius(state);
        }
        return state;
    }

    /** The reveal is under way while its circle does not yet cover the view. */
    public boolean isRevealing() {
        // buildingCache, set by prepareReveal, lifts the clip so that the view draws whole.
        return revealState != null && !revealState.isInvalid() && !buildingCache;
    }

    public void draw(Canvas canvas) {
        if (isRevealing()) {
            int count = canvas.save();
            canvas.clipPath(revealPath);
            widget.superDraw(canvas);
            canvas.restoreToCount(count);
        } else {
            widget.superDraw(canvas);
        }
        if (Color.alpha(scrimPaint.getColor()) != 0) {
            canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
        }
        if (overlayDrawable != null && revealState != null) {
            int width = overlayDrawable.getIntrinsicWidth();
            int height = overlayDrawable.getIntrinsicHeight();
            // The overlay keeps its intrinsic size, centred on the reveal's centre, with its
            // corner truncated to int.
            int left = (int) (revealState.centerX - width / 2f);
            int top = (int) (revealState.centerY - height / 2f);
            overlayDrawable.setBounds(left, top, left + width, top + height);
            overlayDrawable.draw(canvas);
        }
    }

    /** The radius from the reveal's centre to the farthest corner of the view. */
    private float coveringRadius(RevealState state) {
        // Example: a 100x60 view with its centre at (30, 20) gives dx = max(30, 70) = 70 and dy =
        // max(20, 40) = 40, so the radius is hypot(70, 40), about 80.6.
        float dx = Math.max(state.centerX, view.getWidth() - state.centerX);
        float dy = Math.max(state.centerY, view.getHeight() - state.centerY);
        return (float) Math.hypot(dx, dy);
    }
}
