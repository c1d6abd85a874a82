/*
 * Runnable holding an install session state together with a replacement status and error code.
 * Running it builds an updated state and hands it to the receiver.
 */
package app;

public final class SessionStateUpdateTask
  implements Runnable
{
  private SessionStateDispatcher receiver;
  private InstallSessionState sessionState;
  private int status;
  private int errorCode;
  
  public SessionStateUpdateTask(SessionStateDispatcher receiver, InstallSessionState sessionState, int status, int errorCode)
  {
    this.receiver = receiver;
    this.sessionState = sessionState;
    this.status = status;
    this.errorCode = errorCode;
  }
  
  // Dispatches a copy of the session state with the new status and error code.
  @Override
  public final void run()
  {
    StateDispatcher dispatcher = this.receiver;
    InstallSessionState state = this.sessionState;
    int newStatus = this.status;
    int newErrorCode = this.errorCode;
    // The session's other values are read from the original when run executes, and the lists and
    // intents are passed by reference, so both states share them.
    dispatcher.dispatch(new InstallSessionStateImpl(state.sessionId(), newStatus, newErrorCode, state.bytesDownloaded(), state.totalBytesToDownload(), state.moduleNamesNullable(), state.languagesNullable(), state.resolutionIntent(), state.splitFileIntents()));
  }
}
