/*
 * Delivers the outcome of a finished future to a callback: it reads the future's result and calls
 * onSuccess, or calls onFailure with the cause of an ExecutionException or with any runtime
 * exception or error. It runs as a listener once the future completes.
 */
package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackRunner implements Runnable {
   private ResultCallback callback;
   private ObservableFuture future;

   public FutureCallbackRunner(ObservableFuture future, ResultCallback callback) {
      this.future = future;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Object result;
      try {
         Future done = this.future;
         // Running before completion throws IllegalStateException, which the RuntimeException
         // handler below catches and passes to onFailure instead of letting it escape.
         if (!done.isDone()) {
            Object[] args = new Object[]{done};
            throw new IllegalStateException(Helpers.Text.format("Future was expected to be done: %s", args));
         }

         result = Helpers.Results.getResult(done);
      } catch (ExecutionException e) {
         this.callback.onFailure(e.getCause());
         return;
      } catch (RuntimeException e) {
         this.callback.onFailure(e);
         return;
      } catch (Error e) {
         this.callback.onFailure(e);
         return;
      }

      // onSuccess sits outside the try, so an exception it throws propagates to the caller and is
      // not reported through onFailure.
      this.callback.onSuccess(result);
   }
}
