package o;

/** A folder's protocol connection; an IDLE command on it can be aborted. */
public class ProtocolConnection {
   private volatile boolean idling;

   public void startIdle() {
      this.idling = true;
   }

   public boolean isIdling() {
      return this.idling;
   }

   /** Ends a running IDLE command. */
   public void abortIdle() {
      this.idling = false;
   }
}
