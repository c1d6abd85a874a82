package o;

/**
 * The EMV plug-in's last error.
 */
public enum ErrorCode {
  MP3ERROR_NONE
}
