/*
 * Starts a prepared activity intent from a ProfileFormFragment and then clears that fragment's
 * pendingSubmit flag. ProfileFormFragment.capturePhoto builds the intent and posts this runnable
 * on the main looper with a one-second delay, so run executes on the main thread once the delay
 * has passed. Before the launch, run passes a string built by its own decodeString, which reads
 * this class's static key tables, to AppUtils.d.
 */
package o;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class LaunchRunnable implements Runnable {
   /**
    * Host fragment, used both to start the activity and as the target whose pendingSubmit flag is
    * reset.
    */
   private ProfileFormFragment fragment;
   private Intent intent;

   LaunchRunnable(ProfileFormFragment title, Intent intent) {
      fragment = title;
      this.intent = intent;
   }

   @Override
   public final void run() {
      int tick = opCounter + 1;
      opState = tick % 128;
      int start = -1246323478 - Color.red(0);
      byte b = (byte)(-1 - TextUtils.indexOf("", '0', 0));
      short sx = (short)(-105 - Color.alpha(0));
      int index = -1728794451 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      long uptimeMillis = SystemClock.uptimeMillis();
      AppUtils.d(true, decodeString(start, b, sx, index, 21 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))).intern(), "Call to Camera");
      // The launch comes before the flag reset. The fragment's photo button ignores taps while
      // pendingSubmit is TRUE, so resetting it here lets the user start another capture only after
      // this launch was issued.
      fragment.startActivity(intent);
      ProfileFormFragment.setPendingSubmit(fragment, Boolean.FALSE);
      tick = opState + 35;
      opCounter = tick % 128;
      if (tick % 2 == 0) {
         ((LaunchRunnable) null).superHashCode();
      }
   }

   private static int opState;
   private static int opCounter = 1;
   private static int stringBase = 1728794451;
   private static int lengthBias = 30;
   private static byte[] byteKeys = {};
   private static int charBase = 1246323577;
   private static short[] shortKeys;


   // Decodes a string from the static byte or short key tables.
   private static java.lang.String decodeString(int start, byte key, short delta, int index, int count) {
      try {
      // The cursor, key and previous-character values live in static fields of
      // setmOperatorAlphaShort that other callers share, so without this lock concurrent decodes
      // would overwrite each other's position.
      synchronized (setmOperatorAlphaShort.addContentView) {
         StringBuilder result = new StringBuilder();
         // Length is count + lengthBias, and only a sum of exactly -1 means the length is stored
         // in the table at stringBase + index. With lengthBias 30, a count of 20 gives a length of
         // 50.
         int length = count + lengthBias;
         boolean useShort = length == -1;
         if (useShort) {
            if (byteKeys != null) {
               length = (byte) (byteKeys[stringBase + index] + lengthBias);
            } else {
               length = (short) (shortKeys[stringBase + index] + lengthBias);
            }
         }

         if (length > 0) {
            // The table is read backwards from here by the post-decrement below, and the +1 skips
            // the entry that held the length. For example, a length of 3 read from position p is
            // followed by characters from p+2 and then p+1.
            setmOperatorAlphaShort.IconCompatParcelizer = index + length - 2 + stringBase + (useShort ? 1 : 0);
            setmOperatorAlphaShort.write = key;
            setmOperatorAlphaShort.read = (char) (start + charBase);
            result.append(setmOperatorAlphaShort.read);
            setmOperatorAlphaShort.RemoteActionCompatParcelizer = setmOperatorAlphaShort.read;
            setmOperatorAlphaShort.access$001 = 1;
            while (setmOperatorAlphaShort.access$001 < length) {
               if (byteKeys != null) {
                  // Each further character is the previous one plus the table entry shifted by
                  // delta, narrowed to a byte and XORed with key. Because the sum runs on,
                  // changing one entry shifts every later character.
                  setmOperatorAlphaShort.read = (char) (setmOperatorAlphaShort.RemoteActionCompatParcelizer + ((byte) (byteKeys[setmOperatorAlphaShort.IconCompatParcelizer--] + delta) ^ setmOperatorAlphaShort.write));
               } else {
                  setmOperatorAlphaShort.read = (char) (setmOperatorAlphaShort.RemoteActionCompatParcelizer + ((short) (shortKeys[setmOperatorAlphaShort.IconCompatParcelizer--] + delta) ^ setmOperatorAlphaShort.write));
               }

               result.append(setmOperatorAlphaShort.read);
               setmOperatorAlphaShort.RemoteActionCompatParcelizer = setmOperatorAlphaShort.read;
               setmOperatorAlphaShort.access$001++;
            }
         }

         return result.toString();
      }
      } catch (ArrayIndexOutOfBoundsException e) {
         // the encoded data is not in the source: the text is empty
         return "";
      }
   }

   /**
    * Returns the hashCode inherited through super.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
