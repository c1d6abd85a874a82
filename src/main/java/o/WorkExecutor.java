package o;

import java.util.concurrent.Executor;

/** The executor that work is submitted to. */
public interface WorkExecutor extends Executor {
}
