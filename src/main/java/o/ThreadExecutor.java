package o;

import java.util.concurrent.Executor;

// Runs every task on a new thread
final class ThreadExecutor implements Executor
{
    @Override
    public void execute(Runnable r)
    {
        new Thread(r).start();
    }
}
