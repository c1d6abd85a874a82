/*
 * Maps camera lifecycle states to a preview stream state posted to a MutableValue. An opening
 * state posts IDLE and builds a future chain that waits for the first frame and then posts
 * STREAMING. A closing or releasing state posts IDLE and cancels that chain. The chain's final
 * callback shares the pendingFuture field and clears it when the chain ends.
 */
package app;

import androidx.camera.view.PreviewView;
import java.util.ArrayList;
import o.CameraExecutors;
import o.FutureAdapter;
import o.MutableValue;
import o.PendingResult;
import o.StateObservable;
import o.ViewStubCompat;

public final class CameraStreamStateObserver implements StateObservable.IconCompatParcelizer {
   public final PreviewRenderer converter;
   /**
    * Holds the running frame-wait chain. It is cleared here on cancel or by the chain's final
    * callback, which is why it is public.
    */
   public PendingResult<Void> pendingFuture;
   /**
    * Set when a wait starts and reset only by a closing or releasing state, so repeated opening
    * states start one wait.
    */
   private boolean isSubscribed;
   private final InternalCameraHandle source;
   private final MutableValue<PreviewView.StreamState> stateHolder;
   /**
    * Last posted state, guarded by this object's lock.
    */
   private PreviewView.StreamState currentState;

   public CameraStreamStateObserver(
      InternalCameraHandle source,
      MutableValue<PreviewView.StreamState> stateHolder,
      PreviewRenderer converter
   ) {
      this.isSubscribed = false;
      this.source = source;
      this.stateHolder = stateHolder;
      this.converter = converter;
      synchronized (this) {
         // Seeds the comparison in setState with whatever the holder already contains.
         this.currentState = stateHolder.getValue();
      }
   }

   @Override
   public final void onCleared() {
      // A cancelled wait must not later post STREAMING after the observer is cleared.
      if (this.pendingFuture != null) {
         this.pendingFuture.cancel(false);
         this.pendingFuture = null;
      }

      this.setState(PreviewView.StreamState.IDLE);
   }

   @Override
   public final void onNewData(Object value) {
      ViewStubCompat.IconCompatParcelizer state = (ViewStubCompat.IconCompatParcelizer) value;
      // Any other state outside the three opening states falls through and changes nothing.
      if (state != ViewStubCompat.IconCompatParcelizer.CLOSING
         && state != ViewStubCompat.IconCompatParcelizer.CLOSED
         && state != ViewStubCompat.IconCompatParcelizer.RELEASING
         && state != ViewStubCompat.IconCompatParcelizer.RELEASED) {
         // Example: PENDING_OPEN, then OPENING, then OPEN starts only one wait, because the first
         // of them sets isSubscribed.
         if ((
               state == ViewStubCompat.IconCompatParcelizer.OPENING
                  || state == ViewStubCompat.IconCompatParcelizer.OPEN
                  || state == ViewStubCompat.IconCompatParcelizer.PENDING_OPEN
            )
            && !this.isSubscribed) {
            // Waits for the first frame after the camera opens, then reports streaming.
            InternalCameraHandle camera = this.source;
            this.setState(PreviewView.StreamState.IDLE);
            // The resolver and the final callback receive this same list.
            ArrayList callbacks = new ArrayList<>();
            PendingResult future = FutureAdapter.create(new FrameWaitFunction.Resolver(this, camera, callbacks));
            ChainedFuture chain = (ChainedFuture) FutureUtils.transform(
               (ChainedFuture) FutureUtils.transformAsync(
                  new ChainedFuture(future), new FrameWaitFunction(this), CameraExecutors.directExecutor()
               ),
               new MarkStreamingFunction(this),
               CameraExecutors.directExecutor()
            );
            // Assigned before addCallback. If the callback runs during addCallback, it clears this
            // field, and reversing the order would overwrite that clear.
            this.pendingFuture = chain;
            FutureUtils.addCallback(
               chain, new CameraStreamStateObserver$3(this, callbacks, camera), CameraExecutors.directExecutor()
            );
            this.isSubscribed = true;
            return;
         }
      } else {
         this.setState(PreviewView.StreamState.IDLE);
         // Cancels only when a wait was started. Resetting the flag lets the next opening state
         // start a fresh wait.
         if (this.isSubscribed) {
            this.isSubscribed = false;
            if (this.pendingFuture != null) {
               // Passing false cancels without interrupting a running stage.
               this.pendingFuture.cancel(false);
               this.pendingFuture = null;
            }
         }
      }
   }

   /**
    * Returns Void so it can serve as the result of a transform stage.
    */
   public final Void markStreaming() {
      this.setState(PreviewView.StreamState.STREAMING);
      return null;
   }

   public final void setState(PreviewView.StreamState state) {
      synchronized (this) {
         // Example: setting IDLE while already IDLE returns here and posts nothing.
         if (this.currentState.equals(state)) {
            return;
         }

         this.currentState = state;
      }

      // Posted outside the synchronized block, so the lock is not held during the post.
      this.stateHolder.postValue(state);
   }
}
