/*
 * Callback pair: onSuccess takes a possibly null result, and onFailure takes the error.
 */
package o;

import javax.annotation.Nullable;

public abstract interface ResultCallback<V> {
	public void onSuccess(@Nullable V result);

	public void onFailure(Throwable error);
}
