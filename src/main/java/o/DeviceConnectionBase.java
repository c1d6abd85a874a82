/*
 * Base class for a device connection served by a reader thread and a writer thread. The monitor on
 * this object guards the integer state and both thread fields. Each change of state is posted to
 * the handler as message 1 with the new state in arg1. A failure or a lost connection posts
 * message 5 with a "toast" text and then resets.
 */
package o;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public abstract class DeviceConnectionBase {
   protected static final boolean DEBUG = false;
   protected final Handler handler;
   protected DeviceConnectionBase.ReaderThread readerThread;
   private int state = 0;
   protected DeviceConnectionBase.WriterThread writerThread;

   DeviceConnectionBase(Handler handler) {
      this.handler = handler;
   }

   public final int getState() {
      int state;
      synchronized (this) {
         state = this.state;
      }
      return state;
   }

   /**
    * Cancels the writer before the reader and clears both fields. The state then returns to 0,
    * which posts a message only if the state was not already 0.
    */
   final void reset() {
      synchronized (this) {
         if (this.writerThread != null) {
            this.writerThread.cancel();
            this.writerThread = null;
         }

         if (this.readerThread != null) {
            this.readerThread.cancel();
            this.readerThread = null;
         }

         this.setState(0);
      }
   }

   final void sendBytes(byte[] bytes) {
      synchronized (this) {
         // Bytes are dropped silently unless the state is 2. The write goes through readerThread,
         // so readerThread must be set whenever the state is 2.
         if (this.state == 2) {
            this.readerThread.writeBytes(bytes);
         }
      }
   }

   protected final void setState(int state) {
      synchronized (this) {
         // Setting the current value again sends nothing. arg2 of the message is always -1.
         if (this.state != state) {
            this.state = state;
            this.handler.obtainMessage(1, state, -1).sendToTarget();
         }
      }
   }

   /**
    * The message is sent before reset, so the handler sees the toast before the state-0 message.
    */
   protected final void connectionFailed() {
      Message message = this.handler.obtainMessage(5);
      Bundle bundle = new Bundle();
      bundle.putString("toast", "Unable to connect device");
      message.setData(bundle);
      this.handler.sendMessage(message);
      this.reset();
   }

   protected final void connectionLost() {
      Message message = this.handler.obtainMessage(5);
      Bundle bundle = new Bundle();
      bundle.putString("toast", "Device connection was lost");
      message.setData(bundle);
      this.handler.sendMessage(message);
      this.reset();
   }

   abstract class ReaderThread extends Thread {

      abstract void cancel();

      abstract void writeBytes(byte[] bytes);
   }

   abstract class WriterThread extends Thread {

      abstract void cancel();
   }
}
