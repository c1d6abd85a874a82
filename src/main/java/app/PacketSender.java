/*
 * Sends queued byte packets from a shared MessageQueue to the OutputChannel's output stream on its
 * own thread. The constructor takes the shared queue, creating it if needed, and clears it. run
 * writes a single byte, pauses 600 ms, then loops: it takes a packet, sends the one-byte lead
 * again if about a minute has passed since the last write, and writes the packet. An
 * InterruptedException ends the loop and empties the queue.
 */
package app;

import java.io.OutputStream;
import o.MessageQueue;

public final class PacketSender implements Runnable {
    private MessageQueue keyOwner;
    private OutputStream outputStream;

    /**
     * Shares the single MessageQueue, creating it if absent, and discards any packets queued before
     * this sender existed.
     */
    public PacketSender() {
        if (MessageQueue.instance == null) {
            MessageQueue.instance = new MessageQueue();
        }
        this.keyOwner = MessageQueue.instance;
        // The queue is cleared while holding its own monitor, the same lock run takes when it
        // clears on interrupt.
        synchronized (this.keyOwner) {
            this.keyOwner.messages.removeAllElements();
        }
    }

    @Override
    public final void run() {
        // Java zero-fills new arrays, so this buffer is always a single zero byte.
        byte[] bArr = new byte[1];
        // This is the time of the last write. It starts when run starts, so the first idle check
        // counts from here.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (OutputChannel.instance == null) {
                OutputChannel.instance = new OutputChannel();
            }
            this.outputStream = OutputChannel.instance.outputStream;
            this.outputStream.write(bArr);
            this.outputStream.flush();
            Thread.sleep(600);
            while (!Thread.currentThread().isInterrupted()) {
                byte[] bArr2 = this.keyOwner.take().data;
                // Send a single byte first after a long idle period
                if (System.currentTimeMillis() - currentTimeMillis > 59000) {
                    // For example, if the last write was 60 000 ms ago, 60 000 > 59 000, so the
                    // lead byte and a 600 ms pause come before this packet.
                    this.outputStream.write(bArr);
                    this.outputStream.flush();
                    Thread.sleep(600);
                }
                this.outputStream.write(bArr2);
                this.outputStream.flush();
                // The clock resets after every packet, so the gap is measured from the last real
                // send.
                currentTimeMillis = System.currentTimeMillis();
            }
        } catch (InterruptedException e) {
            // Packets still waiting are dropped once an InterruptedException ends the sender.
            synchronized (this.keyOwner) {
                this.keyOwner.messages.removeAllElements();
            }
        } catch (Exception e) {
            // Any other failure, such as an IOException from the stream, is printed and ends the
            // thread without clearing the queue.
            e.printStackTrace();
        }
    }
}
