/*
 * Creates one reader connection through the ReaderFactory singleton at construction and exposes
 * it.
 */
package o;

import android.content.Context;

public final class UartCommHolder {

 public final ReaderConnection reader;
 public UartCommHolder(Context context) {
  reader = ReaderFactory.getInstance(context).createConnection();
 }
}
