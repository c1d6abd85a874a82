/*
 * Draws a container's background from drawables held on its host. In alternate mode it draws only
 * the alternate drawable; otherwise it draws the main background, with the overlay painted on top
 * when the host marks it as shown. The outline makes the same choice but never includes the
 * overlay. Each call reads the host's fields fresh, so changes on the host show up on the next
 * draw.
 */
package app;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

final class ContainerBackgroundDrawable extends Drawable {
    final BackgroundContainer host;

    public ContainerBackgroundDrawable(BackgroundContainer host) {
        this.host = host;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        if (this.host.alternateMode) {
            Drawable drawable = this.host.alternateBackground;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            // In alternate mode nothing else is drawn, even when the alternate drawable is null,
            // so the canvas is left untouched.
            return;
        }
        Drawable drawable2 = this.host.background;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        Drawable drawable3 = this.host.overlayBackground;
        if (drawable3 != null && this.host.overlayShown) {
            drawable3.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so no opacity is promised for the layered content.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        if (this.host.alternateMode) {
            Drawable drawable = this.host.alternateBackground;
            if (drawable != null) {
                drawable.getOutline(outline);
                return;
            }
            // With no alternate drawable the outline is left as passed in.
            return;
        }
        Drawable drawable2 = this.host.background;
        if (drawable2 != null) {
            drawable2.getOutline(outline);
        }
    }
}
