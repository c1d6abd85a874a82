/*
 * Handles a choice from an option dialog, and only option 0 does anything. For that choice it
 * builds an Intent for the class loaded by name, adds an int extra and a Bundle of two ids taken
 * from the stored params, and starts it through onGenericMotionEvent.start with the screen's
 * context. Any Throwable raised along the way, including a missing class or a too-short params
 * array, leaves onOptionSelected through rethrow.
 */
package o;

import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;

public final class ActivityLauncher implements OptionDialog.OnOptionListener
{
    private FirstDayOfWeek decoder;
    private java.lang.String[] params;
    
    public ActivityLauncher(final FirstDayOfWeek decoder, final java.lang.String[] params) {
        this.decoder = decoder;
        this.params = params;
    }
    
    @Override
    public final void onOptionSelected(final int n) {
        try {
            final BaseScreen decoder = this.decoder;
            final java.lang.String[] params = this.params;
            if (n == 0) {
                final Intent intent = new Intent(decoder.requireContext(), Class.forName("o.onGenericMotionEvent"));
                intent.putExtra(FirstDayOfWeek.decode(new int[] { 1861101539, 863609983, -1932373560, 1214598837, -330056547, -896051115, -568577090, -1221161361 }, 12 - TextUtils.indexOf((CharSequence)"", '0')).intern(), 36);
                final Bundle bundle = new Bundle();
                // params must hold at least seven entries, because indexes 5 and 6 supply the
                // values stored under rule_id and _id.
                bundle.putString("rule_id", params[5]);
                bundle.putString("_id", params[6]);
                final byte[] bytes = { -125, -118, -125, -119, -122, -123, -124, -120, -121, -122, -123, -124, -125, -126 };
                final float maxVolume = AudioTrack.getMaxVolume();
                intent.putExtra(FirstDayOfWeek.decodeBytes(null, null, bytes, 128 - ((maxVolume > 0.0f) ? 1 : ((maxVolume == 0.0f) ? 0 : -1))).intern(), bundle);
                onGenericMotionEvent.start(decoder.requireContext(), intent);
            }
        }
        catch (final Throwable thrown) {
            // Writing throw before the call lets the compiler treat the block as ending here,
            // since rethrow itself always throws and never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
