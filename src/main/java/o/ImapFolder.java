/*
 * Tracks the state of one IMAP folder and applies untagged server responses to it. handleResponse
 * forwards some response kinds to the store, then updates the message count, the message cache, a
 * UID index, mod-sequences and the recent count from EXISTS, EXPUNGE, VANISHED, FETCH and RECENT
 * data. waitIfIdle blocks on the lock object until idleState returns to 0, first asking an
 * IdleManager or the connection to abort IDLE. Both close methods take the folder monitor and then
 * the lock, and reject closing a folder twice.
 */
package o;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;

public final class ImapFolder extends BaseFolder implements ResponseHandler {
   protected volatile ProtocolConnection info;
   protected MessageCache mailbox;
   /**
    * Monitor guarding the closed flag and the wait in waitIfIdle; where both are taken, this
    * monitor comes first and lock second.
    */
   protected Object lock;
   /**
    * Message count from the server's view, raised by EXISTS and lowered by EXPUNGE and VANISHED;
    * it sets the bounds those handlers check.
    */
   private int messageCount;
   private volatile boolean readOnly;
   private volatile java.lang.String folderName;
   private boolean closed;
   private IdleManager idleManager;
   /**
    * Raised with messageCount on EXISTS but never lowered by expunges, so it counts every message
    * seen since it was set.
    */
   private volatile int totalCount;
   /**
    * Taken from a HIGHESTMODSEQ response code in handleResponse.
    */
   private volatile long highestModSeq;
   private volatile int recentCount;
   /**
    * 0 means not idle; 1 makes waitIfIdle request an abort; waitIfIdle sets 2 after aborting
    * directly on the connection, and any non-zero value keeps waitIfIdle waiting.
    */
   private int idleState;
   private LogHelper logger;
   /**
    * Stays null until the first FETCH that carries a new UID; getMessages treats null as an empty
    * index.
    */
   private Hashtable<Long, FolderMessage> messagesByUid;

   @Override
   public final java.lang.String getName() {
      return this.folderName;
   }

   public final FolderMessage newMessage(int number) {
      return new FolderMessage(this, number);
   }

   @Override
   public final void close(boolean force) {
      synchronized(this) {
         this.markClosed();
      }
   }

   public final void closeFolder() {
      synchronized(this) {
         this.markClosed();
      }
   }

   // Fails if the folder is already closed, otherwise flags it as closed.
   private void markClosed() {
      synchronized(this.lock) {
         if (this.closed) {
            throw new IllegalStateException("This operation is not allowed on a closed folder");
         } else {
            this.closed = true;
         }
      }
   }

   @Override
   public final boolean isActive() {
      synchronized(this) {
         synchronized(this.lock) {
         }
      }
      return false;
   }

   // Resolves UIDs to known messages; unknown UIDs get expunged placeholder messages.
   private BaseMessage[] getMessages(long[] uids) {
      FolderMessage[] messages = new FolderMessage[uids.length];

      for(int index = 0; index < uids.length; ++index) {
         FolderMessage message = null;
         Dictionary byUid = this.messagesByUid;
         if (byUid != null) {
            message = (FolderMessage)byUid.get(uids[index]);
         }

         if (message == null) {
            // Placeholders get number -1 and the requested UID, so the VANISHED handler, which
            // expunges only positive numbers, skips them.
            message = new FolderMessage(this, -1);
            message.uid = uids[index];
            message.setExpunged(true);
         }

         messages[index] = message;
      }

      return messages;
   }

