/*
 * Immutable snapshot of one install session: its id, status, error code, download progress, module
 * names, languages, resolution PendingIntent and split-file intents. Each getter returns the
 * stored reference, so the lists are shared with whoever built the object. equals compares against
 * any InstallSessionState through its accessors, and hashCode and toString cover the same nine
 * values.
 */
package app;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

final class InstallSessionStateImpl
  extends InstallSessionState
{
  private final int sessionId;
  private final int status;
  private final int errorCode;
  private final long bytesDownloaded;
  private final long totalBytesToDownload;
  /**
   * These two lists and both intent fields may be null, and equals, hashCode and toString each
   * handle null explicitly.
   */
  private final List<java.lang.String> moduleNamesNullable;
  private final List<java.lang.String> languagesNullable;
  private final PendingIntent resolutionIntent;
  private final List<Intent> splitFileIntents;
  
  /**
   * Stores the arguments without checks or copies, so bytesDownloaded above totalBytesToDownload
   * is accepted.
   */
  InstallSessionStateImpl(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, List<java.lang.String> moduleNamesNullable, List<java.lang.String> languagesNullable, PendingIntent resolutionIntent, List<Intent> splitFileIntents)
  {
    this.sessionId = sessionId;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.moduleNamesNullable = moduleNamesNullable;
    this.languagesNullable = languagesNullable;
    this.resolutionIntent = resolutionIntent;
    this.splitFileIntents = splitFileIntents;
  }
  
  @Override
  final List<java.lang.String> languagesNullable()
  {
    return this.languagesNullable;
  }
  
  @Override
  public final int errorCode()
  {
    return this.errorCode;
  }
  
  @Override
  final List<Intent> splitFileIntents()
  {
    return this.splitFileIntents;
  }
  
  @Deprecated
  @Override
  public final PendingIntent resolutionIntent()
  {
    return this.resolutionIntent;
  }
  
  @Override
  public final long totalBytesToDownload()
  {
    return this.totalBytesToDownload;
  }
  
  @Override
  public final int status()
  {
    return this.status;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    // Any InstallSessionState is accepted and read through its accessors, so an instance of
    // another subclass with the same values compares equal.
    if (other instanceof InstallSessionState)
    {
      InstallSessionState state = (InstallSessionState)other;
      // For each nullable field, null matches only null; otherwise List.equals compares elements
      // in order.
      if ((this.sessionId == state.sessionId()) && (this.status == state.status()) && (this.errorCode == state.errorCode()) && (this.bytesDownloaded == state.bytesDownloaded()) && (this.totalBytesToDownload == state.totalBytesToDownload())
        && (this.moduleNamesNullable != null ? this.moduleNamesNullable.equals(state.moduleNamesNullable()) : state.moduleNamesNullable() == null)
        && (this.languagesNullable != null ? this.languagesNullable.equals(state.languagesNullable()) : state.languagesNullable() == null)
        && (this.resolutionIntent != null ? this.resolutionIntent.equals(state.resolutionIntent()) : state.resolutionIntent() == null))
      {
        List<Intent> otherSplitFileIntents = state.splitFileIntents();
        if (this.splitFileIntents != null ? this.splitFileIntents.equals(otherSplitFileIntents) : otherSplitFileIntents == null) {
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Each long is folded to an int by XORing its high and low 32 bits; for example, 0x100000001
    // gives 1 ^ 1 = 0.
    long bytes = this.bytesDownloaded;
    long total = this.totalBytesToDownload;
    int bytesHash = (int)(bytes ^ bytes >>> 32);
    int totalHash = (int)(total ^ total >>> 32);
    // Null fields contribute 0 to the hash.
    int moduleNamesHash = this.moduleNamesNullable != null ? this.moduleNamesNullable.hashCode() : 0;
    int languagesHash = this.languagesNullable != null ? this.languagesNullable.hashCode() : 0;
    int resolutionIntentHash = this.resolutionIntent != null ? this.resolutionIntent.hashCode() : 0;
    int splitFileIntentsHash = this.splitFileIntents != null ? this.splitFileIntents.hashCode() : 0;
    // Fields are mixed in declaration order: multiply the running value by 1000003, then XOR in
    // the next hash. The seed is sessionId XOR 0xF4243 (1000003), and overflow simply wraps.
    return ((((((((this.sessionId ^ 0xF4243) * 1000003 ^ this.status) * 1000003 ^ this.errorCode) * 1000003 ^ bytesHash) * 1000003 ^ totalHash) * 1000003 ^ moduleNamesHash) * 1000003 ^ languagesHash) * 1000003 ^ resolutionIntentHash) * 1000003 ^ splitFileIntentsHash;
  }
  
  @Override
  public final int sessionId()
  {
    return this.sessionId;
  }
  
  @Override
  final List<java.lang.String> moduleNamesNullable()
  {
    return this.moduleNamesNullable;
  }
  
  @Override
  public final java.lang.String toString()
  {
    int id = this.sessionId;
    int currentStatus = this.status;
    int currentErrorCode = this.errorCode;
    long downloaded = this.bytesDownloaded;
    long total = this.totalBytesToDownload;
    // String.valueOf renders null fields as the text null instead of throwing.
    java.lang.String moduleNames = java.lang.String.valueOf(this.moduleNamesNullable);
    java.lang.String languages = java.lang.String.valueOf(this.languagesNullable);
    java.lang.String intent = java.lang.String.valueOf(this.resolutionIntent);
    java.lang.String fileIntents = java.lang.String.valueOf(this.splitFileIntents);
    // Pre-sizes the builder to 251 plus the four strings' lengths. This is only the initial
    // capacity, so an underestimate just makes StringBuilder grow.
    return new StringBuilder(java.lang.String.valueOf(moduleNames).length() + 251 + java.lang.String.valueOf(languages).length() + java.lang.String.valueOf(intent).length() + java.lang.String.valueOf(fileIntents).length())
      .append("SplitInstallSessionState{sessionId=").append(id).append(", status=").append(currentStatus)
      .append(", errorCode=").append(currentErrorCode).append(", bytesDownloaded=").append(downloaded)
      .append(", totalBytesToDownload=").append(total).append(", moduleNamesNullable=").append(moduleNames)
      .append(", languagesNullable=").append(languages).append(", resolutionIntent=").append(intent)
      .append(", splitFileIntents=").append(fileIntents).append("}").toString();
  }
  
  @Override
  public final long bytesDownloaded()
  {
    return this.bytesDownloaded;
  }
}
