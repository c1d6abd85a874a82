package o;

/** Takes the untagged responses a connection reads. */
public interface ResponseHandler {
   void handleResponse(ImapResponse response);
}
