package o;

/** A mail folder as o.ImapFolder builds on it: its store, its name, open state and message-changed listener. */
public abstract class BaseFolder {
   /** Tells of a message whose attributes changed. */
   public interface ChangeListener {
      void onMessageChanged(int type, BaseMessage message);
   }

   protected Object store;
   private ChangeListener changeListener;

   public abstract java.lang.String getName();

   public abstract void close(boolean force);

   public abstract boolean isActive();

   public void setChangeListener(ChangeListener listener) {
      this.changeListener = listener;
   }

   protected void notifyMessageChanged(int type, BaseMessage message) {
      ChangeListener listener = this.changeListener;
      if (listener != null) {
         listener.onMessageChanged(type, message);
      }
   }
}
