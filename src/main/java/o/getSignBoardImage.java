/*
 * Deprecated view subclass that adds no behaviour; its one-argument constructor passes a null
 * attribute set.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class getSignBoardImage extends setSuffixTextAppearance {
    public getSignBoardImage(Context context) {
        this(context, null);
    }

    public getSignBoardImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
