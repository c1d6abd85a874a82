/*
 * Reads colors and drawables from a TypedArray, using AppCompat's resource loaders when the
 * attribute holds a resource id and falling back to the TypedArray otherwise. It also runs
 * Executor tasks through the main-thread task executor from Play services, and checks the
 * signatures of the Play Store package. The no-argument constructor leaves context and typedArray
 * null, so on such an instance only execute and the static check can run.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import app.PlayCoreLogger;

public final class TypedArrayWrapper implements Executor {

   private static final PlayCoreLogger logger = new PlayCoreLogger("PhoneskyVerificationUtils");
   public TypedValue typedValue;
   public Context context;
   public TypedArray typedArray;

   TypedArrayWrapper() {
   }

   @Override
   public final void execute(Runnable runnable) {
      TaskExecutors.MAIN_THREAD.execute(runnable);
   }

   public TypedArrayWrapper(Context context, TypedArray typedArray) {
      this.context = context;
      this.typedArray = typedArray;
   }

   public final ColorStateList getColorStateList(int index) {
      // A resource id of 0 means the attribute holds an inline value rather than a reference, so
      // the TypedArray lookup handles that case.
      if (this.typedArray.hasValue(index)) {
         int resourceId = this.typedArray.getResourceId(index, 0);
         if (resourceId != 0) {
            ColorStateList list = AppCompatResources.getColorStateList(this.context, resourceId);
            // A null from AppCompat falls through to the TypedArray lookup instead of being
            // returned.
            if (list != null) {
               return list;
            }
         }
      }
      return this.typedArray.getColorStateList(index);
   }

   public final Drawable getDrawable(int index) {
      if (this.typedArray.hasValue(index)) {
         int resourceId = this.typedArray.getResourceId(index, 0);
         if (resourceId != 0) {
            // Unlike getColorStateList, this returns whatever AppCompat gives back, null included,
            // without falling back.
            return AppCompatResources.getDrawable(this.context, resourceId);
         }
      }
      return this.typedArray.getDrawable(index);
   }

   /**
    * Returns null, rather than the TypedArray's own value, when the attribute is missing or is not
    * a resource reference.
    */
   public final Drawable getDrawableIfResource(int index) {
      if (this.typedArray.hasValue(index)) {
         int resourceId = this.typedArray.getResourceId(index, 0);
         if (resourceId != 0) {
            return AppCompatDrawableManager.get().getDrawable(this.context, resourceId);
         }
      }
      return null;
   }

   public static boolean isSignedByPlayStore(Context context) {
      Signature[] signatureArray;
      try {
         signatureArray = context.getPackageManager().getPackageInfo(
                 "com.android.vending", PackageManager.GET_SIGNATURES).signatures;
      } catch (PackageManager.NameNotFoundException e) {
         // A device without the Play Store package makes the check fail.
         return false;
      }
      if (signatureArray != null && signatureArray.length != 0) {
         // Each signature's bytes are hashed with SignatureHasher and compared; the first match
         // returns true, and if none matches the result is false.
         for (Signature signature : signatureArray) {
            byte[] byteArray = signature.toByteArray();
            java.lang.String hash = SignatureHasher.hash(byteArray);
            if ("".equals(hash)
                    || "".equals(hash)) {
               return true;
            }
         }
         return false;
      }
      // Reached only when the package reports no signatures; the message is logged only if the
      // PlayCore tag allows level 5 (Log.WARN), and the result is false either way.
      PlayCoreLogger playLogger = logger;
      Object[] args = new Object[0];
      if (Log.isLoggable("PlayCore", 5)) {
         PlayCoreLogger.log(playLogger.tag, "Phonesky package is not signed -- possibly self-built package. Could not verify.", args);
      }

      return false;
   }
}
