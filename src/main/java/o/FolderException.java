package o;

/** A folder operation failed. */
public final class FolderException extends Exception {
   public FolderException(java.lang.String message, Throwable cause) {
      super(message, cause);
   }
}
