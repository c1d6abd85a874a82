/*
 * An exception that carries an integer value, returned by getRead, along with its message.
 */
package o;

import android.content.Intent;

public final class CheckString extends ConfigException {
   private final int read;

   public CheckString(int read, String message, Intent intent) {
      super(message);
      this.read = read;
   }

   public final int getRead() {
      return this.read;
   }
}
