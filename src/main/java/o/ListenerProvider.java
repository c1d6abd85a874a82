/*
 * Supplies CipherResult values by passing the stored listener and context to ListenerFactory.build
 * on each get, and holds two shared executors.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ListenerProvider implements ParamProvider<CipherResult> {
   /**
    * Posting through a main-looper Handler runs each task later on the main thread, even when
    * execute is called from the main thread.
    */
   public static final Executor MAIN_EXECUTOR = new ListenerProvider.MainThreadExecutor();
   static final Executor SIMPLE_EXECUTOR = new DirectExecutor();
   public final ListenerFactory listener;
   public final Context context;

   static final class MainThreadExecutor implements Executor {
      private final Handler handler = new Handler(Looper.getMainLooper());

      public MainThreadExecutor() {
      }

      @Override
      public final void execute(Runnable runnable) {
         this.handler.post(runnable);
      }
   }

   public ListenerProvider(ListenerFactory listener, Context context) {
      this.listener = listener;
      this.context = context;
   }

   @Override
   public final CipherResult get(Object param) {
      // The param argument is ignored; the result depends only on the listener and context given
      // to the constructor.
      return ListenerFactory.build(this.listener, this.context);
   }
}
