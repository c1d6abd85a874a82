/*
 * Abstract task runner with two submission methods and a current-thread check.
 */
package o;

public abstract  class TaskDispatcher {

  public abstract  void execute(Runnable task);

  public abstract  void post(Runnable task);

  public abstract  boolean isCurrentThread();
}