   final void waitIfIdle() throws FolderException {
      // The state is checked again after every wake-up, because a notify can arrive while the
      // folder is still idle.
      while(true) {
         int state = this.idleState;
         if (state == 0) {
            return;
         }

         LogHelper helper;
         Level level;
         boolean loggable;
         if (state == 1) {
            IdleManager manager = this.idleManager;
            if (manager != null) {
               this.logger.log(Level.FINEST, "waitIfIdle: request IdleManager to abort");
               // The folder is queued with the manager and its selector is woken so the manager
               // thread performs the abort.
               manager.pendingFolders.add(this);
               manager.selector.wakeup();
            } else {
               this.logger.log(Level.FINEST, "waitIfIdle: abort IDLE");
               this.info.abortIdle();
               // Moving to 2 makes the next pass only log and wait, so the abort is not sent a
               // second time.
               this.idleState = 2;
            }
         } else {
            this.logger.logParam(Level.FINEST, "waitIfIdle: idleState {0}", Integer.valueOf(this.idleState));
         }

         try {
            helper = this.logger;
            level = Level.FINEST;
            if (helper.debug || helper.logger.isLoggable(level)) {
               helper = this.logger;
               level = Level.FINEST;
               java.lang.String message = "waitIfIdle: wait to be not idle: ".concat(java.lang.String.valueOf(Thread.currentThread()));
               helper.log(level, message);
            }

            // wait releases lock until another thread notifies it; the caller must already hold
            // lock, or wait throws IllegalMonitorStateException.
            this.lock.wait();
            helper = this.logger;
            level = Level.FINEST;
            if (!helper.debug && !helper.logger.isLoggable(level)) {
               loggable = false;
            } else {
               loggable = true;
            }

            if (loggable) {
               int current = this.idleState;
               helper = this.logger;
               Level doneLevel = Level.FINEST;
               java.lang.String prefix = "waitIfIdle: wait done, idleState ".concat(java.lang.String.valueOf(current));
               java.lang.String thread = java.lang.String.valueOf(Thread.currentThread());
               int prefixLength = prefix.length();
               StringBuilder builder = new StringBuilder(prefixLength + 2 + thread.length());
               builder.append(prefix);
               builder.append(": ");
               builder.append(thread);
               java.lang.String message = builder.toString();
               helper.log(doneLevel, message);
            }
         } catch (InterruptedException e) {
            // The interrupt flag is restored before the interruption is reported as a
            // FolderException.
            Thread.currentThread().interrupt();
            throw new FolderException("Interrupted waitIfIdle", e);
         }
      }
   }

