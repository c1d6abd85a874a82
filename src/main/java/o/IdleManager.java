package o;

import java.nio.channels.Selector;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Watches idle folders on one selector; folders queued here get their IDLE aborted on its thread. */
public final class IdleManager {
   final Queue<ImapFolder> pendingFolders = new ConcurrentLinkedQueue<>();
   final Selector selector;

   public IdleManager(Selector selector) {
      this.selector = selector;
   }
}
