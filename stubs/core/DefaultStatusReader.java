package core;

/** Stand-in for the built-in MSR head's status read: bit 0x40 of the last status byte says a card was swiped. */
public final class DefaultStatusReader {
    public int readStatus(byte[] status) {
        if (ReaderStream.instance == null) {
            ReaderStream.instance = new ReaderStream();
        }
        status[0] = (byte) (ReaderStream.instance.takeCard() ? 0x40 : 0);
        return 1;
    }
}
