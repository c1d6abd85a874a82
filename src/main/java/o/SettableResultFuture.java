/*
 * Future completed from outside through the public set and setException methods. Instances come
 * only from create, because the constructor is private.
 */
package o;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class SettableResultFuture<V> extends AbstractResolvableFuture<V> {
  
  private SettableResultFuture() {}
  
  public static <V> SettableResultFuture<V> create() {
    return new SettableResultFuture<>();
  }
  
  @Override
  public final boolean set(V value) {
    return super.set(value);
  }
  
  @Override
  public final boolean setException(Throwable error)
  {
    return super.setException(error);
  }
}
