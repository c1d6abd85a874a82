/*
 * Handles the exit dialog's buttons for an ExitActivity: button 0 either closes at once or shows a
 * second dialog, and any other index closes with all three flags false.
 */
package o;

import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class ExitDialogListener implements DialogBuilder.OnClick {
   private ExitActivity activity;

   @Override
   public final void onClick(final int which) {
      Boolean no = Boolean.FALSE;
      if (which == 0) {
         // Only an exitMode equal to 1.0 closes directly, with the first flag true; any other
         // value falls through and shows the second dialog.
         if (Checks.areEqual(this.activity.exitMode, Double.valueOf(1.0D))) {
            this.activity.close(Boolean.TRUE, no, no);
            return;
         }

         char[] chars = {};
         long uptimeMillis = SystemClock.uptimeMillis();
         float scrollFriction = ViewConfiguration.getScrollFriction();
         Checks.check(true, ExitActivity.decode(chars,
               1 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)),
               (char) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 29134),
               new char[]{}, new char[]{}).intern(),
               "printRefundTicketPerItem");
         (new DialogBuilder(new ExitActivityCallback(this.activity))).show(this.activity.getLastCustomNonConfigurationInstance(), this.activity.getAppResources().getString(2131822090), this.activity.getAppResources().getString(2131820885), this.activity.getAppResources().getString(2131822555), this.activity.getAppResources().getString(2131821647), null, 0, 1, -1, Boolean.FALSE);
         return;
      }

      // Every index other than 0 lands here, negative ones included.
      this.activity.close(no, no, no);
   }

   public ExitDialogListener(ExitActivity activity) {
      this.activity = activity;
   }
}
