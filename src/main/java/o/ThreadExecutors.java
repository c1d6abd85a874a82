package o;

import java.util.concurrent.Executor;

public final class ThreadExecutors
{

  private static final Executor MAIN_THREAD = new Executor()
  {
    @Override
    public final void execute(final Runnable command)
    {
      // The task runs later on the main thread, not on the caller.
      MainThreadHandler.post(command);
    }
  };

  private static final Executor DIRECT = new Executor() {
    @Override
    public final void execute(final Runnable command) {
      // Runs at once on the caller; any exception reaches the caller.
      command.run();
    }
  };

  /** Return an {@link Executor} that posts tasks through {@link MainThreadHandler}. */
  public static Executor mainThread()
  {
    return MAIN_THREAD;
  }

  /** Return an {@link Executor} that runs tasks on the calling thread. */
  public static Executor direct()
  {
    return DIRECT;
  }

}
