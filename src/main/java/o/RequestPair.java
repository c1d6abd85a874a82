/*
 * Coordinates two requests as a primary and a fallback, with every status change guarded by one
 * lock object. begin starts only the first request. When the first reports failure,
 * onRequestFailed starts the second, and a failure of the second is passed up to the parent. The
 * stored status of each child feeds isRunning, isComplete and isCleared. The can* checks let only
 * the first child, or the second once the first has failed, set images or send notices, and they
 * also need the parent's approval. first and second must be assigned before begin, clear or pause
 * is called.
 */
package o;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

import static com.bumptech.glide.request.RequestCoordinator.RequestState.CLEARED;
import static com.bumptech.glide.request.RequestCoordinator.RequestState.FAILED;
import static com.bumptech.glide.request.RequestCoordinator.RequestState.PAUSED;
import static com.bumptech.glide.request.RequestCoordinator.RequestState.RUNNING;
import static com.bumptech.glide.request.RequestCoordinator.RequestState.SUCCESS;

/**
 * A {@link Coordinator} that runs the second of two {@link Request}s when the
 * first one fails.
 */
public final class RequestPair
  implements RequestCoordinator, Request
{
  /**
   * The monitor taken by every status read and write here. It is supplied by the caller rather
   * than created, so several coordinators can share it.
   */
  private final Object lock;

  /**
   * May be null when this pair is the root, and each use checks for that.
   */
  private final RequestCoordinator parent;

  /** The first of the two {@link Request}es to run. */
  public volatile Request first;

  /** The second of the two {@link Request}es, run when the first fails. */
  public volatile Request second;

  /**
   * The last known state of each child is kept here rather than asked of the children, and it
   * decides isRunning, isComplete and matchesRequest.
   */
  private RequestState firstStatus = CLEARED;

  private RequestState secondStatus = CLEARED;

  public RequestPair(final Object lock, final RequestCoordinator parent)
  {
    this.lock = lock;
    this.parent = parent;
  }

  @Override
  public final void begin()
  {
    synchronized (this.lock)
    {
      // A repeat begin while the first child is running does not start it again.
      if (this.firstStatus != RUNNING)
      {
        this.firstStatus = RUNNING;
        this.first.begin();
      }
    }
  }

  @Override
  public final void clear()
  {
    synchronized (this.lock)
    {
      this.firstStatus = CLEARED;
      this.first.clear();
      // The second child needs clearing only if it was moved out of CLEARED, which happens only
      // after it was started as the fallback.
      if (this.secondStatus != CLEARED)
      {
        this.secondStatus = CLEARED;
        this.second.clear();
      }
    }
  }

  @Override
  public final void pause()
  {
    synchronized (this.lock)
    {
      if (this.firstStatus == RUNNING)
      {
        this.firstStatus = PAUSED;
        this.first.pause();
      }
      if (this.secondStatus == RUNNING)
      {
        this.secondStatus = PAUSED;
        this.second.pause();
      }
    }
  }

  @Override
  public final boolean isRunning()
  {
    synchronized (this.lock)
    {
      return this.firstStatus == RUNNING ||
             this.secondStatus == RUNNING;
    }
  }

  @Override
  public final boolean isComplete()
  {
    synchronized (this.lock)
    {
      // Either child succeeding counts as complete, since the fallback's result stands in for the
      // first one's.
      return this.firstStatus == SUCCESS ||
          this.secondStatus == SUCCESS;
    }
  }

  @Override
  public final boolean isCleared()
  {
    synchronized (this.lock)
    {
      return this.firstStatus == CLEARED &&
             this.secondStatus == CLEARED;
    }
  }

  @Override
  public final boolean isEquivalentTo(final Request other)
  {
    // Two pairs are equivalent only if their children match pairwise in the same order.
    return (other instanceof RequestPair) &&
           this.first.isEquivalentTo(((RequestPair) other).first) &&
           this.second.isEquivalentTo(((RequestPair) other).second);
  }

  @Override
  public final boolean canSetImage(final Request request)
  {
    synchronized (this.lock)
    {
      // The parent, when present, is asked first, about this pair as a whole rather than the
      // child.
      return (this.parent == null || this.parent.canSetImage(this)) &&
             this.matchesRequest(request);
    }
  }

  @Override
  public final boolean canNotifyStatusChanged(final Request request)
  {
    synchronized (this.lock)
    {
      return (this.parent == null || this.parent.canNotifyStatusChanged(this)) &&
             this.matchesRequest(request);
    }
  }

  @Override
  public final boolean canNotifyCleared(final Request request)
  {
    synchronized (this.lock)
    {
      return (this.parent == null || this.parent.canNotifyCleared(this)) &&
              this.matchesRequest(request);
    }
  }

  /**
   * Returns true if the request is the first contained {@link Request}, or the
   * second one once the first has failed.
   *
   * @param request The request to test
   * @return True if the request is the currently relevant contained request.
   */
  private boolean matchesRequest(final Request request)
  {
    // Runs only with the lock held by the can* callers. A result from the second child counts only
    // after firstStatus became FAILED.
    return request.equals(this.first) || (this.firstStatus == FAILED && request.equals(this.second));
  }

  @Override
  public final boolean isAnyResourceSet()
  {
    synchronized (this.lock)
    {
      return this.first.isAnyResourceSet() ||
             this.second.isAnyResourceSet();
    }
  }

  @Override
  public final void onRequestSuccess(final Request request)
  {
    synchronized (this.lock)
    {
      if (request.equals(this.first))
      {
        this.firstStatus = SUCCESS;
      } else
      {
        if (request.equals(this.second))
        {
          this.secondStatus = SUCCESS;
        }
      }
      if (this.parent != null)
      {
        // The parent hears of success from either child, with this pair passed instead of the
        // child.
        this.parent.onRequestSuccess(this);
      }
    }
  }

  @Override
  public final void onRequestFailed(final Request request)
  {
    synchronized (this.lock)
    {
      // Any request other than second is treated as the first one failing. The parent hears of
      // failure only when the fallback also fails.
      if (request.equals(this.second))
      {
        this.secondStatus = FAILED;
        if (this.parent != null)
        {
          this.parent.onRequestFailed(this);
        }
        return;
      }
      this.firstStatus = FAILED;
      // Starts the fallback once, so a repeated failure notice for the first child does not
      // restart a running second child.
      if (this.secondStatus != RUNNING)
      {
        this.secondStatus = RUNNING;
        this.second.begin();
      }
    }
  }

  @Override
  public final RequestCoordinator getRoot()
  {
    synchronized (this.lock)
    {
      // Walks up the parent chain, and a pair without a parent is its own root.
      return this.parent != null ? this.parent.getRoot() : this;
    }
  }

}
