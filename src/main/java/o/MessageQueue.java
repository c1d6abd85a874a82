/*
 * Blocking FIFO of byte-array messages: offer appends under the queue's monitor and wakes one
 * waiter, take waits until the vector is non-empty and removes its head, and isEmpty reads under
 * the same lock.
 */
package o;

import java.util.Vector;

public final class MessageQueue {
    public static MessageQueue instance;
    private boolean simulateDelay = true;
    public Vector messages = new Vector();

    public final QueuedMessage take() throws InterruptedException {
        QueuedMessage firstElement;
        synchronized (this) {
            // A loop, not an if, because a woken consumer must check again: another taker may have
            // removed the element first.
            while (this.messages.isEmpty()) {
                wait();
            }
            firstElement = (QueuedMessage) this.messages.firstElement();
            this.messages.removeElementAt(0);
        }
        return firstElement;
    }

    public final boolean isEmpty() {
        boolean isEmpty;
        synchronized (this) {
            isEmpty = this.messages.isEmpty();
        }
        return isEmpty;
    }

    public final void offer(byte[] data, boolean flag) {
        QueuedMessage message = new QueuedMessage(data);
        synchronized (this) {
            this.messages.addElement(message);
            notify();
        }
        // Pauses the producer for a time that grows with the message length.
        if (this.simulateDelay) {
            // The sleep runs outside the lock, so consumers can drain meanwhile; for example, 90
            // bytes sleeps 10 ms and 10 bytes also sleeps 10 ms, and interrupts are ignored.
            if (data.length > 10) {
                long length = data.length / 9;
                try {
                    Thread.sleep(length);
                } catch (InterruptedException e) {
                }
            } else {
                try {
                    Thread.sleep(data.length);
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