   @Override
   public final void handleResponse(ImapResponse response) {
      boolean isKindFour;
      // Bits 2 to 4 of type, mask 28, select the response kind; kinds 4, 8, 12 and 16 go to the
      // store, and kind 16 gets no further handling.
      if ((response.type & 28) == 4) {
         isKindFour = true;
      } else {
         isKindFour = false;
      }

      if (isKindFour || (response.type & 28) == 8 || (response.type & 28) == 12 || (response.type & 28) == 16) {
         ((StoreResponseListener)this.store).onResponse(response);
      }

      if ((response.type & 28) == 16) {
         return;
      }

      if ((response.type & 28) == 4) {
         response.skipSpaces();
         // Only when the next byte is 91 is the following atom compared with HIGHESTMODSEQ; reset
         // runs whether or not it matched.
         if (response.readByte() == 91) {
            java.lang.String atom = response.readAtom();
            if (atom.equalsIgnoreCase("HIGHESTMODSEQ")) {
               this.highestModSeq = response.readLong();
            }
         }

         response.reset();
      } else if ((response.type & 3) == 3) {
         if (response instanceof KeyedResponse) {
            KeyedResponse keyed = (KeyedResponse)response;
            java.lang.String key = keyed.key;
            boolean exists;
            if (key != null && key.equalsIgnoreCase("EXISTS")) {
               exists = true;
            } else {
               exists = false;
            }

            if (exists) {
               int number = keyed.number;
               int count = this.messageCount;
               // A count not above the known one adds nothing. Example: known 10, EXISTS 13 gives
               // added 3 and first new number 11; the cache grows by 3, and messageCount and
               // totalCount both become 3 higher.
               if (number <= count) {
                  return;
               }

               int added = number - count;
               MessageCache cache = this.mailbox;
               int firstNumber = count + 1;
               LogHelper cacheLogger = cache.logger;
               boolean loggable;
               if (!cacheLogger.debug && !cacheLogger.logger.isLoggable(Level.FINE)) {
                  loggable = false;
               } else {
                  loggable = true;
               }

               if (loggable) {
                  cacheLogger = cache.logger;
                  java.lang.String message = "add ".concat(java.lang.String.valueOf(added)).concat(" messages");
                  cacheLogger.log(Level.FINE, message);
               }

               cache.addMessages(cache.size + added, firstNumber);
               this.messageCount += added;
               this.totalCount += added;
               return;
            }

            key = keyed.key;
            boolean matched;
            if (key != null && key.equalsIgnoreCase("EXPUNGE")) {
               matched = true;
            } else {
               matched = false;
            }

            if (matched) {
               int number = keyed.number;
               int count = this.messageCount;
               // An EXPUNGE beyond the known count is dropped without touching the cache;
               // otherwise the cache removes that number and the count drops by one.
               if (number > count) {
                  return;
               }

               this.mailbox.expunge(number);
               --this.messageCount;
               return;
            }

            key = keyed.key;
            if (key != null && key.equalsIgnoreCase("VANISHED")) {
               matched = true;
            } else {
               matched = false;
            }

            if (matched) {
               // A VANISHED response with a modifier is consumed without changing any state.
               if (keyed.readModifier() == null) {
                  UidRange[] ranges = UidRange.parse(keyed.readAtom());
                  // The count drops by every UID in the ranges, while the cache loses only
                  // messages that getMessages resolved to a positive number.
                  this.messageCount -= UidRange.count(ranges);
                  BaseMessage[] messages = this.getMessages(UidRange.toArray(ranges));
                  int index = 0;

                  for(int length = messages.length; index < length; ++index) {
                     BaseMessage message = messages[index];
                     if (message.getMessageNumber() > 0) {
                        this.mailbox.expunge(message.getMessageNumber());
                     }
                  }
               }

               return;
            }

            key = keyed.key;
            if (key != null && key.equalsIgnoreCase("FETCH")) {
               matched = true;
            } else {
               matched = false;
            }

            if (matched) {
               FetchResponse fetch = (FetchResponse)keyed;
               int number = fetch.number;
               int size = this.mailbox.size;
               FolderMessage changedMessage = null;
               FolderMessage message;
               boolean changed = false;
               // The bound here is the cache size rather than messageCount, and a number past it
               // is logged and ignored.
               if (number > size) {
                  LogHelper helper = this.logger;
                  boolean loggable;
                  if (!helper.debug && !helper.logger.isLoggable(Level.FINE)) {
                     loggable = false;
                  } else {
                     loggable = true;
                  }

                  if (loggable) {
                     helper = this.logger;
                     StringBuilder builder = new StringBuilder("ignoring message number ");
                     builder.append(number);
                     builder.append(" outside range ");
                     builder.append(this.mailbox.size);
                     java.lang.String text = builder.toString();
                     helper.log(Level.FINE, text);
                  }

                  message = null;
               } else {
                  message = this.mailbox.getMessage(number);
               }

               if (message != null) {
                  UidItem uidItem = fetch.getItem(UidItem.class);
                  // A new UID is stored on the message and indexed, creating the index on first
                  // use.
                  if (uidItem != null && message.uid != uidItem.uid) {
                     message.uid = uidItem.uid;
                     if (this.messagesByUid == null) {
                        this.messagesByUid = new Hashtable<>();
                     }

                     this.messagesByUid.put(uidItem.uid, message);
                     changed = true;
                  }

                  ModSeqItem modSeqItem = fetch.getItem(ModSeqItem.class);
                  if (modSeqItem != null && message.modSeq != modSeqItem.modSeq) {
                     message.modSeq = modSeqItem.modSeq;
                     changed = true;
                  }

                  AttributeItem attribute = fetch.getItem(AttributeItem.class);
                  // An attribute item always counts as a change, even if it leaves the message's
                  // values the same.
                  if (attribute != null) {
                     message.applyAttribute(attribute);
                     changed = true;
                  }

                  // Extension items are merged into the message but do not count as a change on
                  // their own.
                  Map<java.lang.String, Object> extras = fetch.extensionItems;
                  if (extras != null && !extras.isEmpty()) {
                     if (message.items == null) {
                        message.items = new HashMap<>();
                     }

                     message.items.putAll(extras);
                  }

                  if (changed) {
                     changedMessage = message;
                  }
               }

               if (changedMessage != null) {
                  // Listeners are told only when the UID, the mod-sequence or an attribute item
                  // changed the message.
                  this.notifyMessageChanged(1, changedMessage);
               }
               return;
            }

            key = keyed.key;
            if (key != null && key.equalsIgnoreCase("RECENT")) {
               matched = true;
            } else {
               matched = false;
            }

            if (matched) {
               // RECENT replaces the stored value instead of adding to it.
               this.recentCount = keyed.number;
               return;
            }
         } else {
            LogHelper helper = this.logger;
            Level level = Level.FINE;
            StringBuilder builder = new StringBuilder("UNEXPECTED RESPONSE : ");
            builder.append(response.toString());
            java.lang.String text = builder.toString();
            helper.log(level, text);
         }

      }
   }
}
