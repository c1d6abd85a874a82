/*
 * Runnable that handles a failed Google Play services connection result for its ResolutionHost,
 * and does nothing once the owner is inactive. It tries the options in order. First it launches
 * the result's own resolution through GoogleApiActivity with request code 1. Next, if an error
 * resolution is found for the code, it shows it with request code 2. For error code 18 it
 * registers an update callback tied to an error dialog. Otherwise it hands the failure back to the
 * owner.
 */
package o;

import android.app.Dialog;

final class PrintoutRequestTask implements Runnable {
   final ResolutionHost owner;
   private final ResultRecord transactions;

   PrintoutRequestTask(ResolutionHost owner, ResultRecord transactions) {
      this.owner = owner;
      this.transactions = transactions;
   }

   @Override
   public final void run() {
      // Checked when the task runs, not when it is posted, so a result that arrives after the
      // owner stops being active is dropped.
      if (this.owner.active) {
         com.google.android.gms.common.ConnectionResult result = this.transactions.getResult();
         if (result.hasResolution()) {
            this.owner.callbackHost.launch(com.google.android.gms.common.api.GoogleApiActivity.zaa(this.owner.getHostContext(), ((Checks.Nulls) null).requirePresent(result.getResolution()), this.transactions.write(), false), 1);
         } else if (this.owner.read.findResolution(this.owner.getHostContext(), result.getErrorCode(), null) != null) {
            this.owner.read.showResolution(this.owner.getHostContext(), this.owner.callbackHost, result.getErrorCode(), 2, this.owner);
         } else if (result.getErrorCode() == 18) {
            // The dialog is passed to UpdateDialogCallback, which also receives this task.
            Dialog dialog = ErrorDialogs.write(this.owner.getHostContext(), this.owner);
            this.owner.read.registerUpdateCallback(this.owner.getHostContext().getApplicationContext(), new UpdateDialogCallback(this, dialog));
         } else {
            // Reached when the result has no resolution, no resolution is found for the code, and
            // the code is not 18.
            this.owner.handleFailure(result, this.transactions.write());
         }
      }
   }
}
