/*
 * Provides a task that marks views through their tags. Each run stores a System.nanoTime reading
 * under the timestamp key on every view, then sets the cleared key to null on every view. A key of
 * -1 skips its step, and an empty view array does nothing.
 */
package o;

import android.view.View;

public final class TagSupport implements TagComponent {
   public static class TagUpdater implements Runnable, TaskScheduler.Task {
      public View[] views;
      public TagKeys slop;

      public TagUpdater(TagKeys slop, View[] views) {
         this.slop = slop;
         this.views = views;
      }

      @Override
      public void run() {
         TagKeys keys = this.slop;
         View[] targets = this.views;
         // Both keys are read from the TagKeys object each time run executes, not copied when the
         // task is built.
         int timestampKey = keys.timestampKey;
         int index = 0;
         int count;
         int length;
         View view;
         if (timestampKey != -1) {
            length = targets.length;

            while (index < length) {
               view = targets[index];
               // Each view gets its own nanoTime reading, so views later in the array carry equal
               // or later stamps.
               Long now = System.nanoTime();
               view.setTag(keys.timestampKey, now);
               ++index;
            }
         }

         if (keys.clearedKey != -1) {
            count = targets.length;

            // This loop reuses length as its index and count as its bound.
            for (length = 0; length < count; ++length) {
               targets[length].setTag(keys.clearedKey, (Object)null);
            }
         }

      }

      private TagUpdater() {
      }

   }
}
