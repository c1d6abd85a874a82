package app;

import android.view.View;
import o.ClickCallbacks;

public final class CallbacksClickHandler implements View.OnClickListener {
   private ClickCallbacks callbacks;

   public CallbacksClickHandler(ClickCallbacks callbacks) {
      this.callbacks = callbacks;
   }

   @Override
   public final void onClick(View view) {
      // Every click goes to the static handler with the stored callbacks. The view is ignored.
      ClickCallbacks.dispatchClick(this.callbacks);
   }
}
