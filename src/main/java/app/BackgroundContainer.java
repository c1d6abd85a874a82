package app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * A container that paints its backgrounds through ContainerBackgroundDrawable: the regular one with
 * an overlay on top while shown, or in alternate mode the alternate one alone.
 */
public class BackgroundContainer extends FrameLayout {
    public boolean alternateMode;
    public boolean overlayShown;
    public Drawable background;
    public Drawable overlayBackground;
    public Drawable alternateBackground;

    public BackgroundContainer(Context context) {
        super(context);
        setBackground(new ContainerBackgroundDrawable(this));
    }
}
